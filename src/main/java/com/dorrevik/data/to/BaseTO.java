package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the server's reply objects: the reply's status code and message. Its JSON keys are
 * msg_code and msg_desc, so subclasses keep their own "code", "msg" and "desc" keys.
 */
public class BaseTO implements Parcelable {

    /** 返回码，2000 为成功 */
    @SerializedName("msg_code")
    public long code;

    /** 返回信息 */
    @SerializedName("msg_desc")
    String message;

    /** 金币差额 */
    @SerializedName("gold_gap")
    int goldGap;

    /**
     * BaseTO has no CREATOR of its own, so each parcelled subclass defines one.
     */
    public BaseTO() {
    }

    /**
     * Subclasses call this first, so every parcel starts with code, message and goldGap in that
     * order.
     */
    protected BaseTO(Parcel in) {
        this.code = in.readLong();
        this.message = in.readString();
        this.goldGap = in.readInt();
    }

    /**
     * Returns a boxed copy of code, while getMsgCode returns the primitive.
     */
    public Long getCode() {
        return code;
    }

    public long getMsgCode() {
        return code;
    }

    /**
     * Only exactly 2000 counts as success. A reply without msg_code leaves 0, which fails.
     */
    public boolean isSuccess() {
        return code == 2000;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return message;
    }

    public int getGoldGap() {
        return goldGap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.code);
        dest.writeString(this.message);
        dest.writeInt(this.goldGap);
    }

}
