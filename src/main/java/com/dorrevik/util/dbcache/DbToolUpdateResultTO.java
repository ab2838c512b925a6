/*
 * Holds one server reply: a numeric result code, a message and a nested DbToolUpdateTO with the
 * update details. Gson fills the three fields through their @SerializedName keys. As a Parcelable
 * it writes the base class state first, then code, msg and data. The Parcel constructor reads them
 * back in that same order, so a field added on one side must go at the same position on the other.
 */
package com.dorrevik.util.dbcache;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrevik.data.to.BaseTO;
import com.google.gson.annotations.SerializedName;

public class DbToolUpdateResultTO extends BaseTO{
	
	@SerializedName("code")
	private int code;//返回结果
	
	@SerializedName("msg")
	private String msg;
	
	@SerializedName("data")
	private DbToolUpdateTO data;//具体更新信息

	public DbToolUpdateResultTO() {
		super();
	}

	/**
	 * @return the code
	 */
	public final int getResultCode() {
		return code;
	}

	/**
	 * @param code the code to set
	 */
	private void setCode(int code) {
		this.code = code;
	}

	/**
	 * @return the msg
	 */
	private String getResultMsg() {
		return msg;
	}

	/**
	 * @param msg the msg to set
	 */
	private void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * @return the data
	 */
	public final DbToolUpdateTO getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	private void setData(DbToolUpdateTO data) {
		this.data = data;
	}
	
	 /**
	  * Android calls createFromParcel to rebuild an instance and newArray to size arrays of them.
	  */
	 public static final Parcelable.Creator<DbToolUpdateResultTO>
     CREATOR = new Parcelable.Creator<DbToolUpdateResultTO>() {
     @Override
     public DbToolUpdateResultTO createFromParcel(Parcel in) {
         return new DbToolUpdateResultTO(in);
     }
     @Override
     public DbToolUpdateResultTO[] newArray(int size) {
         return new DbToolUpdateResultTO[size];
     }
 };

    protected DbToolUpdateResultTO(Parcel in) {
    	super(in);
        code = in.readInt();
        msg = in.readString();
        // The nested object is read with DbToolUpdateTO's class loader so its CREATOR can be
        // found; a null data written by writeParcelable comes back as null.
        data = in.readParcelable(DbToolUpdateTO.class.getClassLoader());
    }
	
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeParcelable(data, flags);
    }

}
