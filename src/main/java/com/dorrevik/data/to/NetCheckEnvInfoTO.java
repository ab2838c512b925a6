/*
 * Holds three free-form strings of environment information and carries them between Android
 * components as a Parcelable. Callers fill it through the public setters. writeToParcel writes the
 * three strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. NetCheckReportTO nests one of these and parcels it with
 * writeParcelable.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

public class NetCheckEnvInfoTO implements Parcelable {
    private String mFirstInfo;

    private String mSecondInfo;

    private String mThirdInfo;

    private String getFirstInfo() {
        return mFirstInfo;
    }

    public final void setFirstInfo(String mFirstInfo) {
        this.mFirstInfo = mFirstInfo;
    }

    private String getSecondInfo() {
        return mSecondInfo;
    }

    public final void setSecondInfo(String mSecondInfo) {
        this.mSecondInfo = mSecondInfo;
    }

    private String getThirdInfo() {
        return mThirdInfo;
    }

    public final void setThirdInfo(String mThirdInfo) {
        this.mThirdInfo = mThirdInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values by position, not by name, so this first-second-third order must
        // match the reads in the Parcel constructor; a null string comes back as null.
        dest.writeString(this.mFirstInfo);
        dest.writeString(this.mSecondInfo);
        dest.writeString(this.mThirdInfo);
    }

    public NetCheckEnvInfoTO() {
    }

    protected NetCheckEnvInfoTO(Parcel in) {
        this.mFirstInfo = in.readString();
        this.mSecondInfo = in.readString();
        this.mThirdInfo = in.readString();
    }

    public static final Creator<NetCheckEnvInfoTO> CREATOR = new Creator<NetCheckEnvInfoTO>() {
        @Override
        public NetCheckEnvInfoTO createFromParcel(Parcel source) {
            return new NetCheckEnvInfoTO(source);
        }

        @Override
        public NetCheckEnvInfoTO[] newArray(int size) {
            return new NetCheckEnvInfoTO[size];
        }
    };
}
