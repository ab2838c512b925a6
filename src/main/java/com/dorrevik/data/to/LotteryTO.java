/*
 * Holds a lottery response envelope: an int code, a message and a LotteryInfoBaseTO payload under
 * "data", filled by Gson. It parcels these three fields in the order code, msg, data and rebuilds
 * them in that order.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LotteryTO implements Parcelable {

    @SerializedName("code")
    int code;
    @SerializedName("msg")
    String msg;
    @SerializedName("data")
    LotteryInfoBaseTO data;

    public LotteryTO() {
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

    public final LotteryInfoBaseTO getData() {
        return data;
    }

    private void setData(LotteryInfoBaseTO data) {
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

    protected LotteryTO(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // writeParcelable stored the runtime class of the payload, so that class is what gets
        // recreated; the LotteryInfoBaseTO loader is what lets it be found.
        this.data = in.readParcelable(LotteryInfoBaseTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<LotteryTO> CREATOR = new Parcelable.Creator<LotteryTO>() {
        @Override
        public LotteryTO createFromParcel(Parcel source) {
            return new LotteryTO(source);
        }

        @Override
        public LotteryTO[] newArray(int size) {
            return new LotteryTO[size];
        }
    };
}
