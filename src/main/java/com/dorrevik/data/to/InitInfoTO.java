package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The init reply: the SDK's settings, message types, announcement, background pictures,
 * third-party login and register options, adverts and the version on offer.
 */
public class InitInfoTO extends BaseTO {

    /**
     * Kept as the string the server sends, not parsed into a number.
     */
    @SerializedName("db_version")
    String dbVersion;

    @SerializedName("vip_privilege_update_time")
    long vipPrivilegeUpdateTime;

    @SerializedName("fake_imei")
    String fakeImei;

    /**
     * Booleans travel in the parcel as one byte each, 1 for true.
     */
    @SerializedName("pkg_sig_valid")
    boolean pkgSigValid;

    @SerializedName("msg_frequency")
    int msgFrequency;

    @SerializedName("ann_frequency")
    int annFrequency;

    @SerializedName("url_frequency")
    int urlFrequency;

    @SerializedName("username_min")
    int usernameMin;

    @SerializedName("username_max")
    int usernameMax;

    @SerializedName("password_min")
    int passwordMin;

    @SerializedName("password_max")
    int passwordMax;

    @SerializedName("allow_chinese")
    boolean allowChinese;

    @SerializedName("need_certification")
    boolean needCertification;

    /**
     * Both URL fields are kept as single strings, exactly as the server sends them.
     */
    @SerializedName("netcheck_urls")
    String netcheckUrls;

    @SerializedName("report_urls")
    String reportUrls;

    @SerializedName("msg_types")
    List<MsgTypeTo> msgTypes;

    /**
     * A MessageTO, so it has BaseTO fields too. They stay 0 or null unless the nested JSON holds
     * msg_code or msg_desc.
     */
    @SerializedName("announcement")
    MessageTO announcement;

    @SerializedName("bg_image")
    BgImageTo bgImage;

    @SerializedName("third_logins")
    List<ThirdLoginTO> thirdLogins;

    @SerializedName("third_regists")
    List<ThirdRegistTO> thirdRegists;

    @SerializedName("advs")
    List<AdvTO> advs;

    @SerializedName("upgrade")
    UpgradeTO upgrade;

    /**
     * Gson fills this through the no-arg constructor, and a missing key leaves its field 0, false
     * or null.
     */
    public InitInfoTO() {
    }

    /**
     * The twenty-two fields follow BaseTO's in exactly the order writeToParcel writes them;
     * inserting a field means adding it at the same spot on both sides.
     */
    protected InitInfoTO(Parcel in) {
        super(in);
        this.dbVersion = in.readString();
        this.vipPrivilegeUpdateTime = in.readLong();
        this.fakeImei = in.readString();
        // Any nonzero byte reads as true.
        this.pkgSigValid = in.readByte() != 0;
        this.msgFrequency = in.readInt();
        this.annFrequency = in.readInt();
        this.urlFrequency = in.readInt();
        this.usernameMin = in.readInt();
        this.usernameMax = in.readInt();
        this.passwordMin = in.readInt();
        this.passwordMax = in.readInt();
        this.allowChinese = in.readByte() != 0;
        this.needCertification = in.readByte() != 0;
        this.netcheckUrls = in.readString();
        this.reportUrls = in.readString();
        // Lists written as null come back null, not empty.
        this.msgTypes = in.createTypedArrayList(MsgTypeTo.CREATOR);
        // Each nested object needs its class's loader, and a null one comes back null.
        this.announcement = in.readParcelable(MessageTO.class.getClassLoader());
        this.bgImage = in.readParcelable(BgImageTo.class.getClassLoader());
        this.thirdLogins = in.createTypedArrayList(ThirdLoginTO.CREATOR);
        this.thirdRegists = in.createTypedArrayList(ThirdRegistTO.CREATOR);
        this.advs = in.createTypedArrayList(AdvTO.CREATOR);
        this.upgrade = in.readParcelable(UpgradeTO.class.getClassLoader());
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public long getVipPrivilegeUpdateTime() {
        return vipPrivilegeUpdateTime;
    }

    public String getFakeImei() {
        return fakeImei;
    }

    public boolean getPkgSigValid() {
        return pkgSigValid;
    }

    public int getMsgFrequency() {
        return msgFrequency;
    }

    public int getAnnFrequency() {
        return annFrequency;
    }

    public int getUrlFrequency() {
        return urlFrequency;
    }

    public int getUsernameMin() {
        return usernameMin;
    }

    public int getUsernameMax() {
        return usernameMax;
    }

    public int getPasswordMin() {
        return passwordMin;
    }

    public int getPasswordMax() {
        return passwordMax;
    }

    public boolean getAllowChinese() {
        return allowChinese;
    }

    public boolean getNeedCertification() {
        return needCertification;
    }

    public String getNetcheckUrls() {
        return netcheckUrls;
    }

    public String getReportUrls() {
        return reportUrls;
    }

    public List<MsgTypeTo> getMsgTypes() {
        return msgTypes;
    }

    public MessageTO getAnnouncement() {
        return announcement;
    }

    public BgImageTo getBgImage() {
        return bgImage;
    }

    public List<ThirdLoginTO> getThirdLogins() {
        return thirdLogins;
    }

    public List<ThirdRegistTO> getThirdRegists() {
        return thirdRegists;
    }

    public List<AdvTO> getAdvs() {
        return advs;
    }

    public UpgradeTO getUpgrade() {
        return upgrade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base status fields are written first to match super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.dbVersion);
        dest.writeLong(this.vipPrivilegeUpdateTime);
        dest.writeString(this.fakeImei);
        dest.writeByte(this.pkgSigValid ? (byte) 1 : (byte) 0);
        dest.writeInt(this.msgFrequency);
        dest.writeInt(this.annFrequency);
        dest.writeInt(this.urlFrequency);
        dest.writeInt(this.usernameMin);
        dest.writeInt(this.usernameMax);
        dest.writeInt(this.passwordMin);
        dest.writeInt(this.passwordMax);
        dest.writeByte(this.allowChinese ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needCertification ? (byte) 1 : (byte) 0);
        dest.writeString(this.netcheckUrls);
        dest.writeString(this.reportUrls);
        dest.writeTypedList(this.msgTypes);
        dest.writeParcelable(this.announcement, flags);
        dest.writeParcelable(this.bgImage, flags);
        dest.writeTypedList(this.thirdLogins);
        dest.writeTypedList(this.thirdRegists);
        dest.writeTypedList(this.advs);
        dest.writeParcelable(this.upgrade, flags);
    }

    public static final Parcelable.Creator<InitInfoTO> CREATOR = new Parcelable.Creator<InitInfoTO>() {
        @Override
        public InitInfoTO createFromParcel(Parcel source) {
            return new InitInfoTO(source);
        }

        @Override
        public InitInfoTO[] newArray(int size) {
            return new InitInfoTO[size];
        }
    };
}
