/*
 * Carries five image URLs, read from JSON keys such as "screen_pic_url", on top of the BaseTO
 * fields, and passes them through a Parcel. Each URL has a public getter and a private setter, so
 * outside code can read them but only Gson's reflection or the Parcel constructor sets them.
 * writeToParcel writes the BaseTO part first, then the five strings in declaration order, and the
 * Parcel constructor reads them back in that order.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 背景图片地址
 */
public class BgImageTo extends BaseTO {
	/**
	 * 引导页
	 */
	@SerializedName(value="screen_pic_url")
	private String screenPicUrl;
	
	/**
	 * 启动页
	 */
	@SerializedName(value="login_pic_url")
	private String loginPicUrl;
	
	/**
	 * 登录(注册)页标题
	 */
	@SerializedName(value="title_pic_url")
	private String titlePicUrl;
	
	/**
	 * 帐号中心标题
	 */
	@SerializedName(value="account_title_pic_url")
	private String accountTitlePicUrl;
	
	/**
	 * 下载栏图标
	 */
	@SerializedName(value="square9_pic_url")
	private String square9PicUrl;

	public final String getScreenPicUrl() {
		return screenPicUrl;
	}

	private void setScreenPicUrl(String screenPicUrl) {
		this.screenPicUrl = screenPicUrl;
	}

	public final String getLoginPicUrl() {
		return loginPicUrl;
	}

	private void setLoginPicUrl(String loginPicUrl) {
		this.loginPicUrl = loginPicUrl;
	}

	public final String getTitlePicUrl() {
		return titlePicUrl;
	}

	private void setTitlePicUrl(String titlePicUrl) {
		this.titlePicUrl = titlePicUrl;
	}

	public final String getAccountTitlePicUrl() {
		return accountTitlePicUrl;
	}

	private void setAccountTitlePicUrl(String accountTitlePicUrl) {
		this.accountTitlePicUrl = accountTitlePicUrl;
	}

	public final String getSquare9PicUrl() {
		return square9PicUrl;
	}

	private void setSquare9PicUrl(String square9PicUrl) {
		this.square9PicUrl = square9PicUrl;
	}

	public BgImageTo() {
		super();
	}
	/**
	 * Returns 0 because none of the written values are file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parent's fields must be written first, because the Parcel constructor calls
		// super(in) before reading the URLs.
		super.writeToParcel(dest, flags);
		dest.writeString(this.screenPicUrl);
		dest.writeString(this.loginPicUrl);
		dest.writeString(this.titlePicUrl);
		dest.writeString(this.accountTitlePicUrl);
		dest.writeString(this.square9PicUrl);
	}
	/**
	 * super(in) has to consume the BaseTO data first, because that data sits ahead of the five
	 * URLs in the Parcel.
	 */
	protected BgImageTo(Parcel in) {
		super(in);
		this.screenPicUrl = in.readString();
		this.loginPicUrl = in.readString();
		this.titlePicUrl = in.readString();
		this.accountTitlePicUrl = in.readString();
		this.square9PicUrl = in.readString();
	}
	public static final Parcelable.Creator<BgImageTo> CREATOR = new Parcelable.Creator<BgImageTo>() {
		public BgImageTo createFromParcel(Parcel source) {
			return new BgImageTo(source);
		}

		public BgImageTo[] newArray(int size) {
			return new BgImageTo[size];
		}
	};
}
