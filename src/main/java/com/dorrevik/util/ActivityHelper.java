package com.dorrevik.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Prepares the SDK activity that shows a web page: the keyboard resizes the page instead of
 * covering its fields, and the window is hardware accelerated for the page's video and canvas.
 */
public final class ActivityHelper {

	public static void setup(Activity activity) {
		// A null activity is ignored.
		if (activity == null) {
			return;
		}
		// STATE_HIDDEN keeps the keyboard closed when the page opens.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// With the flag passed as its own mask, only this flag is turned on and the window's other
		// flags stay as they were.
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
	}
}
