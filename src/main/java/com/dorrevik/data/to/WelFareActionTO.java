/*
 * Models one activity entry: id, name, two image URLs, a redirect URL and a type code. Gson binds
 * them, and they are parcelled as a flat sequence of six values. As in SiteMessageTO, the Parcel
 * constructor and writeToParcel handle only these six fields and never call into BaseTO, so the
 * two methods pair directly with each other. WelFareActionModelTO reads lists of these through
 * CREATOR.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WelFareActionTO extends BaseTO{

    @SerializedName("id")
    long id;
    @SerializedName("name")
    String name;
    @SerializedName("img_url1")
    String imgUrl1;
    @SerializedName("img_url2")
    String imgUrl2;
    /**
     * Uses the same "redirct_url" key as WelFareActionModelTO, so the entry and the model read a
     * key with the same name.
     */
    @SerializedName("redirct_url")
    String redirectUrl;
    @SerializedName("type")
    int type;

    /**
     * Gson uses this no-argument constructor when it creates instances from JSON.
     */
    public WelFareActionTO() {
        super();
    }

    /**
     * Reads a long, four strings and an int. The Parcel position must be at this entry's first
     * value; that holds because writeToParcel writes nothing before the id.
     */
    protected WelFareActionTO(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.imgUrl1 = in.readString();
        this.imgUrl2 = in.readString();
        this.redirectUrl = in.readString();
        this.type = in.readInt();
    }

    /**
     * id is exposed only through this private getter.
     */
    private long getId() {
        return id;
    }

    private void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    public final String getImgUrl1() {
        return imgUrl1;
    }

    private void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public final String getImgUrl2() {
        return imgUrl2;
    }

    private void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public final String getRedirectUrl() {
        return redirectUrl;
    }

    private void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Returns the raw type code from the JSON, or 0 when the key is absent.
     */
    public final int getType() {
        return type;
    }

    private void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first as a long, matching the constructor's first readLong.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imgUrl1);
        dest.writeString(this.imgUrl2);
        dest.writeString(this.redirectUrl);
        dest.writeInt(this.type);
    }

    /**
     * WelFareActionModelTO passes this to createTypedArrayList, so it builds every list element.
     */
    public static final Parcelable.Creator<WelFareActionTO> CREATOR = new Parcelable.Creator<WelFareActionTO>() {
        @Override
        public WelFareActionTO createFromParcel(Parcel source) {
            return new WelFareActionTO(source);
        }

        @Override
        public WelFareActionTO[] newArray(int size) {
            return new WelFareActionTO[size];
        }
    };
}
