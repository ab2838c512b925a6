/*
 * Carries the fund section of the welfare reply: a redirect URL plus a background image string and
 * a background URL, read from JSON by Gson and passed between components as a Parcel. Both parcel
 * methods first defer to WelFareModelTO for title, sort and type, then handle the three strings in
 * the same order.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WelFareFundModelTO extends WelFareModelTO {
    public static final Parcelable.Creator<WelFareFundModelTO> CREATOR = new Parcelable.Creator<WelFareFundModelTO>() {
        @Override
        public final WelFareFundModelTO createFromParcel(Parcel parcel) {
            return new WelFareFundModelTO(parcel);
        }

        @Override
        public final WelFareFundModelTO[] newArray(int size) {
            return new WelFareFundModelTO[size];
        }

        private static WelFareFundModelTO[] arrayOf(int size) {
            return new WelFareFundModelTO[size];
        }

        private static WelFareFundModelTO fromParcel(Parcel parcel) {
            return new WelFareFundModelTO(parcel);
        }
    };

    @SerializedName("bg_img")
    String bgImg;

    @SerializedName("bg_url")
    String bgUrl;

    /**
     * The key is matched exactly as spelled here; changing the string would leave redirectUrl null
     * after parsing.
     */
    @SerializedName("redirct_url")
    String redirectUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // redirectUrl, bgImg and bgUrl are all strings, so swapping two writes would not fail; the
        // values would just come back in the wrong fields.
        dest.writeString(this.redirectUrl);
        dest.writeString(this.bgImg);
        dest.writeString(this.bgUrl);
    }

    public WelFareFundModelTO() {
    }

    protected WelFareFundModelTO(Parcel in) {
        super(in);
        this.redirectUrl = in.readString();
        this.bgImg = in.readString();
        this.bgUrl = in.readString();
    }

    /**
     * Private, so outside code cannot read this section's redirect URL; only bgImg and bgUrl are
     * exposed.
     */
    private String getRedirectUrl() {
        return this.redirectUrl;
    }

    private void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public final String getBgImg() {
        return this.bgImg;
    }

    private void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public final String getBgUrl() {
        return this.bgUrl;
    }

    private void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }
}
