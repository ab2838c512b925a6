package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One message type entry in a message list, with its latest message and unread count. Its Parcel
 * data starts with the BaseTO part, followed by this class's fields.
 */
public class MsgTypeTo extends BaseTO {

    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    /**
     * The time is kept as the raw string from JSON and is not parsed here.
     */
    @SerializedName("latest_msg_time")
    private String latestMsgTime;
    @SerializedName("latest_msg_content")
    private String latestMsgContent;
    /**
     * The number of new messages. It is 0 when the JSON has no "new_msg_num".
     */
    @SerializedName("new_msg_num")
    private int newMsgNum;
    /**
     * An int here, while other member ids in this package are long. A value beyond the int range
     * cannot be held.
     */
    @SerializedName("sender_mid")
    private int senderMid;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("remind_animation_url")
    private String remindAnimationUrl;
    /**
     * The raw int from the JSON key "remind_animation_size". It is 0 when the key is absent.
     */
    @SerializedName("remind_animation_size")
    private int remindAnimationSize;

    /**
     * Gets  id.
     *
     * @return value of  id.
     */
    public final long getId() {
        return id;
    }

    /**
     * Sets new the  id.
     *
     * @param id New value of id.
     */
    private void setId(long id) {
        this.id = id;
    }

    /**
     * Gets  name.
     *
     * @return value of  name.
     */
    public final String getName() {
        return name;
    }

    /**
     * Sets new the  name.
     *
     * @param name New value of name.
     */
    private void setName(String name) {
        this.name = name;
    }

    /**
     * Gets  icon.
     *
     * @return value of  icon.
     */
    private String getIcon() {
        return icon;
    }

    /**
     * Sets new the  icon.
     *
     * @param icon New value of icon.
     */
    private void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Gets  latestMsgTime.
     *
     * @return value of  latestMsgTime.
     */
    private String getLatestMsgTime() {
        return latestMsgTime;
    }

    /**
     * Sets new the  latestMsgTime.
     *
     * @param latestMsgTime New value of latestMsgTime.
     */
    private void setLatestMsgTime(String latestMsgTime) {
        this.latestMsgTime = latestMsgTime;
    }

    /**
     * Gets  latestMsgContent.
     *
     * @return value of  latestMsgContent.
     */
    private String getLatestMsgContent() {
        return latestMsgContent;
    }

    /**
     * Sets new the  latestMsgContent.
     *
     * @param latestMsgContent New value of latestMsgContent.
     */
    private void setLatestMsgContent(String latestMsgContent) {
        this.latestMsgContent = latestMsgContent;
    }

    /**
     * Gets  newMsgNum.
     *
     * @return value of  newMsgNum.
     */
    private int getNewMsgNum() {
        return newMsgNum;
    }

    /**
     * Sets new the  newMsgNum.
     *
     * @param newMsgNum New value of newMsgNum.
     */
    private void setNewMsgNum(int newMsgNum) {
        this.newMsgNum = newMsgNum;
    }

    /**
     * Gets  senderMid.
     *
     * @return value of  senderMid.
     */
    private int getSenderMid() {
        return senderMid;
    }

    /**
     * Sets new the  senderMid.
     *
     * @param senderMid New value of senderMid.
     */
    private void setSenderMid(int senderMid) {
        this.senderMid = senderMid;
    }

    /**
     * Gets  sessionId.
     *
     * @return value of  sessionId.
     */
    private String getSessionId() {
        return sessionId;
    }

    /**
     * Sets new the  sessionId.
     *
     * @param sessionId New value of sessionId.
     */
    private void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    /**
     * Gets  remindAnimationUrl.
     *
     * @return value of  remindAnimationUrl.
     */
    public final String getRemindAnimationUrl() {
		return remindAnimationUrl;
	}

    /**
     * Sets new the  remindAnimationUrl.
     *
     * @param remindAnimationUrl New value of remindAnimationUrl.
     */
	private void setRemindAnimationUrl(String remindAnimationUrl) {
		this.remindAnimationUrl = remindAnimationUrl;
	}

    /**
	 * Gets  remindAnimationSize.
	 *
	 * @return value of  remindAnimationSize.
	 */
	private int getRemindAnimationSize() {
		return remindAnimationSize;
	}

	/**
	 * Sets new the  remindAnimationSize.
	 *
	 * @param remindAnimationSize New value of remindAnimationSize.
	 */
	private void setRemindAnimationSize(int remindAnimationSize) {
		this.remindAnimationSize = remindAnimationSize;
	}

	/**
	 * Gson uses this constructor. The BaseTO state is set up by the super constructor.
	 */
	public MsgTypeTo() {
        super();
    }

    @Override
    public String toString() {
        // Readable text for logs. It is not used for parceling or equality.
        return "MsgTypeTo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", lastestMsgTime='" + latestMsgTime + '\'' +
                ", latestMsgContent='" + latestMsgContent + '\'' +
                ", newMsgNum=" + newMsgNum +
                ", senderMid=" + senderMid +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }

    /**
     * The class holds no file descriptors, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first. The Parcel constructor calls super(in) first for
        // the same reason. If either step moves, the base and subclass values are read from the
        // wrong place.
        super.writeToParcel(dest, flags);
        // The subclass fields follow in a fixed order that the Parcel constructor repeats.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.latestMsgTime);
        dest.writeString(this.latestMsgContent);
        dest.writeInt(this.newMsgNum);
        dest.writeInt(this.senderMid);
        dest.writeString(this.sessionId);
        dest.writeString(this.remindAnimationUrl);
        // The last field written. New fields go after it here and after the matching read below.
        dest.writeInt(this.remindAnimationSize);
    }

    /**
     * Rebuilds the object from a Parcel. The base part is read first, then the fields in the order
     * writeToParcel used.
     */
    protected MsgTypeTo(Parcel in) {
        // This must run first so BaseTO reads its own fields before this class reads.
        super(in);
        this.id = in.readLong();
        this.name = in.readString();
        this.icon = in.readString();
        this.latestMsgTime = in.readString();
        this.latestMsgContent = in.readString();
        this.newMsgNum = in.readInt();
        this.senderMid = in.readInt();
        this.sessionId = in.readString();
        this.remindAnimationUrl = in.readString();
        this.remindAnimationSize = in.readInt();
    }

    /**
     * Android finds the creator by the name CREATOR. This field hides the creator BaseTO may
     * declare, so unparceling builds a MsgTypeTo.
     */
    @SuppressWarnings("all")
    public static final Parcelable.Creator<MsgTypeTo> CREATOR = new Parcelable.Creator<MsgTypeTo>() {
        @Override
        public MsgTypeTo createFromParcel(Parcel source) {
            return new MsgTypeTo(source);
        }

        @Override
        public MsgTypeTo[] newArray(int size) {
            return new MsgTypeTo[size];
        }
    };
}
