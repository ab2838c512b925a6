/*
 * Holds one reward entry of a mission: a type number and a prop string, filled by Gson from JSON.
 * writeToParcel writes BaseTO's values, then type, then prop, and the Parcel constructor reads
 * them back in that order. WelFareMissionTO rebuilds its reward list through this class's CREATOR.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WelFareRewardTO extends BaseTO {
    public static final Parcelable.Creator<WelFareRewardTO> CREATOR;

    @SerializedName("prop")
    String prop;
    @SerializedName("type")
    int type;

    static {
        // Assigned once in a static initializer, so the creator exists before WelFareMissionTO's
        // createTypedArrayList asks for it.
        CREATOR = new Parcelable.Creator<WelFareRewardTO>() {
            private static WelFareRewardTO fromParcel(Parcel parcel) {
                return new WelFareRewardTO(parcel);
            }

            @Override
            public final WelFareRewardTO createFromParcel(Parcel parcel) {
                return new WelFareRewardTO(parcel);
            }

            private static WelFareRewardTO[] arrayOf(int size) {
                return new WelFareRewardTO[size];
            }

            @Override
            public final WelFareRewardTO[] newArray(int size) {
                return new WelFareRewardTO[size];
            }
        };
    }

    public final int getType() {
        return this.type;
    }

    private void setType(int type) {
        this.type = type;
    }

    public final String getProp() {
        return this.prop;
    }

    private void setProp(String prop) {
        this.prop = prop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // type goes before prop, so the int must be read first; reading a string at that spot
        // would misread both values.
        parcel.writeInt(this.type);
        parcel.writeString(this.prop);
    }

    public WelFareRewardTO() {
    }

    protected WelFareRewardTO(Parcel parcel) {
        super(parcel);
        this.type = parcel.readInt();
        this.prop = parcel.readString();
    }
}
