/*
 * Holds a package record that Gson decodes from keys such as "code" and "reserve_count", and
 * passes it between Android components as a Parcelable built on BaseTO. The setters are private,
 * so values arrive from Gson or from a Parcel, and the public getters expose them. writeToParcel
 * calls BaseTO's writeToParcel first, then appends the code, the two counts and the three extra
 * codes. The Parcel constructor calls super(in) first, so its own reads start right after the base
 * data.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * Transfer Object to hold data of a Package object.
 * <p/>
 */
public class PackageTO extends BaseTO {

    /** package code */
    @SerializedName("code")
    String code;

    /** reserved count */
    @SerializedName("reserve_count")
    int reserveCount;

    /** used count */
    @SerializedName("used_count")
    int usedCount;

    /** first additional code */
    @SerializedName("code1")
    String firstCode;

    /** second additional code */
    @SerializedName("code2")
    String secondCode;

    /** third additional code */
    @SerializedName("code3")
    String thirdCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data has to come first because the protected constructor consumes it through
        // super(in) before it reads this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        // The two counts are ints written between strings; the constructor must use readInt at
        // exactly these positions or every later value shifts.
        dest.writeInt(this.reserveCount);
        dest.writeInt(this.usedCount);
        dest.writeString(this.firstCode);
        dest.writeString(this.secondCode);
        dest.writeString(this.thirdCode);
    }

    public PackageTO() {
    }

    protected PackageTO(Parcel in) {
        super(in);
        this.code = in.readString();
        this.reserveCount = in.readInt();
        this.usedCount = in.readInt();
        this.firstCode = in.readString();
        this.secondCode = in.readString();
        this.thirdCode = in.readString();
    }

    public static final Parcelable.Creator<PackageTO> CREATOR = new Parcelable.Creator<PackageTO>() {
        @Override
        public PackageTO createFromParcel(Parcel source) {
            return new PackageTO(source);
        }

        @Override
        public PackageTO[] newArray(int size) {
            return new PackageTO[size];
        }
    };

    /**
     * Returns the "code" field under the name getPackageCode, which does not match the setter name
     * setCode.
     */
    public final String getPackageCode() {
        return code;
    }

    private void setCode(String code) {
        this.code = code;
    }

    public final int getReserveCount() {
        return reserveCount;
    }

    private void setReserveCount(int reserveCount) {
        this.reserveCount = reserveCount;
    }

    public final int getUsedCount() {
        return usedCount;
    }

    private void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public final String getFirstCode() {
        return firstCode;
    }

    private void setFirstCode(String firstCode) {
        this.firstCode = firstCode;
    }

    public final String getSecondCode() {
        return secondCode;
    }

    private void setSecondCode(String secondCode) {
        this.secondCode = secondCode;
    }

    public final String getThirdCode() {
        return thirdCode;
    }

    private void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

}
