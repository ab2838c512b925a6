/*
 * Describes one lottery, parsed by Gson from the matching JSON keys: its list of possible prizes
 * as LotteryProductInfo, start and end times, free and maximum draw counts, id, name and price. It
 * implements Parcelable directly and flattens the prize list first, then the scalar fields in
 * declaration order, and the Parcel constructor mirrors that sequence exactly. Only getAwardTos
 * and getPrice are public, but the package-private fields are readable within this package.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @ClassName: LotteryInfoTO
 * @Description:用于解析福利基本信息
 */
public class LotteryInfoTO implements Parcelable {
    /** 福利抽奖序列中，每个抽奖的基本信息 */
    @SerializedName("awardTos")
    List<LotteryProductInfo> awardTos;
    /** 结束时间 time stamp */
    @SerializedName("endTime")
    long endTime;
    /** 免费抽奖次数 */
    @SerializedName("freeTimes")
    int freeTimes;
    /** 福利ID */
    @SerializedName("id")
    long infoId;
    /** 最大抽奖次数 */
    @SerializedName("maxTimes")
    int maxTimes;
    /** 福利名称 */
    @SerializedName("name")
    String name;
    /** 抽奖价格 */
    @SerializedName("price")
    int price;
    /** 开始时间 time stamp */
    @SerializedName("startTime")
    long startTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each prize is flattened by LotteryProductInfo's writeToParcel. A null list becomes a -1
        // count and reads back as null.
        dest.writeTypedList(this.awardTos);
        dest.writeLong(this.endTime);
        dest.writeInt(this.freeTimes);
        dest.writeLong(this.infoId);
        dest.writeInt(this.maxTimes);
        dest.writeString(this.name);
        dest.writeInt(this.price);
        dest.writeLong(this.startTime);
    }

    public LotteryInfoTO() {
    }

    protected LotteryInfoTO(Parcel in) {
        // createTypedArrayList builds a new ArrayList of fresh LotteryProductInfo objects, so the
        // rebuilt list shares no objects with the one that was written.
        this.awardTos = in.createTypedArrayList(LotteryProductInfo.CREATOR);
        // The sequence long, int, long, int, string, int, long must match writeToParcel. Reading
        // an int where a long was written would misalign every later field.
        this.endTime = in.readLong();
        this.freeTimes = in.readInt();
        this.infoId = in.readLong();
        this.maxTimes = in.readInt();
        this.name = in.readString();
        this.price = in.readInt();
        this.startTime = in.readLong();
    }

    public static final Parcelable.Creator<LotteryInfoTO> CREATOR = new Parcelable.Creator<LotteryInfoTO>() {
        public LotteryInfoTO createFromParcel(Parcel source) {
            return new LotteryInfoTO(source);
        }

        public LotteryInfoTO[] newArray(int size) {
            return new LotteryInfoTO[size];
        }
    };
    /*get and set*/

    public final List<LotteryProductInfo> getAwardTos() {
        return awardTos;
    }

    private void setAwardTos(List<LotteryProductInfo> awardTos) {
        this.awardTos = awardTos;
    }

    private long getEndTime() {
        return endTime;
    }

    private void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    private int getFreeTimes() {
        return freeTimes;
    }

    private void setFreeTimes(int freeTimes) {
        this.freeTimes = freeTimes;
    }

    private long getInfoId() {
        return infoId;
    }

    private void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    private int getMaxTimes() {
        return maxTimes;
    }

    private void setMaxTimes(int maxTimes) {
        this.maxTimes = maxTimes;
    }

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    public final int getPrice() {
        return price;
    }

    private void setPrice(int price) {
        this.price = price;
    }

    private long getStartTime() {
        return startTime;
    }

    private void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
