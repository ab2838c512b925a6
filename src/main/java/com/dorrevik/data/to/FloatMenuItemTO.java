package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An item of the float menu; triggerPoint is a mask of the places it shows in.
 */
public class FloatMenuItemTO extends BaseTO {

    @SerializedName("action")
    int action;

    @SerializedName("pic")
    String pic;

    @SerializedName("pic_press")
    String picPress;

    @SerializedName("title")
    String title;

    @SerializedName("long_title")
    String longTitle;

    @SerializedName("url")
    String url;

    /**
     * Kept as the raw string the server sends.
     */
    @SerializedName("support")
    String support;

    /**
     * A bit mask of places. For example, 5 is 1 | 4 and covers the places with bits 1 and 4. Test
     * a place with (triggerPoint & place) != 0.
     */
    @SerializedName("trigger_point")
    int triggerPoint;

    @SerializedName("id")
    int id;

    /**
     * Gson uses this no-arg constructor, and fields absent from the JSON stay 0 or null.
     */
    public FloatMenuItemTO() {
    }

    /**
     * The nine fields follow BaseTO's in exactly the order writeToParcel writes them; a change to
     * one side must be mirrored on the other.
     */
    protected FloatMenuItemTO(Parcel in) {
        super(in);
        this.action = in.readInt();
        this.pic = in.readString();
        this.picPress = in.readString();
        this.title = in.readString();
        this.longTitle = in.readString();
        this.url = in.readString();
        this.support = in.readString();
        this.triggerPoint = in.readInt();
        this.id = in.readInt();
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicPress() {
        return picPress;
    }

    public void setPicPress(String picPress) {
        this.picPress = picPress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public int getTriggerPoint() {
        return triggerPoint;
    }

    public void setTriggerPoint(int triggerPoint) {
        this.triggerPoint = triggerPoint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base status fields go first to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.action);
        dest.writeString(this.pic);
        dest.writeString(this.picPress);
        dest.writeString(this.title);
        dest.writeString(this.longTitle);
        dest.writeString(this.url);
        dest.writeString(this.support);
        dest.writeInt(this.triggerPoint);
        dest.writeInt(this.id);
    }

    public static final Parcelable.Creator<FloatMenuItemTO> CREATOR = new Parcelable.Creator<FloatMenuItemTO>() {
        @Override
        public FloatMenuItemTO createFromParcel(Parcel source) {
            return new FloatMenuItemTO(source);
        }

        // Required by Parcelable for typed lists such as a menu's items.
        @Override
        public FloatMenuItemTO[] newArray(int size) {
            return new FloatMenuItemTO[size];
        }
    };
}
