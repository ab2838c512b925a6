package com.dorrevik.util;

import android.content.Context;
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
		if (actionType == ACTION_BROWSER) {
			ActionHelper.openUrl(context, url);
		} else if (menuFragment != null) {
			menuFragment.openLinkOrToast("", url, "");
		} else if (!ActionHelper.openScheme(context, url)) {
			DrogueMenuFragment.openWebPage(context, url, "");
		}
	}
}
