/*
 * Describes one popup menu entry by its menuIndex, menuResId and label, and is parcelable through
 * BaseTO. Unlike the Gson-backed transfer objects, it has no JSON key names and is filled through
 * public setters. writeToParcel calls BaseTO's writeToParcel and then writes the index, menuResId
 * and label. The Parcel constructor reads them back in the same order after super(in).
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p/>
 * Transfer Object to hold data of a PopupWindowMenu entry.
 * <p/>
 */
public class PopupWindowMenuTo extends BaseTO {

    private int menuIndex;
    /**
     * A plain int that stays 0 until setMenuResId is called.
     */
    private int menuResId;
    private String menuLabel;

    public final int getMenuIndex() {
        return menuIndex;
    }

    public final void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public final int getMenuResId() {
        return menuResId;
    }

    public final void setMenuResId(int menuResId) {
        this.menuResId = menuResId;
    }

    public final String getMenuLabel() {
        return menuLabel;
    }

    public final void setMenuLabel(String menuLabel) {
        this.menuLabel = menuLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data must lead because the constructor hands the Parcel to super(in) before it
        // reads menuIndex.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.menuIndex);
        dest.writeInt(this.menuResId);
        dest.writeString(this.menuLabel);
    }

    public PopupWindowMenuTo() {
    }

    protected PopupWindowMenuTo(Parcel in) {
        super(in);
        this.menuIndex = in.readInt();
        this.menuResId = in.readInt();
        this.menuLabel = in.readString();
    }

    public static final Parcelable.Creator<PopupWindowMenuTo> CREATOR = new Parcelable.Creator<PopupWindowMenuTo>() {
        @Override
        public PopupWindowMenuTo createFromParcel(Parcel source) {
            return new PopupWindowMenuTo(source);
        }

        @Override
        public PopupWindowMenuTo[] newArray(int size) {
            return new PopupWindowMenuTo[size];
        }
    };

}
