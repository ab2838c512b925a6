/*
 * Holds the challenge, gt and success values from a first verification step, parsed by Gson from
 * keys of the same names, and flattens them to and from a Parcel for passing between Android
 * components. The setters are private, so code outside this class can only read the values.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 极验验证的第一次验证的数据模型
 * @ClassName: GtVerifyTO
 *
 */
public class GtVerifyTO extends BaseTO {
    /** 第一次验证的challenge */
    @SerializedName("challenge")
    private String challenge;
    /** 第一次验证的gt */
    @SerializedName("gt")
    private String gt;
    /** 第一次验证的success */
    @SerializedName("success")
    private int success;

    public final String getChallenge() {
        return challenge;
    }

    @SuppressWarnings("unused")
    private void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public final String getGt() {
        return gt;
    }

    @SuppressWarnings("unused")
    private void setGt(String gt) {
        this.gt = gt;
    }

    /**
     * Kept as the raw int from the JSON, and this class gives the number no meaning of its own.
     */
    public final int getSuccess() {
        return success;
    }

    @SuppressWarnings("unused")
    private void setSuccess(int success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.challenge);
        dest.writeString(this.gt);
        // success travels as an int, so a value missing from the JSON arrives as 0 and is still 0
        // after the round trip.
        dest.writeInt(this.success);
    }

    public GtVerifyTO() {super();}

    protected GtVerifyTO(Parcel in) {
        super(in);
        this.challenge = in.readString();
        this.gt = in.readString();
        this.success = in.readInt();
    }

    public static final Parcelable.Creator<GtVerifyTO> CREATOR = new Parcelable.Creator<GtVerifyTO>() {
        @Override
        public GtVerifyTO createFromParcel(Parcel source) {
            return new GtVerifyTO(source);
        }

        @Override
        public GtVerifyTO[] newArray(int size) {
            return new GtVerifyTO[size];
        }
    };
}
