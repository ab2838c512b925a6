/*
 * Hands the framework one adapter per interface, each the singleton from its holder class, and
 * logs which adapter was requested. The tag is copied from ActivityAdapter when the factory is
 * constructed.
 */
package com.quicksdk.apiadapter.dorrevik;

import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;

public class AdapterFactory implements IAdapterFactory {

	/**
	 * Taken once at construction, so later changes to ActivityAdapter.logTag do not reach this
	 * copy.
	 */
	final private String logTag = ActivityAdapter.logTag;

	@Override
	public IActivityAdapter adtActivity() {
		Log.d(logTag, "IActivityAdapter");
		return ActivityAdapter.getInstance();
	}

	@Override
	public IExtendAdapter adtExtend() {
		Log.d(logTag, "IExtendAdapter");
		return ExtendAdapter.getInstance();
	}

	@Override
	public IPayAdapter adtPay() {
		Log.d(logTag, "IPayAdapter");
		return PayAdapter.getInstance();
	}

	@Override
	public ISdkAdapter adtSdk() {
		Log.d(logTag, "ISdkAdapter");
		return SdkAdapter.getInstance();
	}

	@Override
	public IUserAdapter adtUser() {
		Log.d(logTag, "IUserAdapter");
		return UserAdapter.getInstance();
	}
}
