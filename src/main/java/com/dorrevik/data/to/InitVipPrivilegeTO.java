/*
 * Bundles two lists of VipDetailTO entries and one VipInfoTO, parsed by Gson from vipPrivilege,
 * svipPrivilege and vipInfo, and makes the bundle Parcelable. Outside code reads the three fields
 * only through getters. The lists are flattened through VipDetailTO's own Parcelable support,
 * while vipInfo is written together with its class name so that readParcelable can rebuild it.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 解析用户特权数据信息
 * @ClassName: InitVipPrivilegeTO
 *
 */
public class InitVipPrivilegeTO extends BaseTO {
    /**
     * vip的特权 
     */
    @SerializedName("vipPrivilege")
    private List<VipDetailTO> vipPrivilege;
    /** 超级vip的特权 */
    @SerializedName("svipPrivilege")
    private List<VipDetailTO> svipPrivilege;
    /** 当前用户的vip信息 */
    @SerializedName("vipInfo")
    private VipInfoTO vipInfo;

    public final List<VipDetailTO> getVipPrivilege() {
        return vipPrivilege;
    }

    @SuppressWarnings("unused")
    private void setVipPrivilege(List<VipDetailTO> vipPrivilege) {
        this.vipPrivilege = vipPrivilege;
    }

    public final List<VipDetailTO> getSvipPrivilege() {
        return svipPrivilege;
    }

    @SuppressWarnings("unused")
    private void setSvipPrivilege(List<VipDetailTO> svipPrivilege) {
        this.svipPrivilege = svipPrivilege;
    }

    /**
     * The logged-in member's level and points; null when the call was made without a member.
     */
    public final VipInfoTO getVipInfo() {
        return vipInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a -1 count, and createTypedArrayList reads it back as null,
        // not as an empty list.
        dest.writeTypedList(vipPrivilege);
        dest.writeTypedList(svipPrivilege);
        // writeParcelable records the class name before the object. For that reason the
        // constructor passes a class loader that can find VipInfoTO. A null vipInfo round-trips as
        // null.
        dest.writeParcelable(vipInfo, flags);
    }

    public InitVipPrivilegeTO() {
        super();
    }

    protected InitVipPrivilegeTO(Parcel in) {
        super(in);
        this.vipPrivilege = in.createTypedArrayList(VipDetailTO.CREATOR);
        this.svipPrivilege = in.createTypedArrayList(VipDetailTO.CREATOR);
        this.vipInfo = in.readParcelable(VipInfoTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<InitVipPrivilegeTO> CREATOR = new Parcelable.Creator<InitVipPrivilegeTO>() {
        @Override
        public InitVipPrivilegeTO createFromParcel(Parcel source) {
            return new InitVipPrivilegeTO(source);
        }

        @Override
        public InitVipPrivilegeTO[] newArray(int size) {
            return new InitVipPrivilegeTO[size];
        }
    };
}
