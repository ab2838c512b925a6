/*
 * Response object that adds one AdLotteryTO, read from the JSON key "data", to the BaseTO fields
 * and carries it through a Parcel. writeToParcel writes the BaseTO part first and then the nested
 * object. The Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdLotteryDataTO extends BaseTO {

    /**
     * 数据
     */
    @SerializedName("data")
    AdLotteryTO data;

    public final AdLotteryTO getData() {
        return data;
    }

    private void setData(AdLotteryTO data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(data, flags);
    }

    public AdLotteryDataTO() {
        super();
    }

    protected AdLotteryDataTO(Parcel in) {
        super(in);
        // The class loader of AdLotteryTO lets the Parcel find the nested type when it rebuilds
        // it.
        this.data = in.readParcelable(AdLotteryTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdLotteryDataTO> CREATOR = new Parcelable.Creator<AdLotteryDataTO>() {
        @Override
        public AdLotteryDataTO createFromParcel(Parcel source) {
            return new AdLotteryDataTO(source);
        }

        @Override
        public AdLotteryDataTO[] newArray(int size) {
            return new AdLotteryDataTO[size];
        }
    };

}
