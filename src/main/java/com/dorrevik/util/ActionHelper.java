package com.dorrevik.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dorrevik.fragment.account.MessageHelper;

/**
 * Opens links that leave the SDK: app schemes, and pages handed to the app that claims them.
 */
public final class ActionHelper {

	/**
	 * Opens a link of an app scheme (not http or https) in the app that handles it.
	 *
	 * @return true if an app took the link; false for web links and links no app handles
	 */
	public static boolean openScheme(Context context, String link) {
		// Null and empty links return false without parsing.
		if (TextUtils.isEmpty(link)) {
			return false;
		}
		Uri uri = Uri.parse(link);
		String scheme = uri.getScheme();
		// A link with no scheme (a relative path) is left alone as well.
		if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// NEW_TASK lets this start from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Checking for a handler first turns "no app" into false instead of an exception from
		// startActivity.
		if (intent.resolveActivity(context.getPackageManager()) == null) {
			return false;
		}
		context.startActivity(intent);
		return true;
	}

	/**
	 * Hands a page to the app that claims its address (the site's own app, else a browser).
	 */
	public static void openUrl(Context context, String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// BROWSABLE limits the choice to activities that accept links opened from a browser.
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Asks the server for the message center's categories with their new-message counts
	 * (MessageHelper.fetchCenterMessages), which reach the menu's badge and the account page. The
	 * init runs it 5 minutes after the init reply.
	 */
	public static void sync(Context context, String target, boolean showLoading, boolean force) {
		MessageHelper.fetchCenterMessages(context);
	}
}
