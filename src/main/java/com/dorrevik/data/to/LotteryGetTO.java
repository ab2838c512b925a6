/*
 * Holds the result of claiming a lottery reward as a code and a message, parsed by Gson from code
 * and msg. It flattens the pair to a Parcel as an int followed by a string. Only the code has a
 * public getter, while msg can be reached from this package through its package-private field.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName: LotteryGetTO
 * @Description:用于解析领取福利结果
 */
public class LotteryGetTO implements Parcelable {
    /**
     * Raw result code from the JSON. It stays 0 when the key is missing, because Gson leaves the
     * int at its default.
     */
    @SerializedName("code")
    int code;
    @SerializedName("msg")
    String msg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
    }

    public LotteryGetTO() {
    }

    protected LotteryGetTO(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
    }

    public static final Parcelable.Creator<LotteryGetTO> CREATOR = new Parcelable.Creator<LotteryGetTO>() {
        public LotteryGetTO createFromParcel(Parcel source) {
            return new LotteryGetTO(source);
        }

        public LotteryGetTO[] newArray(int size) {
            return new LotteryGetTO[size];
        }
    };

    /*get and set*/
    public final int getCode() {
        return code;
    }

    private void setCode(int code) {
        this.code = code;
    }

    private String getMsg() {
        return msg;
    }

    private void setMsg(String msg) {
        this.msg = msg;
    }
}
