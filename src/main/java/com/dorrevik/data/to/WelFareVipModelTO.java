/*
 * Adds five display strings for a VIP offer on top of WelFareModelTO. Gson fills them from the
 * keys below, and both parcel methods handle the parent first.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The parcel layout is the WelFareModelTO fields first, then the five strings below in order.
 */
public class WelFareVipModelTO extends WelFareModelTO {

    @SerializedName("des")
    String description;

    @SerializedName("bg_url")
    String bgUrl;

    @SerializedName("bg_img")
    String bgImg;

    /**
     * This key is camel-case "subTitle", unlike the snake-case keys beside it, and has to stay
     * spelled this way to match the JSON.
     */
    @SerializedName("subTitle")
    String subTitle;

    /** The everyday offer's price, as shown. */
    @SerializedName("price")
    String price;

    /**
     * Having its own CREATOR means a parcel written by this subclass is rebuilt as a
     * WelFareVipModelTO, keeping the extra strings, and not as the parent type.
     */
    public static final Parcelable.Creator<WelFareVipModelTO> CREATOR = new Parcelable.Creator<WelFareVipModelTO>() {

        public WelFareVipModelTO createFromParcel(Parcel source) {
            return new WelFareVipModelTO(source);
        }

        public WelFareVipModelTO[] newArray(int size) {
            return new WelFareVipModelTO[size];
        }
    };

    public WelFareVipModelTO() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.description);
        dest.writeString(this.bgUrl);
        dest.writeString(this.bgImg);
        dest.writeString(this.subTitle);
        dest.writeString(this.price);
    }

    /**
     * super(in) must come first, because the parent's data sits ahead of these five strings in the
     * parcel.
     */
    protected WelFareVipModelTO(Parcel in) {
        super(in);
        this.description = in.readString();
        this.bgUrl = in.readString();
        this.bgImg = in.readString();
        this.subTitle = in.readString();
        this.price = in.readString();
    }

    public final String getDescription() {
        return description;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    public final String getBgUrl() {
        return bgUrl;
    }

    private void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public final String getBgImg() {
        return bgImg;
    }

    private void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    private void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }


    /**
     * price has a getter but, unlike the other four fields, no setter.
     */
    public final String getPrice() {
        return price;
    }
}
