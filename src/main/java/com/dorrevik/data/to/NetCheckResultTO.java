/*
 * Holds the outcome for one checked URL as three strings: the URL, a result text and trace
 * information. Gson maps them from the "url", "result" and "traceInfo" keys, and the class is
 * parcelable for Android. NetCheckReportTO carries a list of these and parcels it as a typed list,
 * so each element goes out through writeToParcel here and comes back through CREATOR. The getters
 * are private, so outside code sets values through the public setters.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NetCheckResultTO implements Parcelable {
    @SerializedName("url")
    private String mResultUrl;

    @SerializedName("result")
    private String mResultText;

    @SerializedName("traceInfo")
    private String mResultTraceInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings go in url, result, trace order, and the Parcel constructor must read
        // them in that order or values land in the wrong fields.
        dest.writeString(this.mResultUrl);
        dest.writeString(this.mResultText);
        dest.writeString(this.mResultTraceInfo);
    }

    public NetCheckResultTO() {
    }

    protected NetCheckResultTO(Parcel in) {
        this.mResultUrl = in.readString();
        this.mResultText = in.readString();
        this.mResultTraceInfo = in.readString();
    }

    public static final Creator<NetCheckResultTO> CREATOR = new Creator<NetCheckResultTO>() {
        @Override
        public NetCheckResultTO createFromParcel(Parcel source) {
            return new NetCheckResultTO(source);
        }

        @Override
        public NetCheckResultTO[] newArray(int size) {
            return new NetCheckResultTO[size];
        }
    };

    private String getResultUrl() {
        return mResultUrl;
    }

    public final void setResultUrl(String mResultUrl) {
        this.mResultUrl = mResultUrl;
    }

    private String getResultText() {
        return mResultText;
    }

    public final void setResultText(String mResultText) {
        this.mResultText = mResultText;
    }

    private String getResultTraceInfo() {
        return mResultTraceInfo;
    }

    public final void setResultTraceInfo(String mResultTraceInfo) {
        this.mResultTraceInfo = mResultTraceInfo;
    }
}
