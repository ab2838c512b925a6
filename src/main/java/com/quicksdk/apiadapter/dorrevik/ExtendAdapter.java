/*
 * Dispatches extension function codes: 120 starts the channel splash activity and 102 opens the
 * Dorrevik member center through SdkAdapter. isFunctionSupported reports true for exactly these
 * two codes, so the two switches must be kept in step.
 */
package com.quicksdk.apiadapter.dorrevik;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dorrevik.activity.SdkLoadActivity;
import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {

	final private String logTag = ActivityAdapter.logTag;

	private void startChannelSplash(Activity activity) {
		Log.d(logTag, "startChannelSplash");
		// Uses request code 1, and its result arrives at ActivityAdapter.onActivityResult, which
		// only logs it.
		activity.startActivityForResult(new Intent(activity,
				SdkLoadActivity.class), 1);
	}

	/*
	 * 单例模式实例化
	 */
	public static ExtendAdapter getInstance() {
		return ExtendAdapterHolder.instance;
	}

	/**
	 * 调用扩展功能
	 *
	 * @param activity
	 *            调用callFunction的activity
	 * @param funcCode
	 *            功能代码
	 * @return 始终返回"faled, no such function"
	 */
	@Override
	public String callFunction(Activity activity, int funcCode) {

		String ret = "faled, no such function";
		switch (funcCode) {
		case 120: // 渠道闪屏

			startChannelSplash(activity);
			break;

		case 102: // 会员中心
			// Needs SdkAdapter.init to have run first; otherwise getDorrevik returns null and this
			// call throws to the caller.
			SdkAdapter.getInstance().getDorrevik()
					.openMemberCenterDialog(activity);
			break;
		}
		return ret;
	}

	/**
	 * 查询SDK的扩展功能集合
	 * 
	 * @param funcCode
	 *            功能代码
	 * @return 如果支持此功能返回true，其他返回false
	 */
	@Override
	public boolean isFunctionSupported(int funcCode) {
		boolean isSupport = false;
		switch (funcCode) {
		case 120:
			isSupport = true;
			break;

		case 102:
			isSupport = true;
			break;
		}
		return isSupport;
	}

}
