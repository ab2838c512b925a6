/*
 * Wraps one LotteryInfoTO and a remaining-count integer, parsed by Gson from info and times, and
 * passes them through a Parcel. The nested info is written with writeParcelable, so it carries its
 * class name and is rebuilt with LotteryInfoTO's class loader. A null info comes back as null.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName: LotteryInfoBaseTO
 * @Description:用于解析福利基本信息和次数
 */
public class LotteryInfoBaseTO implements Parcelable {

    /*基本信息*/
    @SerializedName("info")
    LotteryInfoTO info;
    /** 剩余可抽奖次数 */
    @SerializedName("times")
    int times;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, flags);
        dest.writeInt(this.times);
    }

    public LotteryInfoBaseTO() {
    }

    protected LotteryInfoBaseTO(Parcel in) {
        this.info = in.readParcelable(LotteryInfoTO.class.getClassLoader());
        // times must be read after info, because writeToParcel wrote the parcelable first.
        this.times = in.readInt();
    }

    public static final Parcelable.Creator<LotteryInfoBaseTO> CREATOR = new Parcelable.Creator<LotteryInfoBaseTO>() {
        public LotteryInfoBaseTO createFromParcel(Parcel source) {
            return new LotteryInfoBaseTO(source);
        }

        public LotteryInfoBaseTO[] newArray(int size) {
            return new LotteryInfoBaseTO[size];
        }
    };

    /*get and set*/
    public final LotteryInfoTO getInfo() {
        return info;
    }

    private void setInfo(LotteryInfoTO info) {
        this.info = info;
    }

    public final int getTimes() {
        return times;
    }

    private void setTimes(int times) {
        this.times = times;
    }

}
