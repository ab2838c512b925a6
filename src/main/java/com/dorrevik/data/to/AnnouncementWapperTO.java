package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One announcement, as the init reply hands it, wrapped for an announcement list.
 */
public class AnnouncementWapperTO extends BaseTO {

    /**
     * The key is "announcement". The wrapped MessageTO keeps its own BaseTO status fields.
     */
    @SerializedName("announcement")
    MessageTO announcement;

    public AnnouncementWapperTO() {
    }

    protected AnnouncementWapperTO(Parcel in) {
        super(in);
        // MessageTO's class loader lets the nested parcelable resolve, and a null announcement
        // comes back null.
        this.announcement = in.readParcelable(MessageTO.class.getClassLoader());
    }

    public MessageTO getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(MessageTO announcement) {
        this.announcement = announcement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable writes the class name ahead of the fields, which readParcelable needs.
        dest.writeParcelable(this.announcement, flags);
    }

    public static final Parcelable.Creator<AnnouncementWapperTO> CREATOR = new Parcelable.Creator<AnnouncementWapperTO>() {
        @Override
        public AnnouncementWapperTO createFromParcel(Parcel source) {
            return new AnnouncementWapperTO(source);
        }

        @Override
        public AnnouncementWapperTO[] newArray(int size) {
            return new AnnouncementWapperTO[size];
        }
    };
}
