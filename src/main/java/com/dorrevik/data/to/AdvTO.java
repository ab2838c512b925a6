package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An advert from the init reply, kept in the adv table by trigger point.
 */
public class AdvTO extends BaseTO {

    @SerializedName("id")
    int id;

    @SerializedName("title")
    String title;

    @SerializedName("pic")
    String pic;

    @SerializedName("url")
    String url;

    @SerializedName("scheme_url")
    String schemeUrl;

    @SerializedName("trigger_point")
    int triggerPoint;

    @SerializedName("lottery_id")
    int lotteryId;

    /** How a tap opens the advert's url (2: in the browser), from the init reply. */
    @SerializedName("action_type")
    int actionType;

    /**
     * Gson builds through this no-arg constructor, so fields stay 0 or null unless the JSON or a
     * setter fills them.
     */
    public AdvTO() {
    }

    /**
     * The fields are read in exactly the order writeToParcel writes them, after BaseTO's;
     * reordering either side shifts every later field.
     */
    protected AdvTO(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.title = in.readString();
        this.pic = in.readString();
        this.url = in.readString();
        this.schemeUrl = in.readString();
        this.triggerPoint = in.readInt();
        this.lotteryId = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public int getTriggerPoint() {
        return triggerPoint;
    }

    public void setTriggerPoint(int triggerPoint) {
        this.triggerPoint = triggerPoint;
    }

    public int getActionType() {
        return actionType;
    }

    public int getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base status fields go first, because the Parcel constructor reads them first through
        // super(in).
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.pic);
        dest.writeString(this.url);
        dest.writeString(this.schemeUrl);
        // The int and string writes must stay paired with readInt and readString at the same place
        // in the constructor.
        dest.writeInt(this.triggerPoint);
        dest.writeInt(this.lotteryId);
    }

    /**
     * Rebuilds an AdvTO through the Parcel constructor, as Parcelable requires.
     */
    public static final Parcelable.Creator<AdvTO> CREATOR = new Parcelable.Creator<AdvTO>() {
        @Override
        public AdvTO createFromParcel(Parcel source) {
            return new AdvTO(source);
        }

        @Override
        public AdvTO[] newArray(int size) {
            return new AdvTO[size];
        }
    };
}
