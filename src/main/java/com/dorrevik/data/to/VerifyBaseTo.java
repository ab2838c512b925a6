/*
 * Holds a verification option code and a nested verification parameter object. Gson fills both
 * from JSON, and they are parcelled after the BaseTO data. Outside code reads both through final
 * getters, while the setters are private.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 仅和极验相关
 */

public class VerifyBaseTo extends BaseTO {
    /**
     * 验证选项
     */
    @SerializedName("verify_type")
    private int verifyType;
    //极验参数
    @SerializedName("gt_verify")
    private GtVerifyTO gtVerify;

    public final int getVerifyType() {
        return verifyType;
    }

    private void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public final GtVerifyTO getGtVerify() {
        return gtVerify;
    }

    private void setGtVerify(GtVerifyTO gtVerify) {
        this.gtVerify = gtVerify;
    }

    public VerifyBaseTo() {
    }

    protected VerifyBaseTo(Parcel in) {
        // Reads the base data first, then the int, then the nested parcelable, matching
        // writeToParcel.
        super(in);
        this.verifyType = in.readInt();
        this.gtVerify = in.readParcelable(GtVerifyTO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.verifyType);
        // A null nested object is written as a null marker, and readParcelable then returns null.
        dest.writeParcelable(this.gtVerify, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this by name to rebuild instances; newArray only allocates empty slots.
     */
    public static final Parcelable.Creator<VerifyBaseTo> CREATOR = new Parcelable.Creator<VerifyBaseTo>() {
        @Override
        public VerifyBaseTo createFromParcel(Parcel source) {
            return new VerifyBaseTo(source);
        }

        @Override
        public VerifyBaseTo[] newArray(int size) {
            return new VerifyBaseTo[size];
        }
    };
}
