/*
 * Wraps a lottery reward response as a numeric code, a message and a LotteryRewardInfoTO payload
 * under the "data" key, all filled by Gson. When parcelled, it writes code, then msg, then the
 * payload, which is nested through the payload's own Parcelable methods.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LotteryRewardTO implements Parcelable {

    @SerializedName("code")
    int code;
    @SerializedName("msg")
    String msg;
    @SerializedName("data")
    LotteryRewardInfoTO data;

    public LotteryRewardTO() {
    }

    public final int getCode() {
        return code;
    }

    private void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return msg;
    }

    private void setMsg(String msg) {
        this.msg = msg;
    }

    public final LotteryRewardInfoTO getData() {
        return data;
    }

    private void setData(LotteryRewardInfoTO data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeParcelable(this.data, flags);
    }

    protected LotteryRewardTO(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // The payload class's loader resolves the nested class name, and a payload written as null
        // reads back as null.
        this.data = in.readParcelable(LotteryRewardInfoTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<LotteryRewardTO> CREATOR = new Parcelable.Creator<LotteryRewardTO>() {
        @Override
        public LotteryRewardTO createFromParcel(Parcel source) {
            return new LotteryRewardTO(source);
        }

        @Override
        public LotteryRewardTO[] newArray(int size) {
            return new LotteryRewardTO[size];
        }
    };
}
