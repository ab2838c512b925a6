/*
 * Pairs a lottery count with one nested lottery ad, from the JSON keys "lotteryNum" and "adv", and
 * carries both through a Parcel, count first and ad second. Only the ad has a public getter.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdLotteryTO implements Parcelable {
	
	/**
	 * 抽奖次数
	 */
	@SerializedName("lotteryNum")
	int lotteryNum;
	
	/**
	 * 抽奖广告
	 */
	@SerializedName("adv")
	AdLotteryInfoTO adInfo;

	private int getLotteryNum() {
		return lotteryNum;
	}

	private void setLotteryNum(int lotteryNum) {
		this.lotteryNum = lotteryNum;
	}

	public final AdLotteryInfoTO getAdInfo() {
		return adInfo;
	}

	private void setAdInfo(AdLotteryInfoTO adInfo) {
		this.adInfo = adInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.lotteryNum);
		// writeParcelable also records the nested object's class name, which the matching
		// readParcelable uses to rebuild it.
		dest.writeParcelable(this.adInfo, flags);
	}

	public AdLotteryTO() {
		super();
	}

	protected AdLotteryTO(Parcel in) {
		this.lotteryNum = in.readInt();
		// Reads the ad with AdLotteryInfoTO's class loader; an ad that was null when written comes
		// back null.
		this.adInfo = in.readParcelable(AdLotteryInfoTO.class.getClassLoader());
	}

	public static final Creator<AdLotteryTO> CREATOR = new Creator<AdLotteryTO>() {
		@Override
		public AdLotteryTO createFromParcel(Parcel source) {
			return new AdLotteryTO(source);
		}

		@Override
		public AdLotteryTO[] newArray(int size) {
			return new AdLotteryTO[size];
		}
	};
}
