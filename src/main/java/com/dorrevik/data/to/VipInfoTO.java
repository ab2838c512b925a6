/*
 * Holds a member's VIP profile as 23 Gson-bound fields and flattens them to a Parcel after the
 * BaseTO data. The profile covers level, points, gift, balance, lottery, voucher, wallet discount,
 * mission and sign-in values. writeToParcel and the Parcel constructor list the fields in one
 * identical order, mixing string, int, long and double. Any field that is added, removed or moved
 * must change in both lists together; otherwise every later read picks up the wrong bytes.
 * balance, lotteryCount and lotteryPrice are held as strings, not numbers.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <VIP信息>:
 *
 */
public class VipInfoTO extends BaseTO {

    /**
     * Gson binds this from "mid". Besides that, only the private accessors and the Parcel code
     * below touch it.
     */
    @SerializedName("mid")
    private String mid;
    /**
     * 当前vip等级
     */
    @SerializedName("vipLevel")
    private int vipLevel;
    /**
     * vip 会员状态
     */
    @SerializedName("vipStatus")
    private String vipStatus;
    /**
     * 当前vip积分
     */
    @SerializedName("vipPoint")
    private int vipPoint;
    /**
     * 下级vip积分
     */
    @SerializedName("nextLevelPoint")
    private int nextLevelPoint;
    /**
     * vip类型
     */
    @SerializedName("vipType")
    private String vipType;
    /**
     * 可领取礼包
     */
    @SerializedName("gift")
    private String gift;
    /**
     * 礼包url
     */
    @SerializedName("gift_url")
    private String giftUrl;
    /**
     * 余额
     */
    @SerializedName("balance")
    private String balance;
    /**
     * 充值url
     */
    @SerializedName("charge_url")
    private String chargeUrl;
    /**
     * 抽奖方式
     */
    @SerializedName("lottery_style")
    private int lotteryStyle;
    /**
     * 抽奖活动ID
     */
    @SerializedName("lottery_id")
    private long lotteryId;
    /**
     * 抽奖url
     */
    @SerializedName("lottery_url")
    private String lotteryUrl;
    /**
     * 抽奖次数
     */
    @SerializedName("lottery_count")
    private String lotteryCount;
    /**
     * 抽奖说明
     */
    @SerializedName("lottery_des")
    private String lotteryDes;
    /**
     * 代金券
     */
    @SerializedName("voucher")
    private int voucher;
    /**
     * 钱包折扣
     */
    @SerializedName("walletDiscount")
    private double walletDiscount;
    /**
     * 代表有多少条任务没有完成
     */
    @SerializedName("totalUnComplateMiss")
    private int totalUncompletedMiss;
    /**
     * 随机任务标题
     */
    @SerializedName("randomMissionTitle")
    private String randomMissionTitle;
    /**
     * 任务的url
     */
    @SerializedName("randomMissionUrl")
    private String randomMissionUrl;
    /**
     * 抽奖ID
     */
    @SerializedName("draw_id")
    private long drawId;
    /**
     * 抽奖价格
     */
    @SerializedName("lottery_price")
    private String lotteryPrice;

    /**
     * 签到字段
     */
    @SerializedName("sign_status")
    private int signStatus;

    /**
     * signStatus is the last value written and read, so it sits at the very end of the parcel.
     */
    public final int getSignStatus() {
        return signStatus;
    }

    private void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    /**
     * A private getter, so other classes cannot read mid directly.
     */
    private String getMid() {
        return mid;
    }

    private void setMid(String mid) {
        this.mid = mid;
    }

    public final int getVipLevel() {
        return vipLevel;
    }

    private void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * vipStatus and vipType are strings with only private getters, so neither is visible outside
     * this class.
     */
    private String getVipStatus() {
        return vipStatus;
    }

    private void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public final int getVipPoint() {
        return vipPoint;
    }

    private void setVipPoint(int vipPoint) {
        this.vipPoint = vipPoint;
    }

    public final int getNextLevelPoint() {
        return nextLevelPoint;
    }

    private void setNextLevelPoint(int nextLevelPoint) {
        this.nextLevelPoint = nextLevelPoint;
    }

    private String getVipType() {
        return vipType;
    }

    private void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public final String getGift() {
        return gift;
    }

    private void setGift(String gift) {
        this.gift = gift;
    }

    public final String getGiftUrl() {
        return giftUrl;
    }

    private void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    /**
     * Returns the raw string from the JSON. No parsing or formatting happens here.
     */
    public final String getBalance() {
        return balance;
    }

    private void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * The charge URL has no public getter, even though it is parcelled.
     */
    private String getChargeUrl() {
        return chargeUrl;
    }

