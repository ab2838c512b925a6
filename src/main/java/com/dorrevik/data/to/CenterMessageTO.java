/*
 * Represents one message-center entry: its ID, name and icon, the latest message's time, content
 * and URL, a new-message count held as a String, the sender, a session, and a media item plus
 * objId. Gson maps each field from its JSON key. Most fields have public getters and setters. The
 * latest message URL has only a private setter, and the sender has a public Long getter and setter
 * around a primitive long field. toString shows the first nine fields and leaves out the last
 * five. writeToParcel and the Parcel constructor handle all fourteen fields in one fixed order.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CenterMessageTO implements Parcelable {
    @SerializedName("id")
    private long centerId;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("latest_msg_time")
    private long latestMsgTime;
    @SerializedName("latest_msg_content")
    private String latestMsgContent;
    @SerializedName("latest_msg_url")
    private String latestMsgUrl;
    /**
     * Kept as text, so callers that need a number must parse it themselves.
     */
    @SerializedName("new_msg_num")
    private String newMsgNum;
    /**
     * A primitive long, so a missing JSON value leaves it 0 rather than null.
     */
    @SerializedName("sender_mid")
    private long senderMid;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("mediaFileSize")
    private long mediaFileSize;
    @SerializedName("mediaDuration")
    private long mediaDuration;
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("mediaUrl")
    private String mediaUrl;
    @SerializedName("objId")
    private String objId;

    public CenterMessageTO() {
    }

    public final long getCenterId() {
        return centerId;
    }

    public final void setCenterId(long centerId) {
        this.centerId = centerId;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getIcon() {
        return icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final long getLatestMsgTime() {
        return latestMsgTime;
    }

    public final void setLatestMsgTime(long latestMsgTime) {
        this.latestMsgTime = latestMsgTime;
    }

    public final String getLatestMsgContent() {
        return latestMsgContent;
    }

    public final void setLatestMsgContent(String latestMsgContent) {
        this.latestMsgContent = latestMsgContent;
    }

    public final String getLatestMsgUrl() {
        return latestMsgUrl;
    }

    /**
     * Private, so once the object exists this URL changes only through Gson or the Parcel
     * constructor.
     */
    private void setLatestMsgUrl(String latestMsgUrl) {
        this.latestMsgUrl = latestMsgUrl;
    }

    public final String getNewMsgNum() {
        return newMsgNum;
    }

    public final void setNewMsgNum(String newMsgNum) {
        this.newMsgNum = newMsgNum;
    }

    /**
     * Boxes the primitive field, so the result is never null; a missing sender shows up as 0.
     */
    public final Long getSenderMid() {
        return senderMid;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException instead of clearing the
     * field.
     */
    public final void setSenderMidValue(Long senderMid) {
        this.senderMid = senderMid;
    }

    /**
     * Private primitive counterpart of setSenderMidValue; outside code has to use the Long
     * version.
     */
    private void setSenderMid(long senderMid) {
        this.senderMid = senderMid;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        // Most labels follow the JSON keys, but latestMsgUrl uses the field name. For example, id
        // 5 and name Help give output that starts CenterMessageTO{id=5, name='Help', and a null
        // string prints as 'null'.
        final StringBuilder sb = new StringBuilder("CenterMessageTO{");
        sb.append("id=").append(centerId);
        sb.append(", name='").append(name).append('\'');
        sb.append(", icon='").append(icon).append('\'');
        sb.append(", latest_msg_time=").append(latestMsgTime);
        sb.append(", latest_msg_content='").append(latestMsgContent).append('\'');
        sb.append(", latestMsgUrl='").append(latestMsgUrl).append('\'');
        sb.append(", new_msg_num='").append(newMsgNum).append('\'');
        sb.append(", sender_mid=").append(senderMid);
        sb.append(", session_id='").append(sessionId).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the Parcel constructor. Numbers are written raw, and strings go
        // through writeString, which also records null.
        dest.writeLong(this.centerId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeLong(this.latestMsgTime);
        dest.writeString(this.latestMsgContent);
        dest.writeString(this.latestMsgUrl);
        dest.writeString(this.newMsgNum);
        dest.writeLong(this.senderMid);
        dest.writeString(this.sessionId);
        dest.writeLong(this.mediaFileSize);
        dest.writeLong(this.mediaDuration);
        dest.writeInt(this.mediaType);
        dest.writeString(this.mediaUrl);
        dest.writeString(this.objId);
    }

    /**
     * Reads each field back in write order; a skipped or swapped read would misalign every field
     * after it.
     */
    protected CenterMessageTO(Parcel in) {
        this.centerId = in.readLong();
        this.name = in.readString();
        this.icon = in.readString();
        this.latestMsgTime = in.readLong();
        this.latestMsgContent = in.readString();
        this.latestMsgUrl = in.readString();
        this.newMsgNum = in.readString();
        this.senderMid = in.readLong();
        this.sessionId = in.readString();
        this.mediaFileSize = in.readLong();
        this.mediaDuration = in.readLong();
        this.mediaType = in.readInt();
        this.mediaUrl = in.readString();
        this.objId = in.readString();
    }

    /**
     * Android calls this to rebuild entries from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<CenterMessageTO> CREATOR = new Parcelable.Creator<CenterMessageTO>() {
        @Override
        public CenterMessageTO createFromParcel(Parcel source) {
            return new CenterMessageTO(source);
        }

        @Override
        public CenterMessageTO[] newArray(int size) {
            return new CenterMessageTO[size];
        }
    };

    /**
     * The media accessors below are plain get and set pairs; these fields are parcelled but left
     * out of toString.
     */
    public final long getMediaFileSize() {
        return mediaFileSize;
    }

    public final void setMediaFileSize(long mediaFileSize) {
        this.mediaFileSize = mediaFileSize;
    }

    public final long getMediaDuration() {
        return mediaDuration;
    }

    public final void setMediaDuration(long mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public final int getMediaType() {
        return mediaType;
    }

    public final void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public final String getMediaUrl() {
        return mediaUrl;
    }

    public final void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /**
     * objId is written last and read last in the Parcel, and like the media fields it is missing
     * from toString.
     */
    public final String getObjId() {
        return objId;
    }

    public final void setObjId(String objId) {
        this.objId = objId;
    }
}
