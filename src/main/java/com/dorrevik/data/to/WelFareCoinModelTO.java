/*
 * Extends WelFareModelTO with a redirect URL, a gift count, two advertisement image and link
 * pairs, and a product list, all bound from JSON. One ad pair is ordinary and one is for VIP. The
 * Parcel constructor and writeToParcel first defer to the parent, then handle six scalar values,
 * and finally the typed list of WelFareCoinTO. The list's elements are rebuilt through that
 * class's CREATOR. Because the list comes last, a mismatch in any earlier read would make its
 * count come from the wrong bytes.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelFareCoinModelTO extends WelFareModelTO {

    /**
     * The same "redirct_url" key spelling is used in the other welfare classes.
     */
    @SerializedName("redirct_url")
    String redirectUrl;
    @SerializedName("gift_num")
    int giftNum;
    @SerializedName("adv_img")
    String advImg;
    @SerializedName("adv_url")
    String advUrl;
    /**
     * vipAdvImg and vipAdvUrl form a second ad pair, parcelled right after advImg and advUrl.
     */
    @SerializedName("vip_adv_img")
    String vipAdvImg;
    @SerializedName("vip_adv_url")
    String vipAdvUrl;
    /**
     * After a parcel round trip this becomes the ArrayList that createTypedArrayList creates,
     * whatever List type Gson had supplied.
     */
    @SerializedName("product_list")
    List<WelFareCoinTO> productList;

    public WelFareCoinModelTO() {
        super();
    }

    protected WelFareCoinModelTO(Parcel in) {
        // Reads the parent first, because writeToParcel writes the parent first.
        super(in);
        this.redirectUrl = in.readString();
        this.giftNum = in.readInt();
        this.advImg = in.readString();
        this.advUrl = in.readString();
        this.vipAdvImg = in.readString();
        this.vipAdvUrl = in.readString();
        // A null list written by writeTypedList reads back as null, not as empty.
        this.productList = in.createTypedArrayList(WelFareCoinTO.CREATOR);
    }

    public final String getRedirectUrl() {
        return redirectUrl;
    }

    private void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Returns the raw int, which stays 0 when the JSON omits "gift_num".
     */
    public final int getGiftNum() {
        return giftNum;
    }

    private void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public final String getAdvImg() {
        return advImg;
    }

    private void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public final String getAdvUrl() {
        return advUrl;
    }

    private void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    public final String getVipAdvImg() {
        return vipAdvImg;
    }

    private void setVipAdvImg(String vipAdvImg) {
        this.vipAdvImg = vipAdvImg;
    }

    public final String getVipAdvUrl() {
        return vipAdvUrl;
    }

    private void setVipAdvUrl(String vipAdvUrl) {
        this.vipAdvUrl = vipAdvUrl;
    }

    public final List<WelFareCoinTO> getProductList() {
        return productList;
    }

    private void setProductList(List<WelFareCoinTO> productList) {
        this.productList = productList;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data precedes the six scalars and the list, matching the constructor's read
        // order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.redirectUrl);
        dest.writeInt(this.giftNum);
        dest.writeString(this.advImg);
        dest.writeString(this.advUrl);
        dest.writeString(this.vipAdvImg);
        dest.writeString(this.vipAdvUrl);
        // Each element goes through WelFareCoinTO.writeToParcel, including its BaseTO part.
        dest.writeTypedList(this.productList);
    }

    /**
     * The platform finds this by name when it rebuilds an instance from a Parcel.
     */
    public static final Parcelable.Creator<WelFareCoinModelTO> CREATOR = new Parcelable.Creator<WelFareCoinModelTO>() {
        @Override
        public WelFareCoinModelTO createFromParcel(Parcel source) {
            return new WelFareCoinModelTO(source);
        }

        @Override
        public WelFareCoinModelTO[] newArray(int size) {
            return new WelFareCoinModelTO[size];
        }
    };
}
