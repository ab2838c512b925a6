/*
 * Holds one lottery ad that Gson fills from JSON keys such as "id", "pic" and "lotteryStyle", and
 * moves it across a Parcel. Only the ad ID, lottery style and rule description have public
 * getters; every other accessor is private. Those other fields are filled only by Gson's
 * reflection or by the Parcel constructor. writeToParcel and the Parcel constructor handle the
 * nine fields in one fixed order, which both must keep.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdLotteryInfoTO implements Parcelable {
    /**
     * 广告ID
     */
    @SerializedName("id")
    long adId;

    /**
     * 广告标题
     */
    @SerializedName("title")
    String title;

    /**
     * 广告图片
     */
    @SerializedName("pic")
    String picUrl;

    /**
     * 链接URL
     */
    @SerializedName("url")
    String url;

    /**
     * 触发时机
     */
    @SerializedName("triggerPoint")
    int triggerPoint;

    /**
     * 应用链接
     */
    @SerializedName("appUrl")
    String appUrl;

    /**
     * 抽奖类型
     */
    @SerializedName("lotteryStyle")
    int lotteryStyle;

    /**
     * 抽奖活动ID
     */
    @SerializedName("lotteryId")
    int lotteryId;

    /**
     * 规则描述
     */
    @SerializedName("lotteryRuleDesc")
    String lotteryRuleDesc;

    /**
     * Gson can use this no-argument constructor; until it runs, numbers stay 0 and strings stay
     * null.
     */
    public AdLotteryInfoTO() {
    }

    public final long getAdId() {
        return adId;
    }

    private void setAdId(long adId) {
        this.adId = adId;
    }

    private String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private String getPicUrl() {
        return picUrl;
    }

    private void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    private String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    private int getTriggerPoint() {
        return triggerPoint;
    }

    private void setTriggerPoint(int triggerPoint) {
        this.triggerPoint = triggerPoint;
    }

    private String getAppUrl() {
        return appUrl;
    }

    private void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public final int getLotteryStyle() {
        return lotteryStyle;
    }

    private void setLotteryStyle(int lotteryStyle) {
        this.lotteryStyle = lotteryStyle;
    }

    private int getLotteryId() {
        return lotteryId;
    }

    private void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public final String getLotteryRuleDesc() {
        return lotteryRuleDesc;
    }

    private void setLotteryRuleDesc(String lotteryRuleDesc) {
        this.lotteryRuleDesc = lotteryRuleDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly. A Parcel stores no field names, so
        // one mismatch shifts every value after it.
        dest.writeLong(this.adId);
        dest.writeString(this.title);
        dest.writeString(this.picUrl);
        dest.writeString(this.url);
        dest.writeInt(this.triggerPoint);
        dest.writeString(this.appUrl);
        dest.writeInt(this.lotteryStyle);
        dest.writeInt(this.lotteryId);
        dest.writeString(this.lotteryRuleDesc);
    }

    /**
     * Reads in the order writeToParcel wrote; a string that was null when written comes back null.
     */
    protected AdLotteryInfoTO(Parcel in) {
        this.adId = in.readLong();
        this.title = in.readString();
        this.picUrl = in.readString();
        this.url = in.readString();
        this.triggerPoint = in.readInt();
        this.appUrl = in.readString();
        this.lotteryStyle = in.readInt();
        this.lotteryId = in.readInt();
        this.lotteryRuleDesc = in.readString();
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<AdLotteryInfoTO> CREATOR = new Creator<AdLotteryInfoTO>() {
        @Override
        public AdLotteryInfoTO createFromParcel(Parcel source) {
            return new AdLotteryInfoTO(source);
        }

        @Override
        public AdLotteryInfoTO[] newArray(int size) {
            return new AdLotteryInfoTO[size];
        }
    };
}
