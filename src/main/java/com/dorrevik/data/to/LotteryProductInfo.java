/*
 * Describes one prize within a lottery, parsed by Gson from picUrl, id, name, possible, thingId
 * and awardAmount: its picture URL, id, name, winning chance, thing id and award amount.
 * LotteryInfoTO holds a list of these and flattens them through this class's writeToParcel and
 * CREATOR. The winning chance stays the string exactly as it was sent, since nothing here converts
 * it to a number.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName: LotteryProductInfo
 * @Description:福利的基本信息
 */
public class LotteryProductInfo implements Parcelable {
    /** 福利道具在抽奖中的图片 */
    @SerializedName("picUrl")
    String picUrl;
    /** 福利道具中奖ID */
    @SerializedName("id")
    long productId;
    /** 福利道具名称 */
    @SerializedName("name")
    String name;
    /** 中奖概率 */
    @SerializedName("possible")
    String possible;
    /** 物品ID */
    @SerializedName("thingId")
    long thingId;
    /**
     * Parsed from awardAmount as an int. It stays 0 when the key is missing, and it is the last
     * value written to and read from the Parcel.
     */
    @SerializedName("awardAmount")
    int awardAmount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six values in a fixed order: string, long, string, string, long, int. The Parcel
        // constructor must read the same sequence.
        dest.writeString(this.picUrl);
        dest.writeLong(this.productId);
        dest.writeString(this.name);
        dest.writeString(this.possible);
        dest.writeLong(this.thingId);
        dest.writeInt(this.awardAmount);
    }

    public LotteryProductInfo() {
    }

    /**
     * Each read matches the type at the same position in writeToParcel. possible is read as a
     * string, not a number.
     */
    protected LotteryProductInfo(Parcel in) {
        this.picUrl = in.readString();
        this.productId = in.readLong();
        this.name = in.readString();
        this.possible = in.readString();
        this.thingId = in.readLong();
        this.awardAmount = in.readInt();
    }

    public static final Parcelable.Creator<LotteryProductInfo> CREATOR = new Parcelable.Creator<LotteryProductInfo>() {
        public LotteryProductInfo createFromParcel(Parcel source) {
            return new LotteryProductInfo(source);
        }

        public LotteryProductInfo[] newArray(int size) {
            return new LotteryProductInfo[size];
        }
    };

    /*get and set*/

    public final String getPicUrl() {
        return picUrl;
    }

    /**
     * picUrl is the only field with a public setter, so callers can replace the picture after
     * parsing.
     */
    public final void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    private long getProductId() {
        return productId;
    }

    private void setProductId(long productId) {
        this.productId = productId;
    }

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private String getPossible() {
        return possible;
    }

    private void setPossible(String possible) {
        this.possible = possible;
    }

    public final long getThingId() {
        return thingId;
    }

    private void setThingId(long thingId) {
        this.thingId = thingId;
    }

    private int getAwardAmount() {
        return awardAmount;
    }

    private void setAwardAmount(int awardAmount) {
        this.awardAmount = awardAmount;
    }
}
