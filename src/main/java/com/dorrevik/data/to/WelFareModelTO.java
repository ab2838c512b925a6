package com.dorrevik.data.to;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Base for the welfare sections. It parcels title, sort and then type after BaseTO's fields, and
 * subclasses append their own fields after calling super.
 */
public class WelFareModelTO extends BaseTO {
    @SerializedName("sort")
    int sort;
    @SerializedName("title")
    String title;
    @SerializedName("type")
    int type;
    /** The section's place in the hall, given by the hall itself (not sent by the server). */
    transient int moduleId;

    public final String getTitle() {
        return this.title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    public final int getSort() {
        return this.sort;
    }

    private void setSort(int sort) {
        this.sort = sort;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * A public setter, so type can be changed after parsing.
     */
    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Subclass constructors depend on these values being exactly a string followed by two
        // ints before their own data.
        parcel.writeString(this.title);
        parcel.writeInt(this.sort);
        parcel.writeInt(this.type);
    }

    public WelFareModelTO() {
    }

    protected WelFareModelTO(Parcel parcel) {
        super(parcel);
        this.title = parcel.readString();
        this.sort = parcel.readInt();
        this.type = parcel.readInt();
    }

    public final int getModuleId() {
        return this.moduleId;
    }

    public final void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
