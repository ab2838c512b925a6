/*
 * Describes one message session: two participant ids with nicknames, a delete flag, a session id,
 * the last message time and a send count. Gson takes these from the keys on each field. All
 * getters and setters are private, so outside code sees the values through toString, Gson or the
 * Parcel form. SiteMessageDetailListTO nests one of these and writes it with writeParcelable.
 * writeToParcel here writes the eight fields in declaration order, and the Parcel constructor
 * reads them back in the same order.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SiteMessageSessionTO extends BaseTO{
    /**
     * 本次会话中的大拿ID
     */
    @SerializedName("bigMid")
    private long bigMid;
    /**
     * 本次会话中的大拿名称
     */
    @SerializedName("bigNickName")
    private String bigNickName;

    /**
     * 是否已删除
     */
    @SerializedName("delete")
    private int deleteFlag;
    /**
     * 会话id
     */
    @SerializedName("id")
    private String sessionId;
    /**
     * 最近一次会话消息发送时间
     */
    @SerializedName("lastSessionTime")
    private long lastSessionTime;
    /**
     * 发送次数
     */
    @SerializedName("sendCount")
    private int sendCount;
    /**
     * 小秘ID
     */
    @SerializedName("smMid")
    private long smMid;
    /**
     * 小秘名称
     */
    @SerializedName("smNickName")
    private String smNickName;

    private long getBigMid() {
        return bigMid;
    }

    private void setBigMid(long bigMid) {
        this.bigMid = bigMid;
    }

    private String getBigNickName() {
        return bigNickName;
    }

    private void setBigNickName(String bigNickName) {
        this.bigNickName = bigNickName;
    }

    private int getDeleteFlag() {
        return deleteFlag;
    }

    private void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    private String getSessionId() {
        return sessionId;
    }

    private void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    private long getLastSessionTime() {
        return lastSessionTime;
    }

    private void setLastSessionTime(long lastSessionTime) {
        this.lastSessionTime = lastSessionTime;
    }

    private int getSendCount() {
        return sendCount;
    }

    private void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    private long getSmMid() {
        return smMid;
    }

    private void setSmMid(long smMid) {
        this.smMid = smMid;
    }

    private String getSmNickName() {
        return smNickName;
    }

    private void setSmNickName(String smNickName) {
        this.smNickName = smNickName;
    }

    @Override
    public String toString() {
        // The labels use the JSON keys delete and id instead of deleteFlag and sessionId, and
        // string values are wrapped in single quotes, so a null string shows as 'null'.
        return "SiteMessageSessionTO{" +
                "bigMid=" + bigMid +
                ", bigNickName='" + bigNickName + '\'' +
                ", delete=" + deleteFlag +
                ", id='" + sessionId + '\'' +
                ", lastSessionTime=" + lastSessionTime +
                ", sendCount=" + sendCount +
                ", smMid=" + smMid +
                ", smNickName='" + smNickName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes run long, string, int, string, long, int, long, string, and the reads must
        // follow this exact type sequence; reading a long where a string was written returns a
        // wrong value and shifts every later field.
        dest.writeLong(this.bigMid);
        dest.writeString(this.bigNickName);
        dest.writeInt(this.deleteFlag);
        dest.writeString(this.sessionId);
        // lastSessionTime and smMid are longs and need writeLong and readLong on both sides;
        // writing them as ints would cut off their high 32 bits.
        dest.writeLong(this.lastSessionTime);
        dest.writeInt(this.sendCount);
        dest.writeLong(this.smMid);
        dest.writeString(this.smNickName);
    }

    public SiteMessageSessionTO() {
    }

    /**
     * Reached through CREATOR.createFromParcel, including when SiteMessageDetailListTO calls
     * readParcelable for its session field.
     */
    protected SiteMessageSessionTO(Parcel in) {
        this.bigMid = in.readLong();
        this.bigNickName = in.readString();
        this.deleteFlag = in.readInt();
        this.sessionId = in.readString();
        this.lastSessionTime = in.readLong();
        this.sendCount = in.readInt();
        this.smMid = in.readLong();
        this.smNickName = in.readString();
    }

    public static final Parcelable.Creator<SiteMessageSessionTO> CREATOR = new Parcelable.Creator<SiteMessageSessionTO>() {
        @Override
        public SiteMessageSessionTO createFromParcel(Parcel source) {
            return new SiteMessageSessionTO(source);
        }

        @Override
        public SiteMessageSessionTO[] newArray(int size) {
            return new SiteMessageSessionTO[size];
        }
    };
}
