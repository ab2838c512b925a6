/*
 * Describes one coupon as the server sends it. Gson maps the JSON keys onto the fields, and the
 * Parcel constructor and writeToParcel move the same nine values between components. Only isGet
 * and count have public setters, so they are the only fields outside code can change after
 * parsing.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WelFareCouponTO extends BaseTO {
    public static final Parcelable.Creator<WelFareCouponTO> CREATOR = new Parcelable.Creator<WelFareCouponTO>() {
        @Override
        public final WelFareCouponTO createFromParcel(Parcel parcel) {
            return new WelFareCouponTO(parcel);
        }

        @Override
        public final WelFareCouponTO[] newArray(int size) {
            return new WelFareCouponTO[size];
        }

        private static WelFareCouponTO[] arrayOf(int size) {
            return new WelFareCouponTO[size];
        }

        private static WelFareCouponTO fromParcel(Parcel parcel) {
            return new WelFareCouponTO(parcel);
        }
    };

    /**
     * Gson matches each key exactly as written in SerializedName, so the field names here can
     * change freely but the keys cannot.
     */
    @SerializedName("id")
    long couponId;

    @SerializedName("amount")
    String amount;

    @SerializedName("detail_url")
    String detailUrl;

    /** How many of this coupon the member holds. */
    @SerializedName("count")
    int count;

    /**
     * Kept as an int, not a boolean, and nothing in this class restricts it to 0 or 1.
     */
    @SerializedName("is_get")
    int isGet;

    /**
     * Like amount, this is kept as text, so any numeric comparison has to parse it first.
     */
    @SerializedName("limit_amount")
    String limitAmount;

    @SerializedName("name")
    String name;

    @SerializedName("time_str")
    String timeStr;

    @SerializedName("type")
    int type;

    @Override
    public int describeContents() {
        return 0;
    }

    public WelFareCouponTO() {
    }

    /**
     * Reads must follow the exact order of writeToParcel: long, string, int, string, string, int,
     * string, string, int. Swapping any two reads would shift every later field.
     */
    protected WelFareCouponTO(Parcel in) {
        // Neither this constructor nor writeToParcel uses BaseTO's parcel methods, so the stream
        // holds just these nine values. Adding a super call on one side requires adding it on the
        // other.
        this.couponId = in.readLong();
        this.name = in.readString();
        this.type = in.readInt();
        this.amount = in.readString();
        this.limitAmount = in.readString();
        this.isGet = in.readInt();
        this.timeStr = in.readString();
        this.detailUrl = in.readString();
        this.count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // couponId goes first as a 64-bit long. Reading it with readInt would take only half of it
        // and misalign every later field.
        dest.writeLong(this.couponId);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.amount);
        dest.writeString(this.limitAmount);
        dest.writeInt(this.isGet);
        dest.writeString(this.timeStr);
        dest.writeString(this.detailUrl);
        dest.writeInt(this.count);
    }

    public final long getCouponId() {
        return this.couponId;
    }

    private void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public final String getName() {
        return this.name;
    }

    private void setName(String name) {
        this.name = name;
    }

    public final int getType() {
        return this.type;
    }

    private void setType(int type) {
        this.type = type;
    }

    public final String getAmount() {
        return this.amount;
    }

    private void setAmount(String amount) {
        this.amount = amount;
    }

    public final String getLimitAmount() {
        return this.limitAmount;
    }

    private void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public final int getIsGet() {
        return this.isGet;
    }

    /**
     * Public, so isGet can be updated on an object already held in a list, without parsing again.
     */
    public final void setIsGet(int isGet) {
        this.isGet = isGet;
    }

    public final String getTimeStr() {
        return this.timeStr;
    }

    private void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public final String getDetailUrl() {
        return this.detailUrl;
    }

    private void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * Public, so count can be changed in place, and the new value is carried by the next
     * writeToParcel.
     */
    public final void setCount(int count) {
        this.count = count;
    }
}
