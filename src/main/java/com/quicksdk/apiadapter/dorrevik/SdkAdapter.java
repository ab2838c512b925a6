/*
 * Owns the Dorrevik instance that the other adapters reach through getDorrevik, and drives init
 * and exit. init obtains the instance, turns on its after-login icon and reports success or
 * failure to the init notifier. Until init succeeds, getDorrevik returns null and the toolbar
 * methods do nothing. The version and exit-dialog queries return fixed values.
 */
package com.quicksdk.apiadapter.dorrevik;

import android.app.Activity;
import android.util.Log;

import com.dorrevik.CallbackListener;
import com.dorrevik.Dorrevik;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.ex.ExUtils;

public class SdkAdapter implements ISdkAdapter {

	/**
	 * A static copy taken when this class is initialised, so it is empty if that happens before
	 * ActivityAdapter.onApplicationInit.
	 */
	static final String logTag = ActivityAdapter.logTag;
	/**
	 * Set only by init.
	 */
	private Dorrevik dorrevik;

	/*
	 * 单例模式实例化
	 */
	public static SdkAdapter getInstance() {
		return SdkAdapterHolder.instance;
	}

	@Override
	public void checkUpdate(Activity activity) {
		Log.d(logTag, "checkUpdate");
	}

	/**
	 * 打开渠道的退出对话框，确认退出后结束activity
	 *
	 * @param activity
	 *            调用exit的activity
	 */
	@Override
	public void exit(final Activity activity) {
		Log.d(logTag, "exit");

		try {
			// If init has not run, dorrevik is null and the exception goes to the catch below.
			dorrevik.openExitDialog(activity, new CallbackListener<String>() {
				@Override
				public void callback(int status, String response) {
					// Only status 2000 finishes the activity, and it does so before the exit
					// notifier is told; any other status leaves the game running.
					if (2000 == status) {
						Log.d(logTag, "exit success");
						activity.finish();
						if (QuickSDK.getInstance().getExitNotifier() != null) {
							QuickSDK.getInstance().getExitNotifier().onSuccess();
						}
					} else {
						Log.d(logTag, "not exit");
					}
				}
			});
		} catch (Exception e) {
			Log.e(logTag, "exit Exception = " + e.toString());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.EXIT);
		}
	}

	/**
	 * 获取渠道SDK的版本
	 */
	@Override
	public String getChannelSdkVersion() {
		return "4.5.0";
	}

	public Dorrevik getDorrevik() {
		return dorrevik;
	}

	/**
	 * 获取渠道SDK的子版本（小版本）
	 */
	@Override
	public String getSdkSubVersion() {
		return "28";
	}

	/**
	 * Passes false to the same switch that init and showToolbar set to true, and does nothing
	 * before init.
	 */
	public void hideToolbar() {
		if (dorrevik != null) {
			dorrevik.showDorrevikIconAfterLogined(false);
		}
	}

	/**
	 * 渠道sdk初始化方法
	 *
	 * @param activity
	 *            调用initSDK的activity
	 */
	@Override
	public void init(Activity activity) {
		try {
			Log.d(logTag, "init");
			this.dorrevik = Dorrevik.getInstance();
			this.dorrevik.showDorrevikIconAfterLogined(true);
			// Any exception from these setup calls skips the success notice and reports an init
			// failure instead.
			this.dorrevik.setInitLocation(0);

			if (QuickSDK.getInstance().getInitNotifier() != null) {
				QuickSDK.getInstance().getInitNotifier().onSuccess();
			}
		} catch (Exception e) {
			Log.e(logTag, "init Exception = " + e.toString());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.INIT);

			if (QuickSDK.getInstance().getInitNotifier() != null) {
				// The failure detail holds the stack trace lines.
				QuickSDK.getInstance().getInitNotifier().onFailed(e.getMessage(), Log.getStackTraceString(e));
			}
		}
	}

	/**
	 * 获取渠道sdk退出SDK时，是否要显示退出游戏界面。
	 */
	@Override
	public boolean isShowExitDialog() {
		return true;
	}

	public void showToolbar() {
		if (dorrevik != null) {
			dorrevik.showDorrevikIconAfterLogined(true);
		}
	}
}
