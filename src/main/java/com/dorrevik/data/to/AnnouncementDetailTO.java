package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An announcement read back from the systemmsg table.
 */
public class AnnouncementDetailTO extends BaseTO {

    @SerializedName("title")
    String title;

    @SerializedName("url")
    String url;

    @SerializedName("content")
    String content;

    @SerializedName("content_text")
    String contentText;

    /**
     * A long on both the JSON and the parcel side; switching one side to int would misread every
     * byte after it.
     */
    @SerializedName("publish_time")
    long publishTime;

    /**
     * Built empty and filled through the setters when read back from the systemmsg table.
     */
    public AnnouncementDetailTO() {
    }

    /**
     * The five fields follow BaseTO's, in the order writeToParcel writes them; adding a field
     * means adding it at the same spot on both sides.
     */
    protected AnnouncementDetailTO(Parcel in) {
        super(in);
        this.title = in.readString();
        this.url = in.readString();
        this.content = in.readString();
        this.contentText = in.readString();
        this.publishTime = in.readLong();
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getContentText() {
        return contentText;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base status fields are written first so that super(in) reads them back first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.content);
        dest.writeString(this.contentText);
        dest.writeLong(this.publishTime);
    }

    public static final Parcelable.Creator<AnnouncementDetailTO> CREATOR = new Parcelable.Creator<AnnouncementDetailTO>() {
        @Override
        public AnnouncementDetailTO createFromParcel(Parcel source) {
            return new AnnouncementDetailTO(source);
        }

        @Override
        public AnnouncementDetailTO[] newArray(int size) {
            return new AnnouncementDetailTO[size];
        }
    };
}
