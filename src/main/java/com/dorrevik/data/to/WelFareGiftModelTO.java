/*
 * Holds the gift-package section of the welfare reply: a description, a redirect URL, a total, a
 * list of WelFareGiftTO entries and the toKf value. Gson fills the fields from JSON. writeToParcel
 * and the Parcel constructor move them in one fixed order after WelFareModelTO's own values, and
 * each list element is handled by WelFareGiftTO.CREATOR.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelFareGiftModelTO extends WelFareModelTO {
    /**
     * Final and assigned once in the static block below. Android reads it by name to rebuild the
     * object.
     */
    public static final Parcelable.Creator<WelFareGiftModelTO> CREATOR;

    @SerializedName("des")
    String description;
    @SerializedName("packageList")
    List<WelFareGiftTO> packageList;
    @SerializedName("redirct_url")
    String redirectUrl;
    @SerializedName("to_kf")
    int toKf;
    /**
     * Parsed separately from packageList, and nothing here checks it against the list size.
     */
    @SerializedName("total")
    String total;

    static {
        CREATOR = new Parcelable.Creator<WelFareGiftModelTO>() {
            private static WelFareGiftModelTO fromParcel(Parcel parcel) {
                return new WelFareGiftModelTO(parcel);
            }

            @Override
            public final WelFareGiftModelTO createFromParcel(Parcel parcel) {
                return new WelFareGiftModelTO(parcel);
            }

            private static WelFareGiftModelTO[] arrayOf(int size) {
                return new WelFareGiftModelTO[size];
            }

            @Override
            public final WelFareGiftModelTO[] newArray(int size) {
                return new WelFareGiftModelTO[size];
            }
        };
    }

    /**
     * Private, so description is parcelled but not exposed to callers.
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

    public final String getTotal() {
        return this.total;
    }

    private void setTotal(String total) {
        this.total = total;
    }

    public final List<WelFareGiftTO> getPackageList() {
        return this.packageList;
    }

    private void setPackageList(List<WelFareGiftTO> packageList) {
        this.packageList = packageList;
    }

    public final int getToKf() {
        return this.toKf;
    }

    private void setToKf(int toKf) {
        this.toKf = toKf;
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
        parcel.writeString(this.total);
        // The typed list sits between total and toKf, so createTypedArrayList must read exactly
        // the entries written here before toKf can be read. A null list round-trips as null.
        parcel.writeTypedList(this.packageList);
        parcel.writeInt(this.toKf);
    }

    public WelFareGiftModelTO() {
    }

    protected WelFareGiftModelTO(Parcel parcel) {
        super(parcel);
        this.description = parcel.readString();
        this.redirectUrl = parcel.readString();
        this.total = parcel.readString();
        this.packageList = parcel.createTypedArrayList(WelFareGiftTO.CREATOR);
        this.toKf = parcel.readInt();
    }
}
