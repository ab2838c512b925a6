/*
 * Holds one page of site messages: the message list from "datas" plus the paging values
 * firstResult, pageNumber, pageSize, totalCount and totalPages. Gson fills them through the key
 * names on each field, and only the list has a public getter. writeToParcel writes the list as a
 * typed list followed by five ints. The Parcel constructor rebuilds the list with
 * SiteMessageDetailListTO.CREATOR and then reads the ints in the same order.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SiteMessageDetailTO extends BaseTO{
    /**
     * datas
     */
    @SerializedName("datas")
    private List<SiteMessageDetailListTO> detailList;
    /**
     * 首条记录位置
     */
    @SerializedName("firstResult")
    private int firstResult;
    /**
     * 页号
     */
    @SerializedName("pageNo")
    private int pageNumber;
    /**
     * 页大小
     */
    @SerializedName("pageSize")
    private int pageSize;
    /**
     * 总条数
     */
    @SerializedName("totalCount")
    private int totalCount;
    /**
     * 总页数
     */
    @SerializedName("totalPage")
    private int totalPages;

    /**
     * Returns the list object itself, not a copy; it is null when the JSON had no "datas" key or
     * when a null list was parcelled.
     */
    public final List<SiteMessageDetailListTO> getDetailList() {
        return detailList;
    }

    private void setDetailList(List<SiteMessageDetailListTO> detailList) {
        this.detailList = detailList;
    }

    private int getFirstResult() {
        return firstResult;
    }

    private void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    private int getPageNumber() {
        return pageNumber;
    }

    private void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    private int getPageSize() {
        return pageSize;
    }

    private void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private int getTotalCount() {
        return totalCount;
    }

    private void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    private int getTotalPages() {
        return totalPages;
    }

    private void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public String toString() {
        // Prints the list through each element's toString, and uses the JSON key names pageNo and
        // totalPage instead of the field names.
        return "SiteMessageDetailTO{" +
                "datas=" + detailList +
                ", firstResult=" + firstResult +
                ", pageNo=" + pageNumber +
                ", pageSize=" + pageSize +
                ", totalCount=" + totalCount +
                ", totalPage=" + totalPages +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element's own writeToParcel
        // output; a null list becomes a -1 count.
        dest.writeTypedList(this.detailList);
        dest.writeInt(this.firstResult);
        dest.writeInt(this.pageNumber);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.totalPages);
    }

    public SiteMessageDetailTO() {
    }

    protected SiteMessageDetailTO(Parcel in) {
        // createTypedArrayList reads that count and calls SiteMessageDetailListTO.CREATOR once per
        // element, returning null for a -1 count; it must come before the int reads because the
        // list was written first.
        this.detailList = in.createTypedArrayList(SiteMessageDetailListTO.CREATOR);
        this.firstResult = in.readInt();
        this.pageNumber = in.readInt();
        this.pageSize = in.readInt();
        this.totalCount = in.readInt();
        this.totalPages = in.readInt();
    }

    public static final Parcelable.Creator<SiteMessageDetailTO> CREATOR = new Parcelable.Creator<SiteMessageDetailTO>() {
        @Override
        public SiteMessageDetailTO createFromParcel(Parcel source) {
            return new SiteMessageDetailTO(source);
        }

        @Override
        public SiteMessageDetailTO[] newArray(int size) {
            return new SiteMessageDetailTO[size];
        }
    };
}
