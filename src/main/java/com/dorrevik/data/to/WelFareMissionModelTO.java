/*
 * Holds the mission section of the welfare reply: a description, a redirect URL, a mission count
 * and a list of WelFareMissionTO items. Gson fills it from JSON. writeToParcel appends these after
 * WelFareModelTO's title, sort and type, and the Parcel constructor reads them back in that order,
 * rebuilding each mission, with its own reward list, through WelFareMissionTO.CREATOR.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelFareMissionModelTO extends WelFareModelTO {
    public static final Parcelable.Creator<WelFareMissionModelTO> CREATOR;

    @SerializedName("des")
    String description;
    /**
     * Sent separately from missionList; nothing here sets it from the list size or checks it
     * against that size.
     */
    @SerializedName("mission_count")
    int missionCount;
    @SerializedName("mission_list")
    List<WelFareMissionTO> missionList;
    @SerializedName("redirct_url")
    String redirectUrl;

    static {
        // Assigned in a static initializer, so CREATOR is ready before any Parcel read looks it up
        // by name.
        CREATOR = new Parcelable.Creator<WelFareMissionModelTO>() {
            private static WelFareMissionModelTO fromParcel(Parcel parcel) {
                return new WelFareMissionModelTO(parcel);
            }

            @Override
            public final WelFareMissionModelTO createFromParcel(Parcel parcel) {
                return new WelFareMissionModelTO(parcel);
            }

            private static WelFareMissionModelTO[] arrayOf(int size) {
                return new WelFareMissionModelTO[size];
            }

            @Override
            public final WelFareMissionModelTO[] newArray(int size) {
                return new WelFareMissionModelTO[size];
            }
        };
    }

    /**
     * Private, so description is parcelled but callers cannot read it.
     */
    private String getDescription() {
        return this.description;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    private void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public final int getMissionCount() {
        return this.missionCount;
    }

    private void setMissionCount(int missionCount) {
        this.missionCount = missionCount;
    }

    public final List<WelFareMissionTO> getMissionList() {
        return this.missionList;
    }

    private void setMissionList(List<WelFareMissionTO> missionList) {
        this.missionList = missionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.description);
        parcel.writeString(this.redirectUrl);
        // missionCount comes before the list. Reading the two in swapped order would take the
        // count as the list length and misread every mission.
        parcel.writeInt(this.missionCount);
        parcel.writeTypedList(this.missionList);
    }

    public WelFareMissionModelTO() {
    }

    protected WelFareMissionModelTO(Parcel parcel) {
        super(parcel);
        this.description = parcel.readString();
        this.redirectUrl = parcel.readString();
        this.missionCount = parcel.readInt();
        this.missionList = parcel.createTypedArrayList(WelFareMissionTO.CREATOR);
    }
}
