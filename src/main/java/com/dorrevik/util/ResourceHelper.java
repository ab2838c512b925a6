package com.dorrevik.util;

import android.content.Context;

/**
 * Looks resources up by their names.
 */
public final class ResourceHelper {

	private ResourceHelper() {
	}

	/**
	 * The id of the drawable of that name, 0 when there is none.
	 */
	public static int getDrawableId(Context context, String name) {
		// Looks only in the app's own package, so the name must be a drawable built into the app.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
