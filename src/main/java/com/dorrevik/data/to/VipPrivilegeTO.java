/*
 * Describes one VIP gift or privilege entry: six strings bound from JSON and copied through a
 * Parcel after the BaseTO data. VipDetailTO parcels a list of these. So the element layout written
 * here is what its createTypedArrayList call reads back through CREATOR.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <Vip的礼包信息>:
 *
 */
public class VipPrivilegeTO extends BaseTO {

    /**
     * Held as a String; if the JSON sends a number, Gson stores its text form.
     */
    @SerializedName("id")
    private String id;
    /**
     * 领取名称
     */
    @SerializedName("name")
    private String name;
    /**
     * 礼包的图片地址
     */
    @SerializedName("icon")
    private String icon;
    /**
     * 领取礼包的地址
     */
    @SerializedName("url")
    private String url;
    /**
     * 详细描述
     */
    @SerializedName("describe")
    private String describe;
    /**
     * 广告图片
     */
    @SerializedName("adPic")
    private String adPic;

    /**
     * id, name, icon, url and describe have public final getters, while adPic does not.
     */
    public final String getId() {
        return id;
    }

    private void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    public final String getIcon() {
        return icon;
    }

    private void setIcon(String icon) {
        this.icon = icon;
    }

    public final String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    public final String getDescribe() {
        return describe;
    }

    private void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * A private getter, so other classes cannot read adPic directly even though it is parcelled.
     */
    private String getAdPic() {
        return adPic;
    }

    private void setAdPic(String adPic) {
        this.adPic = adPic;
    }

    /**
     * VipDetailTO passes this CREATOR to createTypedArrayList. So it builds each list element as
     * well as standalone instances.
     */
    public static final Parcelable.Creator<VipPrivilegeTO> CREATOR = new Parcelable.Creator<VipPrivilegeTO>() {
        @Override
        public VipPrivilegeTO createFromParcel(Parcel source) {
            return new VipPrivilegeTO(source);
        }

        @Override
        public VipPrivilegeTO[] newArray(int size) {
            return new VipPrivilegeTO[size];
        }
    };

    public VipPrivilegeTO() {
    }

    /**
     * All six values are strings, and a null written by writeString comes back as null here.
     */
    protected VipPrivilegeTO(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.url = in.readString();
        this.describe = in.readString();
        this.adPic = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base data first, then the six strings in the order the constructor reads
        // them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.url);
        dest.writeString(this.describe);
        dest.writeString(this.adPic);
    }
}
