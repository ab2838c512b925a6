package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A third-party register option from the init reply.
 */
public class ThirdRegistTO extends BaseTO {

    @SerializedName("title")
    String title;

    @SerializedName("regist_type")
    int registType;

    @SerializedName("pic")
    String pic;

    @SerializedName("pic_press")
    String picPress;

    @SerializedName("url")
    String url;

    @SerializedName("support")
    int support;

    public ThirdRegistTO() {
    }

    /**
     * The read order matches writeToParcel field for field: BaseTO's fields, then title,
     * registType, pic, picPress, url and support.
     */
    protected ThirdRegistTO(Parcel in) {
        super(in);
        this.title = in.readString();
        this.registType = in.readInt();
        this.pic = in.readString();
        this.picPress = in.readString();
        this.url = in.readString();
        this.support = in.readInt();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRegistType() {
        return registType;
    }

    public void setRegistType(int registType) {
        this.registType = registType;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseTO writes first, because the constructor reads through super(in) before these six
        // fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeInt(this.registType);
        dest.writeString(this.pic);
        dest.writeString(this.picPress);
        dest.writeString(this.url);
        dest.writeInt(this.support);
    }

    /**
     * Android looks up this public static field by name to unparcel the option.
     */
    public static final Parcelable.Creator<ThirdRegistTO> CREATOR = new Parcelable.Creator<ThirdRegistTO>() {
        @Override
        public ThirdRegistTO createFromParcel(Parcel source) {
            return new ThirdRegistTO(source);
        }

        @Override
        public ThirdRegistTO[] newArray(int size) {
            return new ThirdRegistTO[size];
        }
    };
}