    private void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
    }

    public final int getLotteryStyle() {
        return lotteryStyle;
    }

    private void setLotteryStyle(int lotteryStyle) {
        this.lotteryStyle = lotteryStyle;
    }

    /**
     * A long, so identifiers beyond the int range keep their value across both JSON and the
     * parcel.
     */
    public final long getLotteryId() {
        return lotteryId;
    }

    private void setLotteryId(long lotteryId) {
        this.lotteryId = lotteryId;
    }

    public final String getLotteryUrl() {
        return lotteryUrl;
    }

    private void setLotteryUrl(String lotteryUrl) {
        this.lotteryUrl = lotteryUrl;
    }

    /**
     * Like balance and lotteryPrice, this is a String rather than a number.
     */
    public final String getLotteryCount() {
        return lotteryCount;
    }

    private void setLotteryCount(String lotteryCount) {
        this.lotteryCount = lotteryCount;
    }

    /**
     * drawId is also a long and travels with writeLong and readLong, separately from lotteryId.
     */
    public final long getDrawId() {
        return drawId;
    }

    private void setDrawId(long drawId) {
        this.drawId = drawId;
    }

    public final String getLotteryDes() {
        return lotteryDes;
    }

    private void setLotteryDes(String lotteryDes) {
        this.lotteryDes = lotteryDes;
    }

    public final int getVoucher() {
        return voucher;
    }

    private void setVoucher(int voucher) {
        this.voucher = voucher;
    }

    /**
     * A double travels with writeDouble and readDouble, so a fractional value such as 0.95 comes
     * back unchanged.
     */
    public final double getWalletDiscount() {
        return walletDiscount;
    }

    private void setWalletDiscount(double walletDiscount) {
        this.walletDiscount = walletDiscount;
    }

    /**
     * The field is bound from the JSON key "totalUnComplateMiss". Renaming the field is harmless,
     * but changing the annotation's key would leave it at 0 after parsing.
     */
    public final int getTotalUncompletedMiss() {
        return totalUncompletedMiss;
    }

    private void setTotalUncompletedMiss(int totalUncompletedMiss) {
        this.totalUncompletedMiss = totalUncompletedMiss;
    }

    /**
     * randomMissionTitle and randomMissionUrl are written and read as a consecutive pair of
     * strings.
     */
    public final String getRandomMissionTitle() {
        return randomMissionTitle;
    }

    private void setRandomMissionTitle(String randomMissionTitle) {
        this.randomMissionTitle = randomMissionTitle;
    }

    public final String getRandomMissionUrl() {
        return randomMissionUrl;
    }

    private void setRandomMissionUrl(String randomMissionUrl) {
        this.randomMissionUrl = randomMissionUrl;
    }

    public final String getLotteryPrice() {
        return lotteryPrice;
    }

    private void setLotteryPrice(String lotteryPrice) {
        this.lotteryPrice = lotteryPrice;
    }

    public VipInfoTO() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, and the constructor's super(in) must consume them before mid is
        // read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mid);
        dest.writeInt(this.vipLevel);
        dest.writeString(this.vipStatus);
        dest.writeInt(this.vipPoint);
        dest.writeInt(this.nextLevelPoint);
        dest.writeString(this.vipType);
        dest.writeString(this.gift);
        dest.writeString(this.giftUrl);
        dest.writeString(this.balance);
        dest.writeString(this.chargeUrl);
        dest.writeInt(this.lotteryStyle);
        // lotteryId and drawId are eight-byte longs. Reading either one with readInt would
        // misalign every value after it.
        dest.writeLong(this.lotteryId);
        dest.writeString(this.lotteryUrl);
        dest.writeString(this.lotteryCount);
        dest.writeString(this.lotteryDes);
        dest.writeInt(this.voucher);
        // Must line up with readDouble at the same position in the constructor.
        dest.writeDouble(this.walletDiscount);
        dest.writeInt(this.totalUncompletedMiss);
        dest.writeString(this.randomMissionTitle);
        dest.writeString(this.randomMissionUrl);
        dest.writeLong(this.drawId);
        dest.writeString(this.lotteryPrice);
        dest.writeInt(this.signStatus);
    }

    /**
     * Mirrors writeToParcel with 23 reads of the same types in the same order, after the base
     * class's own read.
     */
    protected VipInfoTO(Parcel in) {
        super(in);
        this.mid = in.readString();
        this.vipLevel = in.readInt();
        this.vipStatus = in.readString();
        this.vipPoint = in.readInt();
        this.nextLevelPoint = in.readInt();
        this.vipType = in.readString();
        this.gift = in.readString();
        this.giftUrl = in.readString();
        this.balance = in.readString();
        this.chargeUrl = in.readString();
        this.lotteryStyle = in.readInt();
        // The long read here matches writeLong for lotteryId. The types must match at each
        // position, not only the order.
        this.lotteryId = in.readLong();
        this.lotteryUrl = in.readString();
        this.lotteryCount = in.readString();
        this.lotteryDes = in.readString();
        this.voucher = in.readInt();
        // Pairs with writeDouble for walletDiscount; any other read type would shift the rest of
        // the parcel.
        this.walletDiscount = in.readDouble();
        this.totalUncompletedMiss = in.readInt();
        this.randomMissionTitle = in.readString();
        this.randomMissionUrl = in.readString();
        this.drawId = in.readLong();
        this.lotteryPrice = in.readString();
        // Reads the last value; after it the Parcel position is just past this object's data.
        this.signStatus = in.readInt();
    }

    /**
     * Its place in the class body does not matter. Only its name and its public static modifiers
     * let the platform find it.
     */
    public static final Parcelable.Creator<VipInfoTO> CREATOR = new Parcelable.Creator<VipInfoTO>() {
        @Override
        public VipInfoTO createFromParcel(Parcel source) {
            return new VipInfoTO(source);
        }

        @Override
        public VipInfoTO[] newArray(int size) {
            return new VipInfoTO[size];
        }
    };
}
