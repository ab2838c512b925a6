/*
 * Holds one site message: its content, creation time, flags, sender and receiver ids, an optional
 * session, and source and send markers. Gson maps these from the JSON keys on each field, and the
 * class passes between Android components as a Parcelable. Most fields have public getters and
 * setters; the delete flag and session have only private ones. writeToParcel writes the class's
 * eleven declared fields in declaration order, and the Parcel constructor reads them back in
 * exactly that order, so a new field must go in at the same spot in both. SiteMessageDetailTO
 * holds a list of these and parcels each element through CREATOR.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SiteMessageDetailListTO extends BaseTO {

    /**
     * 站内信内容
     */
    @SerializedName("content")
    private String content;
    /**
     * 站内信创建时间
     */
    @SerializedName("createTime")
    private long createTime;
    /**
     * 是否已删除
     */
    @SerializedName("delete")
    private int deleteFlag;
    /**
     * 是否是公告
     */
    @SerializedName("isNotice")
    private boolean notice;
    /**
     * 站内信主键id
     */
    @SerializedName("objId")
    private String objId;
    /**
     * 阅读状态
     */
    @SerializedName("readStatus")
    private int readStatus;
    /**
     * 站内信接收者id
     */
    @SerializedName("receiverMid")
    private long receiverMid;
    /**
     * 站内信发送者id
     */
    @SerializedName("senderMid")
    private long senderMid;
    /**
     * 短消息session相关信息
     */
    @SerializedName("session")
    private SiteMessageSessionTO session;
    /**
     * 消息来源
     */
    @SerializedName("sourceId")
    private int sourceId;
    /**
     * 发送标记
     */
    @SerializedName("sendTag")
    private int sendTag;

    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    /**
     * createTime is a long read from the "createTime" key; it stays 0 when the key is missing.
     */
    public final long getCreateTime() {
        return createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private int getDeleteFlag() {
        return deleteFlag;
    }

    private void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public final boolean isNotice() {
        return notice;
    }

    public final void setNotice(boolean notice) {
        this.notice = notice;
    }

    public final String getObjId() {
        return objId;
    }

    public final void setObjId(String objId) {
        this.objId = objId;
    }

    public final int getReadStatus() {
        return readStatus;
    }

    public final void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public final long getReceiverMid() {
        return receiverMid;
    }

    public final void setReceiverMid(long receiverMid) {
        this.receiverMid = receiverMid;
    }

    public final long getSenderMid() {
        return senderMid;
    }

    public final void setSenderMid(long senderMid) {
        this.senderMid = senderMid;
    }

    private SiteMessageSessionTO getSession() {
        return session;
    }

    private void setSession(SiteMessageSessionTO session) {
        this.session = session;
    }

    public final int getSourceId() {
        return sourceId;
    }

    public final void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public final int getSendTag() {
        return sendTag;
    }

    public final void setSendTag(int sendTag) {
        this.sendTag = sendTag;
    }

    @Override
    public String toString() {
        // Builds a debug string with the JSON key names delete and isNotice instead of the field
        // names; session prints through SiteMessageSessionTO.toString, or as null when absent.
        return "SiteMessageDetailListTO{" +
                "content='" + content + '\'' +
                ", createTime=" + createTime +
                ", delete=" + deleteFlag +
                ", isNotice=" + notice +
                ", objId='" + objId + '\'' +
                ", readStatus=" + readStatus +
                ", receiverMid=" + receiverMid +
                ", senderMid=" + senderMid +
                ", session=" + session +
                ", sourceId=" + sourceId +
                ", sendTag=" + sendTag +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeInt(this.deleteFlag);
        // notice is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(notice ? (byte) 1 : (byte) 0);
        dest.writeString(this.objId);
        dest.writeInt(this.readStatus);
        dest.writeLong(this.receiverMid);
        dest.writeLong(this.senderMid);
        // writeParcelable records the session's class name so readParcelable can find its CREATOR
        // later; a null session is allowed and comes back as null.
        dest.writeParcelable(this.session, flags);
        dest.writeInt(this.sourceId);
        dest.writeInt(this.sendTag);
    }

    public SiteMessageDetailListTO() {
    }

    protected SiteMessageDetailListTO(Parcel in) {
        this.content = in.readString();
        this.createTime = in.readLong();
        this.deleteFlag = in.readInt();
        // Matches the byte written above: 0 gives false, and any other value gives true.
        this.notice = in.readByte() != 0;
        this.objId = in.readString();
        this.readStatus = in.readInt();
        this.receiverMid = in.readLong();
        this.senderMid = in.readLong();
        // The class loader of SiteMessageSessionTO lets readParcelable load the CREATOR for the
        // class name written by writeParcelable.
        this.session = in.readParcelable(SiteMessageSessionTO.class.getClassLoader());
        this.sourceId = in.readInt();
        this.sendTag = in.readInt();
    }

    public static final Parcelable.Creator<SiteMessageDetailListTO> CREATOR = new Parcelable.Creator<SiteMessageDetailListTO>() {
        @Override
        public SiteMessageDetailListTO createFromParcel(Parcel source) {
            return new SiteMessageDetailListTO(source);
        }

        @Override
        public SiteMessageDetailListTO[] newArray(int size) {
            return new SiteMessageDetailListTO[size];
        }
    };
}
