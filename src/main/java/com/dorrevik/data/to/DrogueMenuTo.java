/*
 * Holds one floating-ball menu entry parsed by Gson from JSON keys such as type, id and
 * child_menus, and passes it between Android components as a Parcelable. Entries nest, because
 * childMenus holds more objects of this same type, so both Gson parsing and the Parcel constructor
 * recurse through the tree. copy and clone build a new entry with the same field values except
 * isDefault. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order, after the base class's share.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @ClassName: DrogueMenuTo
 * @Description:悬浮球菜单
 */
public class DrogueMenuTo extends BaseTO {
    /**
     * @methodsName: clone 
     * @description: 克隆当前对象
     * @return: Object 
     */
    @Override
    public Object clone() {
        // Delegates to copy instead of Object.clone. A cloned menu therefore gets the same
        // treatment as a copy: a fresh object from the no-argument constructor, with isDefault
        // left at its default.
        return copy();
    }

    /**
     * Used by copy. Gson also calls a no-argument constructor when one exists.
     */
    public DrogueMenuTo() {
        super();
    }

    /**
     * @methodsName: copy 
     * @description: 拷贝（不含isDefault）
     * @return
     */
    public final DrogueMenuTo copy() {
        // Starts from a fresh object, so isDefault and any state kept by the base class hold
        // whatever this constructor sets instead of the source's values.
        DrogueMenuTo menu = new DrogueMenuTo();
        menu.menuType = this.menuType;
        menu.menuId = this.menuId;
        menu.pic = this.pic;
        menu.picPress = this.picPress;
        menu.url = this.url;
        menu.title = this.title;
        // Only the list reference is copied. The copy and the original share one childMenus list,
        // so adding or removing children through either one shows in both.
        menu.childMenus = this.childMenus;
        menu.drawableId = this.drawableId;
        menu.drawablePressId = this.drawablePressId;
        menu.sort = this.sort;
        menu.onlineStartTime = this.onlineStartTime;
        menu.onlineEndTime = this.onlineEndTime;
        menu.vipPic = this.vipPic;
        menu.vipPicPress = this.vipPicPress;
        menu.vipOnlineStartTime = this.vipOnlineStartTime;
        menu.vipOnlineEndTime = this.vipOnlineEndTime;
        return menu;
    }

    /** 悬浮球菜单的类型 */
    @SerializedName("type")
    private int menuType;
    /** 菜单的ID */
    @SerializedName("id")
    private String menuId;
    /** 动态菜单的图标正常状态 */
    @SerializedName("pic")
    private String pic;
    /** 动态菜单的图标被按下的状态 */
    @SerializedName("pic_press")
    private String picPress;
    /** 要加载网页对应的地址 */
    @SerializedName("url")
    private String url;
    /** 菜单上显示的文本 */
    @SerializedName("title")
    private String title;
    /**
     * Nested submenus of this same type. This is null when the JSON omits child_menus, and
     * getChildMenus then returns null as well.
     */
    @SerializedName("child_menus")
    private List<DrogueMenuTo> childMenus;
    /** 悬浮球菜单的图标正常状态 */
    @SerializedName("drawable_id")
    private int drawableId;
    /** 悬浮球菜单的图标按下状态 */
    @SerializedName("drawable_press_id")
    private int drawablePressId;
    /** 悬浮球菜单的排序 */
    @SerializedName("sort")
    private int sort;
    /** 该悬浮球是否为默认菜单 */
    @SerializedName("is_default")
    private int isDefault;
    /** 上线时间 */
    @SerializedName("online_start_time")
    private String onlineStartTime;
    /** 下线时间 */
    @SerializedName("online_end_time")
    private String onlineEndTime;
    /** vip状态下的图标正常状态 */
    @SerializedName("vip_pic")
    private String vipPic;
    /** vip状态下的图标按下的状态 */
    @SerializedName("vip_pic_press")
    private String vipPicPress;
    /** vip状态下的上线时间 */
    @SerializedName("vip_online_start_time")
    private String vipOnlineStartTime;
    /** vip状态下的下线时间 */
    @SerializedName("vip_online_end_time")
    private String vipOnlineEndTime;

    /*get and set*/
    public final int getMenuType() {
        return menuType;
    }

    public final void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    /**
     * 事件上报用的菜单标签：菜单ID，无ID时为标题
     */
    public final String getEventLabel() {
        // Only null falls back to the title, so an empty menuId is still returned as is. For
        // example, menuId null with title "Help" gives "Help", while menuId "12" gives "12"
        // whatever the title is.
        return menuId != null ? menuId : title;
    }

    public final String getMenuId() {
        return menuId;
    }

    /**
     * Private, so code outside this class can read the id but cannot change it. The other private
     * setters in this class work the same way for their fields.
     */
    @SuppressWarnings("unused")
    private void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public final String getPic() {
        return pic;
    }

