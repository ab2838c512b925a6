package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The newer version the init reply offers: the upgrade dialog shows it when its version code is
 * above the installed one.
 */
public class UpgradeTO extends BaseTO {

    /**
     * Kept as the server's string. Any numeric comparison with the installed version code needs it
     * parsed first.
     */
    @SerializedName("version_code")
    String versionCode;

    @SerializedName("version_name")
    String versionName;

    @SerializedName("download_url")
    String downloadUrl;

    /**
     * A long, so it is written with writeLong and read with readLong. The two must stay paired.
     */
    @SerializedName("file_size")
    long fileSize;

    @SerializedName("description")
    String description;

    public UpgradeTO() {
    }

    /**
     * Reads in the same order writeToParcel writes: BaseTO's fields first, then the five fields
     * here.
     */
    protected UpgradeTO(Parcel in) {
        super(in);
        this.versionCode = in.readString();
        this.versionName = in.readString();
        this.downloadUrl = in.readString();
        this.fileSize = in.readLong();
        this.description = in.readString();
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.downloadUrl);
        dest.writeLong(this.fileSize);
        dest.writeString(this.description);
    }

    public static final Parcelable.Creator<UpgradeTO> CREATOR = new Parcelable.Creator<UpgradeTO>() {
        @Override
        public UpgradeTO createFromParcel(Parcel source) {
            return new UpgradeTO(source);
        }

        @Override
        public UpgradeTO[] newArray(int size) {
            return new UpgradeTO[size];
        }
    };
}
