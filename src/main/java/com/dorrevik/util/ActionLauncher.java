package com.dorrevik.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorrevik.fragment.DrogueMenuFragment;

/**
 * Opens the link of an advert: in the browser for ACTION_BROWSER, else an app scheme in its app
 * and a web link as a page of the menu (or of its own SDK page when no menu is open).
 */
public final class ActionLauncher {

	public static final int ACTION_BROWSER = 2;

	public static void launch(Context context, DrogueMenuFragment menuFragment, String url, int actionType) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// ACTION_BROWSER sends every link to the browser, app schemes included.
		if (actionType == ACTION_BROWSER) {
			ActionHelper.openUrl(context, url);
		} else if (menuFragment != null) {
			// With a menu open, the menu takes the link whatever its scheme.
			menuFragment.openLinkOrToast("", url, "");
		} else if (!ActionHelper.openScheme(context, url)) {
			DrogueMenuFragment.openWebPage(context, url, "");
		}
	}

	/**
	 * Shares a page through the apps that take text, in the system's chooser: the title, then the
	 * content and the page's link. The picture, type and extra select nothing here.
	 */
	public static void share(Context context, DrogueMenuFragment menuFragment, String title, String content,
			String imageUrl, String url, int type, String extra) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		// The link follows the content after one space: content "Join me" and url "u" give "Join
		// me u". With no url, only the content is sent.
		intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(url) ? content : content + " " + url);
		Intent chooser = Intent.createChooser(intent, title);
		// NEW_TASK lets the chooser start from a context that is not an activity.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