    public final void setPic(String pic) {
        this.pic = pic;
    }

    public final String getPicPress() {
        return picPress;
    }

    public final void setPicPress(String picPress) {
        this.picPress = picPress;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final List<DrogueMenuTo> getChildMenus() {
        return childMenus;
    }

    @SuppressWarnings("unused")
    private void setChildMenus(List<DrogueMenuTo> childMenus) {
        this.childMenus = childMenus;
    }

    public final int getDrawableId() {
        return drawableId;
    }

    public final void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public final int getDrawablePressId() {
        return drawablePressId;
    }

    public final void setDrawablePressId(int drawablePressId) {
        this.drawablePressId = drawablePressId;
    }

    public final int getSort() {
        return sort;
    }

    @SuppressWarnings("unused")
    private void setSort(int sort) {
        this.sort = sort;
    }

    public final int getIsDefault() {
        return isDefault;
    }

    @SuppressWarnings("unused")
    private void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public final String getOnlineStartTime() {
        return onlineStartTime;
    }

    public final void setOnlineStartTime(String onlineStartTime) {
        this.onlineStartTime = onlineStartTime;
    }

    public final String getOnlineEndTime() {
        return onlineEndTime;
    }

    public final void setOnlineEndTime(String onlineEndTime) {
        this.onlineEndTime = onlineEndTime;
    }

    public final String getVipPic() {
        return vipPic;
    }

    @SuppressWarnings("unused")
    private void setVipPic(String vipPic) {
        this.vipPic = vipPic;
    }

    public final String getVipPicPress() {
        return vipPicPress;
    }

    @SuppressWarnings("unused")
    private void setVipPicPress(String vipPicPress) {
        this.vipPicPress = vipPicPress;
    }

    public final String getVipOnlineStartTime() {
        return vipOnlineStartTime;
    }

    @SuppressWarnings("unused")
    private void setVipOnlineStartTime(String vipOnlineStartTime) {
        this.vipOnlineStartTime = vipOnlineStartTime;
    }

    public final String getVipOnlineEndTime() {
        return vipOnlineEndTime;
    }

    @SuppressWarnings("unused")
    private void setVipOnlineEndTime(String vipOnlineEndTime) {
        this.vipOnlineEndTime = vipOnlineEndTime;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its share first. The constructor's super(in) must read that share
        // back first, or every field below would be read at the wrong offset.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.menuType);
        dest.writeString(this.menuId);
        // picPress is written before pic. The Parcel constructor reads them in that same order,
        // and that order is what matters here, not the declaration order.
        dest.writeString(this.picPress);
        dest.writeString(this.pic);
        dest.writeString(this.url);
        dest.writeString(this.title);
        // A null list is written as a -1 count, which createTypedArrayList turns back into null.
        // Each child is flattened by its own writeToParcel.
        dest.writeTypedList(childMenus);
        dest.writeInt(this.drawableId);
        dest.writeInt(this.drawablePressId);
        dest.writeInt(this.sort);
        dest.writeInt(this.isDefault);
        dest.writeString(this.onlineStartTime);
        dest.writeString(this.onlineEndTime);
        dest.writeString(this.vipPic);
        dest.writeString(this.vipPicPress);
        dest.writeString(this.vipOnlineStartTime);
        dest.writeString(this.vipOnlineEndTime);
    }

    protected DrogueMenuTo(Parcel in) {
        super(in);
        this.menuType = in.readInt();
        this.menuId = in.readString();
        this.picPress = in.readString();
        this.pic = in.readString();
        this.url = in.readString();
        this.title = in.readString();
        // Rebuilds each child through CREATOR, which calls this constructor again. A nested tree
        // is therefore read back depth-first in the order it was written.
        this.childMenus = in.createTypedArrayList(CREATOR);
        this.drawableId = in.readInt();
        this.drawablePressId = in.readInt();
        this.sort = in.readInt();
        this.isDefault = in.readInt();
        this.onlineStartTime = in.readString();
        this.onlineEndTime = in.readString();
        this.vipPic = in.readString();
        this.vipPicPress = in.readString();
        this.vipOnlineStartTime = in.readString();
        this.vipOnlineEndTime = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild objects and arrays of this type
     * from a Parcel. The Parcel constructor also uses it for child menus.
     */
    public static final Parcelable.Creator<DrogueMenuTo> CREATOR = new Parcelable.Creator<DrogueMenuTo>() {
        @Override
        public DrogueMenuTo createFromParcel(Parcel source) {
            return new DrogueMenuTo(source);
        }

        @Override
        public DrogueMenuTo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel code to fill.
            return new DrogueMenuTo[size];
        }
    };
}
