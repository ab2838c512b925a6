package com.dorrevik;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.Request;
import com.dorrevik.activity.SdkActivity;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestSender;
import com.dorrevik.data.to.BaseTO;
import com.dorrevik.data.to.CenterMessageTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.dialog.ConfirmDialog;
import com.dorrevik.fragment.account.MessageHelper;
import com.dorrevik.fragment.account.MessageObserver;
import com.dorrevik.util.CallbackHolder;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.mitara.ttbpdgs.dl.R;
import com.quicksdk.apiadapter.dorrevik.ActivityAdapter;
import com.quicksdk.utility.AppConfig;

import java.util.List;

/**
 * The channel SDK's facade: the adapters open its screens through it and hear the results through
 * CallbackListener (2000 success, 2001 failure, 2002 cancel).
 */
public class Dorrevik {

	private static Dorrevik instance;

	/**
	 * The game's activity: the last one resumed or that opened an SDK screen.
	 */
	private Activity gameActivity;
	/**
	 * False until showDorrevikIconAfterLogined sets it, so the icon stays hidden by default.
	 */
	private boolean showIconAfterLogined;
	private int initLocation;
	private CallbackListener<String> logoutListener;
	/** The float icon over the game's activity while it shows; null when hidden. */
	private ImageView floatIcon;
	/** The count of new messages the menu's badge shows. */
	private int newMsgNum;
	/** Web pages draw in software instead of on the GPU. */
	public boolean isWebLayerSoftware = false;

	public static synchronized Dorrevik getInstance() {
		if (instance == null) {
			instance = new Dorrevik();
		}
		return instance;
	}

	/**
	 * The application's context, as QuickSDK handed it to the channel.
	 */
	public static Context getContext() {
		return ActivityAdapter.getAppContext();
	}

	/**
	 * The game's id at the channel, a channel parameter of the app's QuickSDK config.
	 */
	public static String getAppId() {
		return AppConfig.getInstance().getConfigValue("dorrevik_app_id");
	}

	public void showDorrevikIconAfterLogined(boolean show) {
		this.showIconAfterLogined = show;
		if (show) {
			showFloatView();
		} else {
			hideFloatView();
		}
	}

