/*
 * Holds the outcome of a sign-in: a count and three strings for the picture link, page link and
 * scheme url. Gson reads these from the JSON keys named on each field. The setters are private, so
 * data enters through Gson or a Parcel. writeToParcel puts the base data first, then the int
 * count, then the three strings. The Parcel constructor reads them back in that order after
 * super(in), and CREATOR rebuilds instances.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * Transfer Object to hold data of a Sign result.
 * <p/>
 */
public class SignResult extends BaseTO {

	/** sign-in count */
	@SerializedName("sign_num")
	private int signNum;

	/** link to picture of signing in */
	@SerializedName("sign_pic")
	private String signPic;

	/** Link of signing in page */
	@SerializedName("sign_url")
	private String signUrl;

	/** Scheme url of signing in */
	@SerializedName("scheme_url")
	private String schemeUrl;

	/**
	 * An int taken from "sign_num"; it stays 0 when the key is absent from the JSON.
	 */
	public final int getSignNum() {
		return signNum;
	}

	private void setSignNum(int signNum) {
		this.signNum = signNum;
	}

	public final String getSignPic() {
		return signPic;
	}

	private void setSignPic(String signPic) {
		this.signPic = signPic;
	}

	public final String getSignUrl() {
		return signUrl;
	}

	private void setSignUrl(String signUrl) {
		this.signUrl = signUrl;
	}

	public final String getSchemeUrl() {
		return schemeUrl;
	}

	private void setSchemeUrl(String schemeUrl) {
		this.schemeUrl = schemeUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// The count is written before the strings, so the constructor must call readInt at this
		// same position.
		dest.writeInt(this.signNum);
		dest.writeString(this.signPic);
		dest.writeString(this.signUrl);
		dest.writeString(this.schemeUrl);
	}

	public SignResult() {
	}

	protected SignResult(Parcel in) {
		super(in);
		this.signNum = in.readInt();
		this.signPic = in.readString();
		this.signUrl = in.readString();
		this.schemeUrl = in.readString();
	}

	public static final Parcelable.Creator<SignResult> CREATOR = new Parcelable.Creator<SignResult>() {
		@Override
		public SignResult createFromParcel(Parcel source) {
			return new SignResult(source);
		}

		@Override
		public SignResult[] newArray(int size) {
			return new SignResult[size];
		}
	};

}
