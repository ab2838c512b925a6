/*
 * Carries the welfare data the server returns: Gson fills each field from the JSON key in its
 * @SerializedName, and the object then travels between Android components as a Parcelable. A
 * parcel holds BaseTO's state first, then this class's fields. writeToParcel and the Parcel
 * constructor must list those fields in one shared sequence, which is not declaration order:
 * signStatus and model follow chargeUrl. All setters are private, and so is getSignStatus, so
 * outside code only reads the other values through final getters.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
  * <p>功能描述:后台获取福利的所有事件到对象</p>
  */
public class WelFareTO extends BaseTO {

    /**
     * Written and read with writeFloat/readFloat, unlike the long and int amounts around it, so
     * its slot in the parcel is four bytes.
     */
    @SerializedName("charge_discount")
    float chargeDiscount;// 充值返利
    @SerializedName("gift")
    long gift;           // 礼金
    @SerializedName("gift_url")
    String giftUrl;      // 礼金点击URL
    @SerializedName("balance")
    long balance;        // 可用余额
    @SerializedName("charge_url")
    String chargeUrl;    // 充值点击
    @SerializedName("lottery_url")
    String lotteryUrl;   // 抽奖点击url
    @SerializedName("lottery_count")
    int lotteryCount;    // 抽奖次数
   
    /**
     * Parcelled like the rest, but its getter is private, so code outside this class cannot read
     * it.
     */
    @SerializedName("sign_status")
    int signStatus; //签到状态
    @SerializedName("draw_id")
    long drawId;//抽奖ID
    @SerializedName("lottery_id")
    long lotteryId;// 活动id
    /** 抽取类型 **/
    @SerializedName("lottery_style")
    int lotteryStyle;
    @SerializedName("lottery_des")
    String lotteryDes;//描述，限制标签
    @SerializedName("lottery_price")
    int lotteryPrice;// 原价。
    /**
     * Nested parcelable; writeParcelable records null as a marker, so a missing model comes back
     * as null, not as an empty object.
     */
    @SerializedName("model")
    WelFareModel model;// 签到的情况和签到的时间的记录

    @SerializedName("left_stat")
    long leftStat;       // 工具栏左侧统计
    @SerializedName("right_stat")
    long rightStat;      // 工具栏右侧统计
    @SerializedName("pending_value")
    long pendingValue;   // 待领取的福利值
    @SerializedName("entry_url")
    String entryUrl;     // 详情点击url
    @SerializedName("extra_url")
    String extraUrl;     // 帮助点击url
    @SerializedName("share_title")
    String shareTitle;
    @SerializedName("share_content")
    String shareContent;
    @SerializedName("share_image_url")
    String shareImageUrl;
    @SerializedName("share_url")
    String shareUrl;
    @SerializedName("share_extra")
    String shareExtra;

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<WelFareTO> CREATOR = new Parcelable.Creator<WelFareTO>() {

        public WelFareTO createFromParcel(Parcel source) {
            return new WelFareTO(source);
        }

        public WelFareTO[] newArray(int size) {
            return new WelFareTO[size];
        }
    };

