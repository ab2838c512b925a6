package com.dorrevik.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
* Keeps the addresses of failed requests, each with how many times it failed.
*/
public final class UrlRecorder {
	public static final String PREFS_NAME = "dorrevik_failed_urls";

	private UrlRecorder() {
	}

	/**
	 * Synchronized so that two threads recording the same address cannot both read one count and
	 * lose a failure.
	 */
	public static synchronized void record(Context context, String url) {
		if (context == null || url == null) {
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		prefs.edit().putInt(url, prefs.getInt(url, 0) + 1).apply();
	}
}
