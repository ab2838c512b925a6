/*
 * Holds the coupon section of the welfare reply. Gson fills redirectUrl and volumeList from JSON,
 * and the section travels between Android components as a Parcel. writeToParcel and the Parcel
 * constructor are a pair that must stay in step: the parent's title, sort and type come first,
 * then the URL, then the coupon list. Each coupon is written and rebuilt through
 * WelFareCouponTO.CREATOR.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelFareCouponModelTO extends WelFareModelTO {
    /**
     * Android finds this public static field by name when it rebuilds the object, and
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<WelFareCouponModelTO> CREATOR = new Parcelable.Creator<WelFareCouponModelTO>() {
        @Override
        public final WelFareCouponModelTO createFromParcel(Parcel parcel) {
            return new WelFareCouponModelTO(parcel);
        }

        @Override
        public final WelFareCouponModelTO[] newArray(int size) {
            return new WelFareCouponModelTO[size];
        }

        private static WelFareCouponModelTO[] arrayOf(int size) {
            return new WelFareCouponModelTO[size];
        }

        private static WelFareCouponModelTO fromParcel(Parcel parcel) {
            return new WelFareCouponModelTO(parcel);
        }
    };

    /**
     * Gson matches the key exactly as written in SerializedName, so the field name can change but
     * the key string cannot.
     */
    @SerializedName("redirct_url")
    String redirectUrl;

    @SerializedName("volume_list")
    List<WelFareCouponTO> volumeList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.redirectUrl);
        // A null list is written as a length of -1, which createTypedArrayList reads back as null
        // rather than as an empty list.
        dest.writeTypedList(this.volumeList);
    }

    public WelFareCouponModelTO() {
    }

    protected WelFareCouponModelTO(Parcel in) {
        super(in);
        this.redirectUrl = in.readString();
        this.volumeList = in.createTypedArrayList(WelFareCouponTO.CREATOR);
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    private void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public final List<WelFareCouponTO> getVolumeList() {
        return this.volumeList;
    }

    private void setVolumeList(List<WelFareCouponTO> volumeList) {
        this.volumeList = volumeList;
    }
}
