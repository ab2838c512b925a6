package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of announcements: the message center's list reply, and the init reply's announcement
 * kept in the SharedPreferences.
 */
public class AnnouncementListTO extends BaseTO {

    /**
     * Null when the reply has no "items" key.
     */
    @SerializedName("items")
    List<MessageTO> items;

    public AnnouncementListTO() {
    }

    protected AnnouncementListTO(Parcel in) {
        super(in);
        // A list written as null comes back null, not empty.
        this.items = in.createTypedArrayList(MessageTO.CREATOR);
    }

    public List<MessageTO> getItems() {
        return items;
    }

    /**
     * Creates the list on first use, because gson leaves it null when the reply has no items. The
     * wrapper itself must not be null. If its announcement is null, it is added as a null entry.
     */
    public void add(AnnouncementWapperTO wapper) {
        if (items == null) {
            items = new ArrayList<MessageTO>();
        }
        items.add(wapper.getAnnouncement());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.items);
    }

    public static final Parcelable.Creator<AnnouncementListTO> CREATOR = new Parcelable.Creator<AnnouncementListTO>() {
        @Override
        public AnnouncementListTO createFromParcel(Parcel source) {
            return new AnnouncementListTO(source);
        }

        @Override
        public AnnouncementListTO[] newArray(int size) {
            return new AnnouncementListTO[size];
        }
    };
}
