package com.dorrevik.util.dbcache;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The update details of a DbToolUpdateResultTO reply.
 */
public class DbToolUpdateTO implements Parcelable {

	public DbToolUpdateTO() {
	}

	protected DbToolUpdateTO(Parcel in) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public static final Parcelable.Creator<DbToolUpdateTO> CREATOR = new Parcelable.Creator<DbToolUpdateTO>() {
		@Override
		public DbToolUpdateTO createFromParcel(Parcel source) {
			return new DbToolUpdateTO(source);
		}

		@Override
		public DbToolUpdateTO[] newArray(int size) {
			return new DbToolUpdateTO[size];
		}
	};
}
