/*
 * Models one product entry of the coin model's product list: id, image, needGift count, type,
 * detail URL and price type. Gson binds them from JSON, and they are parcelled after the BaseTO
 * data. WelFareCoinModelTO writes lists of these with writeTypedList and reads them back through
 * CREATOR. So this layout is nested inside the model's parcel.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WelFareCoinTO extends BaseTO {

    @SerializedName("id")
    long id;
    @SerializedName("img")
    String img;
    @SerializedName("need_gift")
    int needGift;
    @SerializedName("type")
    int type;
    @SerializedName("detail_url")
    String detailUrl;
    @SerializedName("price_type")
    int priceType;

    /**
     * Gson uses this no-argument constructor when it creates instances from JSON.
     */
    public WelFareCoinTO() {
        super();
    }

    protected WelFareCoinTO(Parcel in) {
        // Unlike WelFareActionTO, this class calls super(in). So each element carries its BaseTO
        // data ahead of its own six fields.
        super(in);
        this.id = in.readLong();
        this.img = in.readString();
        this.needGift = in.readInt();
        this.type = in.readInt();
        this.detailUrl = in.readString();
        this.priceType = in.readInt();
    }

    /**
     * id is exposed only through this private getter.
     */
    private long getId() {
        return id;
    }

    private void setId(long id) {
        this.id = id;
    }

    public final String getImg() {
        return img;
    }

    private void setImg(String img) {
        this.img = img;
    }

    /**
     * Returns the raw int, which stays 0 when the JSON omits "need_gift".
     */
    public final int getNeedGift() {
        return needGift;
    }

    private void setNeedGift(int needGift) {
        this.needGift = needGift;
    }

    public final int getType() {
        return type;
    }

    private void setType(int type) {
        this.type = type;
    }

    public final String getDetailUrl() {
        return detailUrl;
    }

    private void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public final int getPriceType() {
        return priceType;
    }

    private void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base data first, then a long, a string, two ints, a string and an int, in the
        // constructor's order.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeString(this.img);
        dest.writeInt(this.needGift);
        dest.writeInt(this.type);
        dest.writeString(this.detailUrl);
        dest.writeInt(this.priceType);
    }

    /**
     * WelFareCoinModelTO's createTypedArrayList uses this to build each element.
     */
    public static final Parcelable.Creator<WelFareCoinTO> CREATOR = new Parcelable.Creator<WelFareCoinTO>() {
        @Override
        public WelFareCoinTO createFromParcel(Parcel source) {
            return new WelFareCoinTO(source);
        }

        @Override
        public WelFareCoinTO[] newArray(int size) {
            return new WelFareCoinTO[size];
        }
    };
}
