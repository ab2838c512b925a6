/*
 * Bundles one network-check run: a business URL, a list of NetCheckResultTO entries and one
 * NetCheckEnvInfoTO, with Gson key names for JSON and a Parcelable form for Android. Callers fill
 * it through the setters. writeToParcel writes the string, then the typed list, then the nested
 * env object. The Parcel constructor reads them back in the same order, building each list element
 * through NetCheckResultTO.CREATOR and the env object through its own CREATOR.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetCheckReportTO implements Parcelable {
    @SerializedName("business_url")
    private String mBusinessUrl;

    @SerializedName("netCheckResults")
    private List<NetCheckResultTO> mResults;

    @SerializedName("envInfo")
    private NetCheckEnvInfoTO mEnvInfo;

    private String getBusinessUrl() {
        return mBusinessUrl;
    }

    public final void setBusinessUrl(String mBusinessUrl) {
        this.mBusinessUrl = mBusinessUrl;
    }

    private List<NetCheckResultTO> getResults() {
        return mResults;
    }

    public final void setResults(List<NetCheckResultTO> mResults) {
        this.mResults = mResults;
    }

    private NetCheckEnvInfoTO getEnvInfo() {
        return mEnvInfo;
    }

    public final void setEnvInfo(NetCheckEnvInfoTO mEnvInfo) {
        this.mEnvInfo = mEnvInfo;
    }

    public NetCheckReportTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mBusinessUrl);
        // writeTypedList writes a -1 count for a null list, and createTypedArrayList turns that
        // back into null rather than an empty list.
        dest.writeTypedList(this.mResults);
        dest.writeParcelable(this.mEnvInfo, flags);
    }

    protected NetCheckReportTO(Parcel in) {
        this.mBusinessUrl = in.readString();
        this.mResults = in.createTypedArrayList(NetCheckResultTO.CREATOR);
        // The class loader of NetCheckEnvInfoTO lets readParcelable find that class's CREATOR; a
        // null mEnvInfo comes back as null.
        this.mEnvInfo = in.readParcelable(NetCheckEnvInfoTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<NetCheckReportTO> CREATOR = new Parcelable.Creator<NetCheckReportTO>() {
        @Override
        public NetCheckReportTO createFromParcel(Parcel source) {
            return new NetCheckReportTO(source);
        }

        @Override
        public NetCheckReportTO[] newArray(int size) {
            return new NetCheckReportTO[size];
        }
    };
}
