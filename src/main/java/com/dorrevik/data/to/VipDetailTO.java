/*
 * Carries VIP level detail: a list of privilege entries, the svip string and two ints. Gson binds
 * them from JSON, and they are copied through a Parcel after the BaseTO data. The list travels as
 * a typed list whose elements are rebuilt through VipPrivilegeTO.CREATOR. So that class's read and
 * write order must also stay in step with this one.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <Vip等级的详细信息数据>:
 *
 */
public class VipDetailTO extends BaseTO {

    /**
     * Vip领取礼包信息
     */
    @SerializedName("vipInfo")
    private List<VipPrivilegeTO> vipInfo;
    @SerializedName("svip")
    private String svip;
    /**
     * svip等级
     */
    @SerializedName("svipGrade")
    private int svipGrade;
    /**
     * 最低积分
     */
    @SerializedName("leastPoint")
    private int leastPoint;

    public final List<VipPrivilegeTO> getVipInfo() {
        return vipInfo;
    }

    private void setVipInfo(List<VipPrivilegeTO> vipInfo) {
        this.vipInfo = vipInfo;
    }

    private String getSvip() {
        return svip;
    }

    private void setSvip(String svip) {
        this.svip = svip;
    }

    public final int getSvipGrade() {
        return svipGrade;
    }

    private void setSvipGrade(int svipGrade) {
        this.svipGrade = svipGrade;
    }

    public final int getLeastPoint() {
        return leastPoint;
    }

    private void setLeastPoint(int leastPoint) {
        this.leastPoint = leastPoint;
    }

    public static final Parcelable.Creator<VipDetailTO> CREATOR = new Parcelable.Creator<VipDetailTO>() {
        @Override
        public VipDetailTO createFromParcel(Parcel source) {
            return new VipDetailTO(source);
        }

        @Override
        public VipDetailTO[] newArray(int size) {
            return new VipDetailTO[size];
        }
    };

    public VipDetailTO() {
    }

    protected VipDetailTO(Parcel in) {
        super(in);
        // createTypedArrayList reads the count written by writeTypedList and calls the element
        // CREATOR once per entry. A null list was written as -1 and comes back as null. An empty
        // list comes back as a new empty ArrayList.
        this.vipInfo = in.createTypedArrayList(VipPrivilegeTO.CREATOR);
        this.svip = in.readString();
        this.svipGrade = in.readInt();
        this.leastPoint = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each element is written through its own writeToParcel, after a marker that says whether
        // the element is present. So null elements survive the round trip.
        dest.writeTypedList(this.vipInfo);
        dest.writeString(this.svip);
        dest.writeInt(this.svipGrade);
        dest.writeInt(this.leastPoint);
    }
}
