/*
 * Pairs a URL with a keyword, mapped from the "url" and "keyword" JSON keys and parcelable for
 * Android. Unlike the result and report objects, both fields have public getters as well as
 * setters. writeToParcel writes the url and then the keyword, and the Parcel constructor, reached
 * through CREATOR, reads them back in that order.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NetCheckUrlTO implements Parcelable {
    @SerializedName("url")
    private String mUrl;

    @SerializedName("keyword")
    private String mKeyword;

    public final String getUrl() {
        return mUrl;
    }

    public final void setUrl(String url) {
        this.mUrl = url;
    }

    public final String getKeyword() {
        return mKeyword;
    }

    public final void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are positional, so swapping these two writes without swapping the reads
        // would put the keyword into mUrl.
        dest.writeString(this.mUrl);
        dest.writeString(this.mKeyword);
    }

    public NetCheckUrlTO() {
    }

    protected NetCheckUrlTO(Parcel in) {
        this.mUrl = in.readString();
        this.mKeyword = in.readString();
    }

    public static final Parcelable.Creator<NetCheckUrlTO> CREATOR = new Parcelable.Creator<NetCheckUrlTO>() {
        @Override
        public NetCheckUrlTO createFromParcel(Parcel source) {
            return new NetCheckUrlTO(source);
        }

        @Override
        public NetCheckUrlTO[] newArray(int size) {
            return new NetCheckUrlTO[size];
        }
    };
}
