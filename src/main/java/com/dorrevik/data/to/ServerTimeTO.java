/*
 * Carries a server timestamp as a string, read by Gson from the "timestamp" key, and is parcelable
 * on top of BaseTO. writeToParcel writes the base data and then the timestamp, and the Parcel
 * constructor reads them back in the same order.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * Transfer Object to hold data of a Server Time object.
 * <p/>
 */
public class ServerTimeTO extends BaseTO {

	/** Timestamp of server time */
	@SerializedName("timestamp")
	private String serverTimestamp;

	/**
	 * Returns the raw text, which callers must parse themselves; it is null when the JSON had no
	 * "timestamp" key.
	 */
	public final String getServerTimestamp() {
		return serverTimestamp;
	}

	private void setServerTimestamp(String serverTimestamp) {
		this.serverTimestamp = serverTimestamp;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.serverTimestamp);
	}

	public ServerTimeTO() {
	}

	protected ServerTimeTO(Parcel in) {
		super(in);
		this.serverTimestamp = in.readString();
	}

	public static final Parcelable.Creator<ServerTimeTO> CREATOR = new Parcelable.Creator<ServerTimeTO>() {
		@Override
		public ServerTimeTO createFromParcel(Parcel source) {
			return new ServerTimeTO(source);
		}

		@Override
		public ServerTimeTO[] newArray(int size) {
			return new ServerTimeTO[size];
		}
	};

}
