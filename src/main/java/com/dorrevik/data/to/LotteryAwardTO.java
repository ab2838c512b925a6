/*
 * Describes one lottery win: the award, record and thing ids, the thing's name and the win time,
 * parsed by Gson from awardId, id, thingId, thingName and winTime. It implements Parcelable
 * directly with no base class, so its Parcel data holds only these five fields. Only getThingId is
 * public, but the fields are package-private, so classes in this package can read them directly.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 福利中奖信息
 * @ClassName: LotteryAwardTO
 *
 */
public class LotteryAwardTO implements Parcelable {
    /** 奖品ID */
    @SerializedName("awardId")
    long awardId;
    /** 福利记录ID */
    @SerializedName("id")
    long recordId;
    /** 物品ID */
    @SerializedName("thingId")
    long thingId;
    /** 物品名称 */
    @SerializedName("thingName")
    String thingName;
    /** 获奖时间 */
    @SerializedName("winTime")
    long winTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here and in the Parcel constructor must match: three longs, then the
        // string, then winTime.
        dest.writeLong(this.awardId);
        dest.writeLong(this.recordId);
        dest.writeLong(this.thingId);
        dest.writeString(this.thingName);
        dest.writeLong(this.winTime);
    }

    public LotteryAwardTO() {
    }

    /**
     * Mirrors writeToParcel call for call. Reading a string where a long was written would
     * misalign every value after it.
     */
    protected LotteryAwardTO(Parcel in) {
        this.awardId = in.readLong();
        this.recordId = in.readLong();
        this.thingId = in.readLong();
        this.thingName = in.readString();
        this.winTime = in.readLong();
    }

    public static final Parcelable.Creator<LotteryAwardTO> CREATOR = new Parcelable.Creator<LotteryAwardTO>() {
        public LotteryAwardTO createFromParcel(Parcel source) {
            return new LotteryAwardTO(source);
        }

        public LotteryAwardTO[] newArray(int size) {
            return new LotteryAwardTO[size];
        }
    };

    /*get and set*/
    private long getAwardId() {
        return awardId;
    }

    private void setAwardId(long awardId) {
        this.awardId = awardId;
    }

    private long getRecordId() {
        return recordId;
    }

    private void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public final long getThingId() {
        return thingId;
    }

    private void setThingId(long thingId) {
        this.thingId = thingId;
    }

    private String getThingName() {
        return thingName;
    }

    private void setThingName(String thingName) {
        this.thingName = thingName;
    }

    private long getWinTime() {
        return winTime;
    }

    private void setWinTime(long winTime) {
        this.winTime = winTime;
    }
}
