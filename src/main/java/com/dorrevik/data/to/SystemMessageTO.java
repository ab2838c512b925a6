package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A system message as the server lists it: the message and whether it was read.
 */
public class SystemMessageTO implements Parcelable {

    @SerializedName("message")
    MessageTO message;

    /**
     * The list entry's own read flag. The nested MessageTO has a separate read field, and nothing
     * here keeps the two in step.
     */
    @SerializedName("read")
    int read;

    public SystemMessageTO() {
    }

    /**
     * Not a BaseTO, so the parcel starts with the message, not with status fields.
     */
    protected SystemMessageTO(Parcel in) {
        // MessageTO's class loader resolves the nested parcelable, and a null message comes back
        // null.
        this.message = in.readParcelable(MessageTO.class.getClassLoader());
        this.read = in.readInt();
    }

    public MessageTO getMessage() {
        return message;
    }

    public void setMessage(MessageTO message) {
        this.message = message;
    }

    public int getRead() {
        return read;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.message, flags);
        dest.writeInt(this.read);
    }

    public static final Parcelable.Creator<SystemMessageTO> CREATOR = new Parcelable.Creator<SystemMessageTO>() {
        @Override
        public SystemMessageTO createFromParcel(Parcel source) {
            return new SystemMessageTO(source);
        }

        @Override
        public SystemMessageTO[] newArray(int size) {
            return new SystemMessageTO[size];
        }
    };
}
