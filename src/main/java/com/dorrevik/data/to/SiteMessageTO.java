/*
 * Models a site-message response: Gson fills the six annotated fields straight from the JSON keys
 * named in @SerializedName. The Parcel constructor and writeToParcel copy the same six fields when
 * the object is passed through a Parcel. Outside code can read only the status code and the nested
 * detail, through their final getters. The constructor must read the same types in the same order
 * that writeToParcel writes them: string, string, string, parcelable, string, int.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <站内信转换类>
 *
 */
public class SiteMessageTO extends BaseTO {

    @SerializedName("code")
    private String code;

    @SerializedName("desc")
    private String description;

    @SerializedName("errorDesc")
    private String errorDescription;

    @SerializedName("res")
    private SiteMessageDetailTO detail;

    @SerializedName("time")
    private String time;

    @SerializedName("sendTag")
    private int sendTag;

    public final String getStatusCode() {
        return code;
    }

    private void setCode(String code) {
        this.code = code;
    }

    private String getDescription() {
        return description;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    private String getErrorDescription() {
        return errorDescription;
    }

    private void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public final SiteMessageDetailTO getDetail() {
        return detail;
    }

    private void setDetail(SiteMessageDetailTO detail) {
        this.detail = detail;
    }

    private String getTime() {
        return time;
    }

    private void setTime(String time) {
        this.time = time;
    }

    private int getSendTag() {
        return sendTag;
    }

    private void setSendTag(int sendTag) {
        this.sendTag = sendTag;
    }

    /**
     * Android finds this public static field by its name when unmarshalling. It then calls
     * createFromParcel with the Parcel positioned at this object's first written value.
     */
    public static final Parcelable.Creator<SiteMessageTO> CREATOR = new Parcelable.Creator<SiteMessageTO>() {
        @Override
        public SiteMessageTO createFromParcel(Parcel source) {
            return new SiteMessageTO(source);
        }

        @Override
        public SiteMessageTO[] newArray(int size) {
            // Only allocates the array, so every slot starts as null.
            return new SiteMessageTO[size];
        }
    };

    public SiteMessageTO() {
    }

    /**
     * Reads this class's six fields and makes no super(in) call. It pairs with writeToParcel
     * below, which also writes nothing for the base class. A string written as null is read back
     * as null.
     */
    protected SiteMessageTO(Parcel in) {
        this.code = in.readString();
        this.description = in.readString();
        this.errorDescription = in.readString();
        // readParcelable resolves the nested class through this class loader. It returns null when
        // writeParcelable was given a null detail.
        this.detail = in.readParcelable(SiteMessageDetailTO.class.getClassLoader());
        this.time = in.readString();
        this.sendTag = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.description);
        dest.writeString(this.errorDescription);
        dest.writeParcelable(this.detail, flags);
        dest.writeString(this.time);
        dest.writeInt(this.sendTag);
    }

    @Override
    public String toString() {
        // The labels use the JSON key names (desc, errorDesc, res) rather than the field names.
        // The detail part relies on that class's own toString, and null fields print as "null".
        return "SiteMessageTO{"
                + "code='" + code + '\'' + ", desc='" + description + '\'' + ", errorDesc='"
                + errorDescription
                + '\'' + ", res=" + detail + ", time='" + time + '\'' + ", sendTag=" +
                sendTag +
                '}';
    }
}
