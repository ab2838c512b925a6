/*
 * Carries the three values returned by a second verification step, which Gson reads from the
 * geetest_challenge, geetest_validate and geetest_seccode keys, and passes them between Android
 * components as a Parcelable. Public setters let callers fill an instance directly instead of
 * parsing it. writeToParcel and the Parcel constructor handle the base class first, then
 * challenge, validate and seccode in that order.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 极验验证的二次验证的数据模型
 * @ClassName: GtSecondVerifyTO
 *
 */
public class GtSecondVerifyTO extends BaseTO {
    /** 返回的challenge */
    @SerializedName("geetest_challenge")
    private String challenge;
    /** 返回的validate */
    @SerializedName("geetest_validate")
    private String validate;
    /** 返回的seccode */
    @SerializedName("geetest_seccode")
    private String seccode;

    public final String getChallenge() {
        return challenge;
    }

    public final void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public final String getValidate() {
        return validate;
    }

    public final void setValidate(String validate) {
        this.validate = validate;
    }

    public final String getSeccode() {
        return seccode;
    }

    public final void setSeccode(String seccode) {
        this.seccode = seccode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor. A null string survives
        // the round trip as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.challenge);
        dest.writeString(this.validate);
        dest.writeString(this.seccode);
    }

    public GtSecondVerifyTO() {super();}

    /**
     * Reading these in any order other than the one writeToParcel used would swap the three
     * strings silently, since all of them are strings.
     */
    protected GtSecondVerifyTO(Parcel in) {
        super(in);
        this.challenge = in.readString();
        this.validate = in.readString();
        this.seccode = in.readString();
    }

    public static final Parcelable.Creator<GtSecondVerifyTO> CREATOR = new Parcelable.Creator<GtSecondVerifyTO>() {
        @Override
        public GtSecondVerifyTO createFromParcel(Parcel source) {
            return new GtSecondVerifyTO(source);
        }

        @Override
        public GtSecondVerifyTO[] newArray(int size) {
            return new GtSecondVerifyTO[size];
        }
    };
}