	/**
	 * Shows the float icon over the game's activity, where setInitLocation put it, once someone
	 * is logged in and the game has not turned the icon off; a tap opens the member center.
	 */
	public void showFloatView() {
		final Activity activity = gameActivity;
		// Every condition is checked here, so callers need not check them first.
		if (activity == null || !showIconAfterLogined || !Util.isLogined(activity)) {
			return;
		}
		// Already on this activity, so nothing to do. An icon on another activity is removed
		// first, as a view can have only one parent.
		if (floatIcon != null && floatIcon.getContext() == activity && floatIcon.getParent() != null) {
			return;
		}
		hideFloatView();
		floatIcon = new ImageView(activity);
		floatIcon.setImageResource(ResourceIds.Drawable2.float_icon);
		floatIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openMemberCenterDialog(activity);
				// Applies to the member center just started; 0 means the game's activity leaves
				// with no animation.
				activity.overridePendingTransition(ResourceIds.Anim.menu_enter, 0);
			}
		});
		int size = Util.dip2px(activity, 48);
		int[] gravities = { Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT,
				Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT };
		// Index as setInitLocation lists it: 3 puts the icon bottom right, while 5 or -1 puts it
		// top left.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size,
				gravities[initLocation >= 0 && initLocation < gravities.length ? initLocation : 0]);
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatIcon, params);
	}

	public void hideFloatView() {
		if (floatIcon != null && floatIcon.getParent() != null) {
			((ViewGroup) floatIcon.getParent()).removeView(floatIcon);
		}
		// Cleared even when it was not attached, so the next showFloatView builds a fresh icon.
		floatIcon = null;
	}

	public int getNewMsgNum() {
		return newMsgNum;
	}

	/**
	 * Takes the message center's categories with their new-message counts as the hints the menu's
	 * badge shows: only the categories whose messages the player has not turned off count. Replaces
	 * the count held, or adds to it when append is set, then tells the message observers.
	 */
	public void setAllMsgToHint(List<CenterMessageTO> messages, boolean append) {
		// With append the counts add to those held: 3 held plus categories of 2 and 4 gives 9;
		// without append it gives 6.
		int count = append ? newMsgNum : 0;
		for (CenterMessageTO message : MessageHelper.filterEnabledMessages(getContext(), messages)) {
			if (!TextUtils.isEmpty(message.getNewMsgNum())) {
				// Empty counts are skipped. Other text that is not a number throws before anything
				// is stored, leaving newMsgNum unchanged.
				count += Integer.parseInt(message.getNewMsgNum().trim());
			}
		}
		newMsgNum = count;
		MessageObserver.sendMessageBroadcast(getContext());
	}

	/**
	 * Where the float icon first shows: 0 top left, 1 top right, 2 bottom left, 3 bottom right.
	 */
	public void setInitLocation(int location) {
		this.initLocation = location;
	}

	public void pause() {
	}

	public void resume(Activity activity) {
		gameActivity = activity;
		showFloatView();
	}

	public void destroy() {
		hideFloatView();
		// Dropped so a destroyed activity is not held; showFloatView then waits for the next
		// resume.
		gameActivity = null;
	}

	/**
	 * Opens the login screen; the result goes to the listener, which also hears the logins made
	 * later on the SDK's own screens.
	 */
	public void openLoginDialog(Activity activity, CallbackListener<LoginInfo> listener) {
		gameActivity = activity;
		// A static slot: each call replaces the listener, so only the latest one hears later
		// logins.
		CallbackHolder.loginCallback = listener;
		Intent intent = new Intent(activity, SdkActivity.class);
		intent.putExtra("KEY_POSITION", SdkActivity.POSITION_LOGIN);
		activity.startActivity(intent);
	}

	/**
	 * The listener hears each logout, whether the game or the SDK's pages asked for it.
	 */
	public void setLogoutListener(CallbackListener<String> listener) {
		this.logoutListener = listener;
	}

	/**
	 * Ends the logged-in account's session at the server and forgets the account.
	 */
	public void logout(Context context) {
		// Hidden now; once the account is cleaned, showFloatView finds no login and keeps it
		// hidden.
		hideFloatView();
		UserTO user = Util.getUserTO(context);
		// Sent only while an account is saved, as the call carries its token.
		if (user != null) {
			RequestSender.send(context, new JsonRequest<BaseTO>(Request.Method.POST, ApiUrls.buildLogoutUri(context, user.getToken()).toString(),
					null, null, null, BaseTO.class));
		}
		// The account is cleared and 2000 reported even when none was saved.
		Util.cleanUserTO(context);
		if (logoutListener != null) {
			logoutListener.callback(2000, null);
		}
	}

	/**
	 * The extras become PaymentFragment's arguments; notifyUrl travels as KEY_TRANS_EXT.
	 */
	public void openPaymentDialog(Activity activity, float amount, String productType, String productDesc,
			String transactionId, String notifyUrl, String serverId, String serverName, String roleId,
			String roleName, CallbackListener<String> listener) {
		gameActivity = activity;
		CallbackHolder.payCallback = listener;
		Intent intent = new Intent(activity, SdkActivity.class);
		intent.putExtra("KEY_POSITION", SdkActivity.POSITION_PAYMENT);
		intent.putExtra("KEY_MONEY", amount);
		intent.putExtra("KEY_PRDUCTNAME", productType);
		intent.putExtra("KEY_BODY", productDesc);
		intent.putExtra("KEY_TRANS_NO", transactionId);
		intent.putExtra("KEY_TRANS_EXT", notifyUrl);
		intent.putExtra("KEY_TRANS_ZONEID", serverId);
		intent.putExtra("KEY_TRANS_ZONENAME", serverName);
		intent.putExtra("KEY_TRANS_ROLEID", roleId);
		intent.putExtra("KEY_TRANS_ROLENAME", roleName);
		activity.startActivity(intent);
	}

	public void openMemberCenterDialog(Activity activity) {
		gameActivity = activity;
		Intent intent = new Intent(activity, SdkActivity.class);
		intent.putExtra("KEY_POSITION", SdkActivity.POSITION_MENU);
		// Only the menu sets KEY_THEME; SdkActivity applies it before creating itself.
		intent.putExtra("KEY_THEME", ResourceIds.Style.sdk_theme);
		activity.startActivity(intent);
	}

	/**
	 * Asks whether to leave the game: confirming reports 2000, staying reports 2002.
	 */
	public void openExitDialog(Activity activity, final CallbackListener<String> listener) {
		gameActivity = activity;
		// listener must not be null, as either button calls it; each button dismisses the dialog
		// before reporting.
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setMessage(activity.getString(R.string.dcn_exit_question));
		dialog.setPositiveButton(activity.getString(R.string.dcn_exit_exit), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				listener.callback(2000, null);
			}
		});
		dialog.setNegativeButton(activity.getString(R.string.dcn_exit_continue), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				listener.callback(2002, null);
			}
		});
		dialog.show();
	}

	public void finishGameActivity() {
		if (gameActivity != null) {
			gameActivity.finish();
		}
	}
}
