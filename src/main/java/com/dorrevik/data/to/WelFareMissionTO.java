package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A single mission, holding a nested reward list. The parcel layout is the base fields, then
 * missionId, name, type, activityId, activityStatus, endDate, redirectUrl, rewardList, missionDes
 * and gold.
 */
public class WelFareMissionTO extends BaseTO {
    public static final Parcelable.Creator<WelFareMissionTO> CREATOR;

    @SerializedName("activity_id")
    long activityId;
    @SerializedName("activity_status")
    int activityStatus;
    /**
     * endDate is a raw long from the payload; no unit or conversion is applied in this class.
     */
    @SerializedName("end_date")
    long endDate;
    @SerializedName("mission_des")
    String missionDes;
    /** The gold the mission rewards, as a number in text; "0" once it is claimed. */
    @SerializedName("gold")
    String gold;
    @SerializedName("id")
    long missionId;
    @SerializedName("name")
    String name;
    @SerializedName("redirct_url")
    String redirectUrl;
    @SerializedName("reward_list")
    List<WelFareRewardTO> rewardList;
    @SerializedName("type")
    int type;

    static {
        CREATOR = new Parcelable.Creator<WelFareMissionTO>() {
            private static WelFareMissionTO fromParcel(Parcel parcel) {
                return new WelFareMissionTO(parcel);
            }

            @Override
            public final WelFareMissionTO createFromParcel(Parcel parcel) {
                return new WelFareMissionTO(parcel);
            }

            private static WelFareMissionTO[] arrayOf(int size) {
                return new WelFareMissionTO[size];
            }

            @Override
            public final WelFareMissionTO[] newArray(int size) {
                return new WelFareMissionTO[size];
            }
        };
    }

    public final long getMissionId() {
        return this.missionId;
    }

    private void setMissionId(long missionId) {
        this.missionId = missionId;
    }

    public final String getName() {
        return this.name;
    }

    private void setName(String name) {
        this.name = name;
    }

    public final int getType() {
        return this.type;
    }

    private void setType(int type) {
        this.type = type;
    }

    public final long getActivityId() {
        return this.activityId;
    }

    private void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public final int getActivityStatus() {
        return this.activityStatus;
    }

    // Sets the activity status to 1.
    public final void activate() {
        // This and setGold are the only public mutators; every other field is fixed once parsed or unparcelled.
        this.activityStatus = 1;
    }

    /**
     * Boxes the primitive, so the result is never null; an absent value comes back as 0.
     */
    public final Long getEndDate() {
        return Long.valueOf(this.endDate);
    }

    private void setEndDate(Long endDate) {
        // Unboxes endDate, so passing null throws NullPointerException.
        this.endDate = endDate.longValue();
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    private void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public final List<WelFareRewardTO> getRewardList() {
        return this.rewardList;
    }

    private void setRewardList(List<WelFareRewardTO> rewardList) {
        this.rewardList = rewardList;
    }

    public final String getMissionDes() {
        return this.missionDes;
    }

    private void setMissionDes(String missionDes) {
        this.missionDes = missionDes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is: long, string, int, long, int, long, string, typed list, string, string.
        // missionDes comes after the list, so the list must be fully read before it.
        super.writeToParcel(parcel, flags);
        parcel.writeLong(this.missionId);
        parcel.writeString(this.name);
        parcel.writeInt(this.type);
        parcel.writeLong(this.activityId);
        parcel.writeInt(this.activityStatus);
        parcel.writeLong(this.endDate);
        parcel.writeString(this.redirectUrl);
        parcel.writeTypedList(this.rewardList);
        parcel.writeString(this.missionDes);
        parcel.writeString(this.gold);
    }

    public WelFareMissionTO() {
    }

    /**
     * Reads mirror writeToParcel one for one. The two longs and two ints are interleaved, so a
     * swapped read would misassign values rather than fail.
     */
    protected WelFareMissionTO(Parcel parcel) {
        super(parcel);
        this.missionId = parcel.readLong();
        this.name = parcel.readString();
        this.type = parcel.readInt();
        this.activityId = parcel.readLong();
        this.activityStatus = parcel.readInt();
        this.endDate = parcel.readLong();
        this.redirectUrl = parcel.readString();
        // Rewards are rebuilt with WelFareRewardTO.CREATOR; a null list stays null.
        this.rewardList = parcel.createTypedArrayList(WelFareRewardTO.CREATOR);
        this.missionDes = parcel.readString();
        this.gold = parcel.readString();
    }

    public final String getGold() {
        return this.gold;
    }

    public final void setGold(String gold) {
        this.gold = gold;
    }
}
