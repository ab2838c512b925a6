package com.dorrevik.file;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns the Uri a file chooser returns into a file path that a web page can upload.
 */
public final class UriUtil {

	public static String getPath(Activity activity, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = null;
		try {
			cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
		} catch (Exception e) {
			path = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;
	}
}
