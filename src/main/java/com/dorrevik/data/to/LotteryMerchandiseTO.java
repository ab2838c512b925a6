/*
 * Describes one lottery item, parsed by Gson from JSON keys of the same names, except that id
 * lands in merchandiseId. The item has a category, description, image, name, price and money
 * amounts, storage and usage counts, status, specification, operater, and created and updated
 * times. It implements Parcelable directly, and writeToParcel writes all fourteen fields in
 * declaration order, which the Parcel constructor reads back in that same order. Only getCategory,
 * getMerchandiseId and getImage are public, while the package-private fields stay readable within
 * this package.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName: LotteryMerchandiseTO
 * @Description:福利道具信息
 */
public class LotteryMerchandiseTO implements Parcelable {

    /** 福利道具类型 */
    @SerializedName("category")
    String category;
    /** 创建时间 */
    @SerializedName("createdDate")
    long createdDate;
    /** 福利道具描述 */
    @SerializedName("description")
    String description;
    /** 福利道具的id */
    @SerializedName("id")
    long merchandiseId;
    /** 福利道具的图片 */
    @SerializedName("image")
    String image;
    /** 最后修改时间 */
    @SerializedName("lastUpdateDate")
    long lastUpdateDate;
    /** 福利道具的金额 */
    @SerializedName("money")
    long money;
    /** 福利道具名称 */
    @SerializedName("name")
    String name;
    /** 操作人 */
    @SerializedName("operater")
    String operater;
    /** 福利道具的价格 */
    @SerializedName("price")
    double price;
    /** 福利道具规格 */
    @SerializedName("specification")
    String specification;
    /** 福利道具的状态 */
    @SerializedName("status")
    String status;
    /** 道具的库存 */
    @SerializedName("storage")
    long storage;
    /** 道具的使用数量 */
    @SerializedName("usingCnt")
    long usingCnt;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings, longs and the one double are interleaved. Each write call must pair with a read
        // of the same type at the same position in the constructor.
        dest.writeString(this.category);
        dest.writeLong(this.createdDate);
        dest.writeString(this.description);
        dest.writeLong(this.merchandiseId);
        dest.writeString(this.image);
        dest.writeLong(this.lastUpdateDate);
        // money is a long while price is a double, so they use different write calls and cannot
        // swap places.
        dest.writeLong(this.money);
        dest.writeString(this.name);
        dest.writeString(this.operater);
        // price is the only double here, and writeDouble with readDouble keeps its full value,
        // fractions included.
        dest.writeDouble(this.price);
        dest.writeString(this.specification);
        dest.writeString(this.status);
        dest.writeLong(this.storage);
        dest.writeLong(this.usingCnt);
    }

    public LotteryMerchandiseTO() {
    }

    /**
     * Mirrors writeToParcel call for call. Adding a field means inserting a write and a read at
     * the same position in both methods.
     */
    protected LotteryMerchandiseTO(Parcel in) {
        this.category = in.readString();
        this.createdDate = in.readLong();
        this.description = in.readString();
        this.merchandiseId = in.readLong();
        this.image = in.readString();
        this.lastUpdateDate = in.readLong();
        this.money = in.readLong();
        this.name = in.readString();
        this.operater = in.readString();
        this.price = in.readDouble();
        this.specification = in.readString();
        this.status = in.readString();
        this.storage = in.readLong();
        this.usingCnt = in.readLong();
    }

    /**
     * Android looks up this public static CREATOR to rebuild items and arrays of items from a
     * Parcel.
     */
    public static final Parcelable.Creator<LotteryMerchandiseTO> CREATOR = new Parcelable.Creator<LotteryMerchandiseTO>() {
        public LotteryMerchandiseTO createFromParcel(Parcel source) {
            return new LotteryMerchandiseTO(source);
        }

        public LotteryMerchandiseTO[] newArray(int size) {
            // Returns an array of nulls for the Parcel code to fill.
            return new LotteryMerchandiseTO[size];
        }
    };

    /*get and set*/
    public final String getCategory() {
        return category;
    }

    private void setCategory(String category) {
        this.category = category;
    }

    private long getCreatedDate() {
        return createdDate;
    }

    private void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    private String getDescription() {
        return description;
    }

    private void setDescription(String description) {
        this.description = description;
    }

    public final long getMerchandiseId() {
        // Holds the JSON id value, and stays 0 when the key is missing.
        return merchandiseId;
    }

    private void setMerchandiseId(long merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public final String getImage() {
        return image;
    }

    private void setImage(String image) {
        this.image = image;
    }

    private long getLastUpdateDate() {
        return lastUpdateDate;
    }

    private void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    private long getMoney() {
        return money;
    }

    private void setMoney(long money) {
        this.money = money;
    }

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private String getOperater() {
        return operater;
    }

    private void setOperater(String operater) {
        this.operater = operater;
    }

    private double getPrice() {
        return price;
    }

    private void setPrice(double price) {
        this.price = price;
    }

    private String getSpecification() {
        return specification;
    }

    private void setSpecification(String specification) {
        this.specification = specification;
    }

    private String getStatus() {
        return status;
    }

    private void setStatus(String status) {
        this.status = status;
    }

    private long getStorage() {
        return storage;
    }

    private void setStorage(long storage) {
        this.storage = storage;
    }

    private long getUsingCnt() {
        return usingCnt;
    }

    private void setUsingCnt(long usingCnt) {
        this.usingCnt = usingCnt;
    }
}
