package com.dorrevik.data.to;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrevik.Dorrevik;
import com.dorrevik.db.DatabaseUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An account: the server's login reply, and a row of the account history (the user table).
 */
public class UserTO extends BaseTO {

    @SerializedName("mid")
    long mid;

    @SerializedName("token")
    String token;

    @SerializedName("username")
    String username;

    @SerializedName("nickname")
    String nickname;

    @SerializedName("last_login_time")
    long lastLoginTime;

    @SerializedName("is_fast")
    boolean fast;

    @SerializedName("encrypted_str_v4")
    String encryptedStrV4;

    @SerializedName("encrypted_str_v4_5")
    String encryptedStrV45;

    @SerializedName("avatar")
    String avatar;

    @SerializedName("ph")
    String ph;

    @SerializedName("last_login_type")
    int lastLoginType;

    @SerializedName("mobile")
    String mobile;

    /** The float menu's tabs, from the login reply. */
    @SerializedName("menus")
    List<DrogueMenuTo> menus;

    /** What the reply asks of the app: "login" when a registration logs the account in. */
    @SerializedName("action")
    String action;

    /** Set when the account is in a closed beta and needs a beta code to log in. */
    @SerializedName("close_test")
    CloseTestTO closeTest;
    /** The account's password, where the server hands one out (a third-party account's). */
    @SerializedName("password")
    String password;

    @SerializedName("login_name")
    String loginName;

    /** With code 2001: 2 asks for the GT check, any other value for a picture code. */
    @SerializedName("verify_type")
    int verifyType;

    @SerializedName("gt_verify")
    GtVerifyTO gtVerify;

    public UserTO() {
    }

    /**
     * The order must match writeToParcel field for field. fast travels as one byte: 1 for true, 0
     * for false.
     */
    protected UserTO(Parcel in) {
        super(in);
        this.mid = in.readLong();
        this.token = in.readString();
        this.username = in.readString();
        this.nickname = in.readString();
        this.lastLoginTime = in.readLong();
        this.fast = in.readByte() != 0;
        this.encryptedStrV4 = in.readString();
        this.encryptedStrV45 = in.readString();
        this.avatar = in.readString();
        this.ph = in.readString();
        this.lastLoginType = in.readInt();
        this.mobile = in.readString();
        this.password = in.readString();
        this.loginName = in.readString();
        this.verifyType = in.readInt();
        // Read with GtVerifyTO's class loader so its class resolves. A null written by
        // writeParcelable comes back as null.
        this.gtVerify = in.readParcelable(GtVerifyTO.class.getClassLoader());
    }

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public List<DrogueMenuTo> getMenus() {
        return menus;
    }

    public String getAction() {
        return action;
    }

    public CloseTestTO getCloseTest() {
        return closeTest;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public boolean isFast() {
        return fast;
    }

    public void setFast(boolean fast) {
        this.fast = fast;
    }

    public String getEncryptedStrV4() {
        return encryptedStrV4;
    }

    public void setEncryptedStrV4(String encryptedStrV4) {
        this.encryptedStrV4 = encryptedStrV4;
    }

    public String getEncryptedStrV45() {
        return encryptedStrV45;
    }

    public void setEncryptedStrV45(String encryptedStrV45) {
        this.encryptedStrV45 = encryptedStrV45;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPh() {
        return ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public int getLastLoginType() {
        return lastLoginType;
    }

    public void setLastLoginType(int lastLoginType) {
        this.lastLoginType = lastLoginType;
    }

    public String getPassword() {
        return password;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public GtVerifyTO getGtVerify() {
        return gtVerify;
    }

    /**
     * Saves the account in the account history, as the latest login.
     */
    public void persist() {
        // The time is set before saving, so the stored row and this object carry the same value,
        // which marks this account as the latest login.
        lastLoginTime = System.currentTimeMillis();
        DatabaseUtil db = DatabaseUtil.getInstance(Dorrevik.getContext());
        // When saveUser reports false, the existing row with this MID is updated in place instead.
        if (!db.saveUser(this)) {
            // Only the seven columns below change. The row's ENCRYPTED_STR_V4, ENCRYPTED_STR_V4_5
            // and PH keep what they held.
            ContentValues values = new ContentValues();
            values.put("TOKEN", token);
            values.put("USERNAME", username);
            values.put("NICKNAME", nickname);
            values.put("LAST_LOGIN_TIME", lastLoginTime);
            // SQLite has no boolean type, so the flag is stored as 1 or 0.
            values.put("IS_FAST", fast ? 1 : 0);
            values.put("AVATAR", avatar);
            values.put("LAST_LOGIN_TYPE", lastLoginType);
            // MID is matched as its decimal string, for example 123 as "123".
            db.updateUserRow(values, "MID=?", new String[]{Long.toString(mid)});
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads, starting with BaseTO's fields.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.mid);
        dest.writeString(this.token);
        dest.writeString(this.username);
        dest.writeString(this.nickname);
        dest.writeLong(this.lastLoginTime);
        dest.writeByte(this.fast ? (byte) 1 : (byte) 0);
        dest.writeString(this.encryptedStrV4);
        dest.writeString(this.encryptedStrV45);
        dest.writeString(this.avatar);
        dest.writeString(this.ph);
        dest.writeInt(this.lastLoginType);
        dest.writeString(this.mobile);
        dest.writeString(this.password);
        dest.writeString(this.loginName);
        dest.writeInt(this.verifyType);
        dest.writeParcelable(this.gtVerify, flags);
    }

    public static final Parcelable.Creator<UserTO> CREATOR = new Parcelable.Creator<UserTO>() {
        @Override
        public UserTO createFromParcel(Parcel source) {
            return new UserTO(source);
        }

        @Override
        public UserTO[] newArray(int size) {
            return new UserTO[size];
        }
    };

    /**
     * The params signed into PH: the bound phone number, so a typed phone finds its account.
     */
    public String[] getSignSource() {
        // A one-element array holding mobile. The element is null when the reply had no mobile.
        return new String[]{mobile};
    }

    /** The member type: 0 none; VipFragment shows the VIP levels for 1 and the SVIP levels for others. */
    @SerializedName("vip_type")
    int vipType;

    public int getVipType() {
        return vipType;
    }

    /** The member's VIP level and points, which VipFragment caches at login. */
    @SerializedName("vip_info")
    VipInfoTO vipInfo;

    public VipInfoTO getVipInfo() {
        return vipInfo;
    }
}
