/*
 * Holds one lottery reward record that Gson fills from JSON through the @SerializedName keys and
 * that Android can pass between components as a Parcelable. writeToParcel and the protected Parcel
 * constructor move the twelve fields in one fixed order: primitives and strings inline, and the
 * merchandise and award objects as nested Parcelables. CREATOR hands an incoming Parcel to that
 * constructor. Only merchandise, award, the two URLs and winnerResultId have public getters; the
 * setters and the remaining getters are private.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LotteryRewardInfoTO implements Parcelable {
    @SerializedName("id")
    long id;
    /**
     * The JSON key "pf" fills platform, so renaming the field leaves the wire format alone, but
     * editing the annotation changes it.
     */
    @SerializedName("pf")
    int platform;
    @SerializedName("appId")
    int appId;
    @SerializedName("channelId")
    int channelId;
    @SerializedName("times")
    int times;
    /**
     * The JSON key "mid" fills memberId.
     */
    @SerializedName("mid")
    long memberId;
    @SerializedName("signature")
    String signature;
    @SerializedName("merchandise")
    LotteryMerchandiseTO merchandise;
    @SerializedName("award")
    LotteryAwardTO award;
    @SerializedName("chargeUrl")
    String chargeUrl;
    @SerializedName("missionUrl")
    String missionUrl;
    @SerializedName("winnerResultId")
    long winnerResultId;

    /**
     * Gson can build instances through this no-argument constructor, so any key missing from the
     * JSON leaves its field at 0 or null.
     */
    public LotteryRewardInfoTO() {
    }

    private long getId() {
        return id;
    }

    private void setId(long id) {
        this.id = id;
    }

    private int getPlatform() {
        return platform;
    }

    private void setPlatform(int platform) {
        this.platform = platform;
    }

    private int getAppId() {
        return appId;
    }

    private void setAppId(int appId) {
        this.appId = appId;
    }

    private int getChannelId() {
        return channelId;
    }

    private void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    private int getTimes() {
        return times;
    }

    private void setTimes(int times) {
        this.times = times;
    }

    private long getMemberId() {
        return memberId;
    }

    private void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    private String getSignature() {
        return signature;
    }

    private void setSignature(String signature) {
        this.signature = signature;
    }

    public final LotteryMerchandiseTO getMerchandise() {
        return merchandise;
    }

    private void setMerchandise(LotteryMerchandiseTO merchandise) {
        this.merchandise = merchandise;
    }

    public final LotteryAwardTO getAward() {
        return award;
    }

    private void setAward(LotteryAwardTO award) {
        this.award = award;
    }

    public final String getChargeUrl() {
        return chargeUrl;
    }

    private void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
    }

    public final String getMissionUrl() {
        return missionUrl;
    }

    private void setMissionUrl(String missionUrl) {
        this.missionUrl = missionUrl;
    }

    public final long getWinnerResultId() {
        return winnerResultId;
    }

    private void setWinnerResultId(long winnerResultId) {
        this.winnerResultId = winnerResultId;
    }

    /**
     * Returning 0 declares that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.platform);
        dest.writeInt(this.appId);
        dest.writeInt(this.channelId);
        dest.writeInt(this.times);
        dest.writeLong(this.memberId);
        dest.writeString(this.signature);
        // writeParcelable records the nested object's class name before its contents, and it also
        // accepts null.
        dest.writeParcelable(this.merchandise, flags);
        dest.writeParcelable(this.award, flags);
        dest.writeString(this.chargeUrl);
        dest.writeString(this.missionUrl);
        dest.writeLong(this.winnerResultId);
    }

    /**
     * Mirrors writeToParcel step for step; merchandise and award come back null when they were
     * written as null.
     */
    protected LotteryRewardInfoTO(Parcel in) {
        this.id = in.readLong();
        this.platform = in.readInt();
        this.appId = in.readInt();
        this.channelId = in.readInt();
        this.times = in.readInt();
        this.memberId = in.readLong();
        this.signature = in.readString();
        // Passing the nested type's class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.merchandise = in.readParcelable(LotteryMerchandiseTO.class.getClassLoader());
        this.award = in.readParcelable(LotteryAwardTO.class.getClassLoader());
        this.chargeUrl = in.readString();
        this.missionUrl = in.readString();
        this.winnerResultId = in.readLong();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object; newArray
     * supplies typed arrays for parcelled arrays.
     */
    public static final Parcelable.Creator<LotteryRewardInfoTO> CREATOR = new Parcelable.Creator<LotteryRewardInfoTO>() {
        @Override
        public LotteryRewardInfoTO createFromParcel(Parcel source) {
            return new LotteryRewardInfoTO(source);
        }

        @Override
        public LotteryRewardInfoTO[] newArray(int size) {
            return new LotteryRewardInfoTO[size];
        }
    };
}
