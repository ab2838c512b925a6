/*
 * Describes a single gift package: an id, a title, content, a type, a detail URL, a code and four
 * counters. Gson fills the fields from JSON, and the Parcel constructor reads back exactly what
 * writeToParcel wrote, starting with BaseTO's values. GiftState and GiftKind group int constants,
 * and no code in this class compares any field with them.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WelFareGiftTO extends BaseTO {
    /**
     * WelFareGiftModelTO passes this creator to createTypedArrayList to rebuild each element of
     * its packageList.
     */
    public static final Parcelable.Creator<WelFareGiftTO> CREATOR = new Parcelable.Creator<WelFareGiftTO>() {
        @Override
        public final WelFareGiftTO createFromParcel(Parcel parcel) {
            return new WelFareGiftTO(parcel);
        }

        @Override
        public final WelFareGiftTO[] newArray(int size) {
            return new WelFareGiftTO[size];
        }

        private static WelFareGiftTO[] arrayOf(int size) {
            return new WelFareGiftTO[size];
        }

        private static WelFareGiftTO fromParcel(Parcel parcel) {
            return new WelFareGiftTO(parcel);
        }
    };

    @SerializedName("code")
    String code;

    @SerializedName("content")
    String content;

    @SerializedName("detail_url")
    String detailUrl;

    /**
     * The four counters are separate server values, and nothing here keeps them consistent with
     * one another.
     */
    @SerializedName("reserve_count")
    int reserveCount;

    @SerializedName("surplus_count")
    int surplusCount;

    @SerializedName("title")
    String title;

    @SerializedName("total_count")
    int totalCount;

    @SerializedName("type")
    int type;

    @SerializedName("used_count")
    int usedCount;

    /**
     * Declared last but parcelled first, so the field order in the class has no bearing on the
     * parcel layout.
     */
    @SerializedName("id")
    long giftId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.giftId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.type);
        dest.writeString(this.detailUrl);
        dest.writeString(this.code);
        // The four counters are all ints, so reordering them here or in the constructor would not
        // throw. The numbers would quietly land in the wrong counters; for example, a total of 10
        // would be read back as the surplus.
        dest.writeInt(this.totalCount);
        dest.writeInt(this.surplusCount);
        dest.writeInt(this.reserveCount);
        dest.writeInt(this.usedCount);
    }

    public WelFareGiftTO() {
    }

    protected WelFareGiftTO(Parcel in) {
        super(in);
        this.giftId = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.type = in.readInt();
        this.detailUrl = in.readString();
        this.code = in.readString();
        this.totalCount = in.readInt();
        this.surplusCount = in.readInt();
        this.reserveCount = in.readInt();
        this.usedCount = in.readInt();
    }

    public final long getGiftId() {
        return this.giftId;
    }

    private void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public final String getTitle() {
        return this.title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    public final String getContent() {
        return this.content;
    }

    private void setContent(String content) {
        this.content = content;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Public, so type can be overwritten after parsing, and the change is carried by the next
     * writeToParcel.
     */
    public final void setType(int type) {
        this.type = type;
    }

    public final String getDetailUrl() {
        return this.detailUrl;
    }

    private void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * The getter name differs from the field and its setter, but it returns code as stored.
     */
    public final String getGiftCode() {
        return this.code;
    }

    private void setCode(String code) {
        this.code = code;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    private void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public final int getSurplusCount() {
        return this.surplusCount;
    }

    private void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    public final int getReserveCount() {
        return this.reserveCount;
    }

    private void setReserveCount(int reserveCount) {
        this.reserveCount = reserveCount;
    }

    public final int getUsedCount() {
        return this.usedCount;
    }

    private void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    /**
     * Plain int constants numbered 1 to 6. No field in this class is typed as, or checked against,
     * them.
     */
    public interface GiftState {
        public static final int first = 1;
        public static final int second = 2;
        public static final int third = 3;
        public static final int fourth = 4;
        public static final int fifth = 5;
        public static final int sixth = 6;
    }

    /**
     * Plain int constants numbered 1 to 4, defined the same way as GiftState.
     */
    public interface GiftKind {
        public static final int first = 1;
        public static final int second = 2;
        public static final int third = 3;
        public static final int fourth = 4;
    }
}
