/*
 * Holds a QQ group's name, number and key as strings. Gson fills them from the "name", "qq" and
 * "key" JSON keys because the setters are private. writeToParcel calls BaseTO's writeToParcel
 * first and then writes the name, number and key. The protected constructor reads them in that
 * same order after super(in), and CREATOR rebuilds instances from a Parcel.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * Transfer Object to hold data of a QQ Group entity.
 * <p/>
 */
public class QQGroup extends BaseTO {

	/** QQ Group name */
	@SerializedName("name")
	private String groupName;

	/** QQ Group number */
	@SerializedName("qq")
	private String qqNumber;

	/** QQ Group key */
	@SerializedName("key")
	private String groupKey;

	public final String getGroupName() {
		return groupName;
	}

	private void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * The group number is held as a String, so callers get it as text, not as a number.
	 */
	public final String getQqNumber() {
		return qqNumber;
	}

	private void setQqNumber(String qqNumber) {
		this.qqNumber = qqNumber;
	}

	public final String getGroupKey() {
		return groupKey;
	}

	private void setGroupKey(String groupKey) {
		this.groupKey = groupKey;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.groupName);
		dest.writeString(this.qqNumber);
		dest.writeString(this.groupKey);
	}

	public QQGroup() {
	}

	protected QQGroup(Parcel in) {
		super(in);
		this.groupName = in.readString();
		this.qqNumber = in.readString();
		this.groupKey = in.readString();
	}

	public static final Parcelable.Creator<QQGroup> CREATOR = new Parcelable.Creator<QQGroup>() {
		@Override
		public QQGroup createFromParcel(Parcel source) {
			return new QQGroup(source);
		}

		@Override
		public QQGroup[] newArray(int size) {
			return new QQGroup[size];
		}
	};

}
