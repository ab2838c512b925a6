package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A system message (text or media) of one business category.
 */
public class MessageTO extends BaseTO {

    /**
     * A string here, while AdvTO and FloatMenuItemTO keep their ids as ints.
     */
    @SerializedName("id")
    String id;

    @SerializedName("sender_nickname")
    String senderNickname;

    @SerializedName("title")
    String title;

    @SerializedName("url")
    String url;

    @SerializedName("business_category")
    int businessCategory;

    @SerializedName("content")
    String content;

    @SerializedName("content_text")
    String contentText;

    @SerializedName("publish_time")
    long publishTime;

    /**
     * Kept as the raw int from JSON. Any nonzero value counts as read.
     */
    @SerializedName("read")
    int read;

    @SerializedName("media_type")
    int mediaType;

    @SerializedName("media_url")
    String mediaUrl;

    /**
     * Size and duration are longs on both the JSON and the parcel side.
     */
    @SerializedName("media_file_size")
    long mediaFileSize;

    @SerializedName("media_duration")
    long mediaDuration;

    public MessageTO() {
    }

    /**
     * The thirteen fields follow BaseTO's in exactly the order writeToParcel writes them; changing
     * one side without the other corrupts every later field.
     */
    protected MessageTO(Parcel in) {
        super(in);
        this.id = in.readString();
        this.senderNickname = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.businessCategory = in.readInt();
        this.content = in.readString();
        this.contentText = in.readString();
        this.publishTime = in.readLong();
        this.read = in.readInt();
        this.mediaType = in.readInt();
        this.mediaUrl = in.readString();
        this.mediaFileSize = in.readLong();
        this.mediaDuration = in.readLong();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getBusinessCategory() {
        return businessCategory;
    }

    public void setBusinessCategory(int businessCategory) {
        this.businessCategory = businessCategory;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Takes the raw int, so pass 0 for unread.
     */
    public void setRead(int read) {
        this.read = read;
    }

    /**
     * Nonzero means read, so 1 and 2 both give true.
     */
    public boolean isRead() {
        return read != 0;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public long getMediaFileSize() {
        return mediaFileSize;
    }

    public void setMediaFileSize(long mediaFileSize) {
        this.mediaFileSize = mediaFileSize;
    }

    public long getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(long mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base status fields go first to match super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.senderNickname);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.businessCategory);
        dest.writeString(this.content);
        dest.writeString(this.contentText);
        dest.writeLong(this.publishTime);
        dest.writeInt(this.read);
        dest.writeInt(this.mediaType);
        dest.writeString(this.mediaUrl);
        dest.writeLong(this.mediaFileSize);
        dest.writeLong(this.mediaDuration);
    }

    public static final Parcelable.Creator<MessageTO> CREATOR = new Parcelable.Creator<MessageTO>() {
        @Override
        public MessageTO createFromParcel(Parcel source) {
            return new MessageTO(source);
        }

        @Override
        public MessageTO[] newArray(int size) {
            return new MessageTO[size];
        }
    };
}
