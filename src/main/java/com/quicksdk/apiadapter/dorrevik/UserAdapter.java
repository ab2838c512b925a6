package com.quicksdk.apiadapter.dorrevik;

import android.app.Activity;
import android.util.Log;

import com.dorrevik.CallbackListener;
import com.dorrevik.Dorrevik;
import com.dorrevik.LoginInfo;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.ex.ExUtils;

/**
 * Login, logout and role reports for the channel. A login that the channel's own screens make
 * while an account is logged in is reported as an account switch.
 */
public class UserAdapter implements IUserAdapter {

	final String logTag = ActivityAdapter.logTag;

	/**
	 * The logged-in account; null before login and after logout.
	 */
	private UserInfo userInfo;

	/**
	 * True from the game's login call until a login or a cancel ends it.
	 */
	private boolean loginRequested;

	public static UserAdapter getInstance() {
		return UserAdapterHolder.instance;
	}

	private final CallbackListener<LoginInfo> loginListener = new CallbackListener<LoginInfo>() {
		@Override
		public void callback(int status, LoginInfo loginInfo) {
			Log.d(logTag, "login callback status = " + status);
			boolean switching = !loginRequested && userInfo != null;
			if (status == 2000) {
				loginRequested = false;
				userInfo = new UserInfo();
				userInfo.setUID(loginInfo.getUid());
				userInfo.setUserName(loginInfo.getUserName());
				userInfo.setToken(loginInfo.getToken());
				SdkAdapter.getInstance().showToolbar();
				if (switching) {
					if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
						QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(userInfo);
					}
				} else if (QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
				}
			} else if (switching) {
				// A failed or cancelled switch leaves the logged-in account as it is.
				Log.d(logTag, "switch account not done");
			} else if (status == 2002) {
				// A login already answered (the closed-beta gate reports its close, then the screen
				// closes) is not cancelled a second time.
				if (loginRequested && QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier().onCancel();
				}
				loginRequested = false;
			} else {
				// The login screen stays open: the game's request ends with a success or a cancel.
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier().onFailed(loginInfo == null ? "登录失败" : loginInfo.getMessage(), "");
				}
			}
		}
	};

	private final CallbackListener<String> logoutListener = new CallbackListener<String>() {
		@Override
		public void callback(int status, String data) {
			userInfo = null;
			SdkAdapter.getInstance().hideToolbar();
			if (QuickSDK.getInstance().getLogoutNotifier() != null) {
				QuickSDK.getInstance().getLogoutNotifier().onSuccess();
			}
		}
	};

	@Override
	public void login(final Activity activity) {
		Log.d(logTag, "login");
		loginRequested = true;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Dorrevik dorrevik = Dorrevik.getInstance();
					dorrevik.setLogoutListener(logoutListener);
					dorrevik.openLoginDialog(activity, loginListener);
				} catch (Exception e) {
					Log.e(logTag, "login Exception = " + e.toString());
					ExUtils.printThrowableInfo(e);
					ExCollector.reportError(e, ExNode.LOGIN);
					loginRequested = false;
					if (QuickSDK.getInstance().getLoginNotifier() != null) {
						QuickSDK.getInstance().getLoginNotifier().onFailed(e.getMessage(), Log.getStackTraceString(e));
					}
				}
			}
		});
	}

	@Override
	public void logout(Activity activity) {
		Log.d(logTag, "logout");
		try {
			Dorrevik dorrevik = Dorrevik.getInstance();
			dorrevik.setLogoutListener(logoutListener);
			dorrevik.logout(activity);
		} catch (Exception e) {
			Log.e(logTag, "logout Exception = " + e.toString());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.LOGOUT);
			if (QuickSDK.getInstance().getLogoutNotifier() != null) {
				QuickSDK.getInstance().getLogoutNotifier().onFailed(e.getMessage(), Log.getStackTraceString(e));
			}
		}
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
		Log.d(logTag, isCreate ? "createRole" : "updateRole");
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
	}

	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}
}