    public WelFareTO() {
        super();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Calling super first puts BaseTO's data ahead of these fields, matching super(in) in the
     * constructor. Any field added here must be read at the same position there, or every later
     * read takes the wrong bytes.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.chargeDiscount);
        dest.writeLong(this.gift);
        dest.writeString(this.giftUrl);
        dest.writeLong(this.balance);
        dest.writeString(this.chargeUrl);
        dest.writeInt(this.signStatus);
        // The caller's flags are passed on so the nested model is written in the same context as
        // this object.
        dest.writeParcelable(this.model, flags);
        dest.writeString(this.lotteryUrl);
        dest.writeInt(this.lotteryCount);
        dest.writeLong(this.lotteryId);
        dest.writeInt(this.lotteryStyle);
        dest.writeString(this.lotteryDes);
        dest.writeLong(this.drawId);
        dest.writeInt(this.lotteryPrice);
        dest.writeLong(this.leftStat);
        dest.writeLong(this.rightStat);
        dest.writeLong(this.pendingValue);
        dest.writeString(this.entryUrl);
        dest.writeString(this.extraUrl);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareContent);
        dest.writeString(this.shareImageUrl);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareExtra);
    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, swapping the signStatus and
     * model reads would hand the int's bytes to readParcelable.
     */
    protected WelFareTO(Parcel in) {
        super(in);
        this.chargeDiscount = in.readFloat();
        this.gift = in.readLong();
        this.giftUrl = in.readString();
        this.balance = in.readLong();
        this.chargeUrl = in.readString();
        this.signStatus = in.readInt();
        // WelFareModel's class loader lets the nested object's CREATOR be found when the parcel is
        // read in another component.
        this.model = in.readParcelable(WelFareModel.class.getClassLoader());
        this.lotteryUrl = in.readString();
        this.lotteryCount = in.readInt();
        this.lotteryId = in.readLong();
        this.lotteryStyle = in.readInt();
        this.lotteryDes = in.readString();
        this.drawId = in.readLong();
        this.lotteryPrice = in.readInt();
        this.leftStat = in.readLong();
        this.rightStat = in.readLong();
        this.pendingValue = in.readLong();
        this.entryUrl = in.readString();
        this.extraUrl = in.readString();
        this.shareTitle = in.readString();
        this.shareContent = in.readString();
        this.shareImageUrl = in.readString();
        this.shareUrl = in.readString();
        this.shareExtra = in.readString();
    }

    public final float getChargeDiscount() {
        return chargeDiscount;
    }

    /**
     * The setters are private, so from outside, values arrive only from Gson, which sets fields
     * directly by reflection, or from a parcel.
     */
    private void setChargeDiscount(float chargeDiscount) {
        this.chargeDiscount = chargeDiscount;
    }

    public final long getGift() {
        return gift;
    }

    private void setGift(long gift) {
        this.gift = gift;
    }

    public final String getGiftUrl() {
        return giftUrl;
    }

    private void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public final long getBalance() {
        return balance;
    }

    private void setBalance(long balance) {
        this.balance = balance;
    }

    public final String getChargeUrl() {
        return chargeUrl;
    }

    private void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
    }

    /**
     * This is the only getter that is not public, so signStatus cannot be read from outside the
     * class.
     */
    private int getSignStatus() {
        return signStatus;
    }

    private void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public final WelFareModel getModel() {
        return model;
    }

    private void setModel(WelFareModel model) {
        this.model = model;
    }

    public final String getLotteryUrl() {
        return lotteryUrl;
    }

    private void setLotteryUrl(String lotteryUrl) {
        this.lotteryUrl = lotteryUrl;
    }

    public final int getLotteryCount() {
        return lotteryCount;
    }

    private void setLotteryCount(int lotteryCount) {
        this.lotteryCount = lotteryCount;
    }

    public final long getLotteryId() {
        return lotteryId;
    }

    private void setLotteryId(long lotteryId) {
        this.lotteryId = lotteryId;
    }

    public final int getLotteryStyle() {
        return lotteryStyle;
    }

    private void setLotteryStyle(int lotteryStyle) {
        this.lotteryStyle = lotteryStyle;
    }

    public final String getLotteryDes() {
        return lotteryDes;
    }

    private void setLotteryDes(String lotteryDes) {
        this.lotteryDes = lotteryDes;
    }

    public final long getDrawId() {
        return drawId;
    }

    private void setDrawId(long drawId) {
        this.drawId = drawId;
    }

    public final int getLotteryPrice() {
        return lotteryPrice;
    }

    private void setLotteryPrice(int lotteryPrice) {
        this.lotteryPrice = lotteryPrice;
    }


    /**
     * From here to the end, the fields have public getters and no setters at all.
     */
    public final long getLeftStat() {
        return leftStat;
    }

    public final long getRightStat() {
        return rightStat;
    }

    public final long getPendingValue() {
        return pendingValue;
    }

    public final String getEntryUrl() {
        return entryUrl;
    }

    public final String getExtraUrl() {
        return extraUrl;
    }

    public final String getShareTitle() {
        return shareTitle;
    }

    public final String getShareContent() {
        return shareContent;
    }

    public final String getShareImageUrl() {
        return shareImageUrl;
    }

    public final String getShareUrl() {
        return shareUrl;
    }

    public final String getShareExtra() {
        return shareExtra;
    }
}
