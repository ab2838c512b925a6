/*
 * Gathers every welfare section of one reply into a single object: activities, fund, coin gift,
 * missions, gift packages, two VIP sections and coupons. Gson fills it from JSON, and each section
 * is parcelled as a nested Parcelable so Android can rebuild the right subclass. merge and
 * mergeEveryday only fill fields that are still null, so sections already present in this reply
 * are never replaced.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WelFareModel extends BaseTO {
    public static final Parcelable.Creator<WelFareModel> CREATOR;

    @SerializedName("activities")
    WelFareActionModelTO activities;
    @SerializedName("fund")
    WelFareFundModelTO fund;
    /**
     * The JSON key is gift, but the type is WelFareCoinModelTO; gift packages come from the
     * packages key instead.
     */
    @SerializedName("gift")
    WelFareCoinModelTO gift;
    @SerializedName("mission")
    WelFareMissionModelTO mission;
    @SerializedName("packages")
    WelFareGiftModelTO packages;
    /**
     * vipActivities and vipWelfare share one type. merge fills only vipWelfare, and mergeEveryday
     * fills only vipActivities.
     */
    @SerializedName("vipActivities")
    WelFareVipModelTO vipActivities;
    @SerializedName("vipWelfare")
    WelFareVipModelTO vipWelfare;
    @SerializedName("volume")
    WelFareCouponModelTO volume;

    static {
        CREATOR = new Parcelable.Creator<WelFareModel>() {
            private static WelFareModel fromParcel(Parcel parcel) {
                return new WelFareModel(parcel);
            }

            @Override
            public final WelFareModel createFromParcel(Parcel parcel) {
                return new WelFareModel(parcel);
            }

            private static WelFareModel[] arrayOf(int size) {
                return new WelFareModel[size];
            }

            @Override
            public final WelFareModel[] newArray(int size) {
                return new WelFareModel[size];
            }
        };
    }

    public final WelFareActionModelTO getActivities() {
        return this.activities;
    }

    public final void setActivities(WelFareActionModelTO welFareActionModelTO) {
        this.activities = welFareActionModelTO;
    }

    public final WelFareFundModelTO getFund() {
        return this.fund;
    }

    public final void setFund(WelFareFundModelTO welFareFundModelTO) {
        this.fund = welFareFundModelTO;
    }

    public final WelFareMissionModelTO getMission() {
        return this.mission;
    }

    public final void setMission(WelFareMissionModelTO welFareMissionModelTO) {
        this.mission = welFareMissionModelTO;
    }

    public final WelFareGiftModelTO getPackages() {
        return this.packages;
    }

    public final void setPackages(WelFareGiftModelTO welFareGiftModelTO) {
        this.packages = welFareGiftModelTO;
    }

    public final WelFareVipModelTO getVipActivities() {
        return this.vipActivities;
    }

    public final void setVipActivities(WelFareVipModelTO welFareVipModelTO) {
        this.vipActivities = welFareVipModelTO;
    }

    public final WelFareVipModelTO getVipWelfare() {
        return this.vipWelfare;
    }

    public final void setVipWelfare(WelFareVipModelTO welFareVipModelTO) {
        this.vipWelfare = welFareVipModelTO;
    }

    public final WelFareCouponModelTO getVolume() {
        return this.volume;
    }

    /**
     * The section setters are public, so callers can replace a section outright, unlike merge,
     * which never overwrites one.
     */
    public final void setVolume(WelFareCouponModelTO welFareCouponModelTO) {
        this.volume = welFareCouponModelTO;
    }

    public final WelFareCoinModelTO getGift() {
        return this.gift;
    }

    public final void setGift(WelFareCoinModelTO welFareCoinModelTO) {
        this.gift = welFareCoinModelTO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // writeParcelable records each section's class name before its data, so readParcelable can
        // find the matching CREATOR. A null section is written as null and read back as null.
        parcel.writeParcelable(this.activities, flags);
        parcel.writeParcelable(this.fund, flags);
        parcel.writeParcelable(this.mission, flags);
        parcel.writeParcelable(this.packages, flags);
        parcel.writeParcelable(this.vipActivities, flags);
        parcel.writeParcelable(this.vipWelfare, flags);
        parcel.writeParcelable(this.volume, flags);
        // gift is written last even though it is declared third. The constructor reads it last
        // too, and the two orders must stay identical.
        parcel.writeParcelable(this.gift, flags);
    }

    public WelFareModel() {
    }

    protected WelFareModel(Parcel parcel) {
        super(parcel);
        // Each read passes a class loader that resolves the class name written by writeParcelable,
        // so the right subclass's CREATOR is used.
        this.activities = parcel.readParcelable(WelFareActionModelTO.class.getClassLoader());
        this.fund = parcel.readParcelable(WelFareFundModelTO.class.getClassLoader());
        this.mission = parcel.readParcelable(WelFareMissionModelTO.class.getClassLoader());
        this.packages = parcel.readParcelable(WelFareGiftModelTO.class.getClassLoader());
        this.vipActivities = parcel.readParcelable(WelFareVipModelTO.class.getClassLoader());
        this.vipWelfare = parcel.readParcelable(WelFareVipModelTO.class.getClassLoader());
        this.volume = parcel.readParcelable(WelFareCouponModelTO.class.getClassLoader());
        this.gift = parcel.readParcelable(WelFareCoinModelTO.class.getClassLoader());
    }

    /**
     * Takes a section of an earlier reply where this reply has none of its kind (a VIP section
     * fills the VIP card; the everyday offer goes through mergeEveryday).
     */
    public final void merge(WelFareModelTO module) {
        // Branches are tried in order, and each assigns only when its field is still null, so no
        // section already present is replaced. A null module matches no instanceof and leaves the
        // model unchanged.
        if (module instanceof WelFareActionModelTO && this.activities == null) {
            this.activities = (WelFareActionModelTO) module;
        } else if (module instanceof WelFareFundModelTO && this.fund == null) {
            this.fund = (WelFareFundModelTO) module;
        } else if (module instanceof WelFareCoinModelTO && this.gift == null) {
            this.gift = (WelFareCoinModelTO) module;
        } else if (module instanceof WelFareMissionModelTO && this.mission == null) {
            this.mission = (WelFareMissionModelTO) module;
        } else if (module instanceof WelFareGiftModelTO && this.packages == null) {
            this.packages = (WelFareGiftModelTO) module;
        } else if (module instanceof WelFareVipModelTO && this.vipWelfare == null) {
            this.vipWelfare = (WelFareVipModelTO) module;
        } else if (module instanceof WelFareCouponModelTO && this.volume == null) {
            this.volume = (WelFareCouponModelTO) module;
        }
    }

    /** Takes the everyday offer of an earlier reply where this reply has none. */
    public final void mergeEveryday(WelFareVipModelTO everyday) {
        // If everyday is null, a missing vipActivities stays null, and an existing one is never
        // overwritten.
        if (this.vipActivities == null) {
            this.vipActivities = everyday;
        }
    }
}
