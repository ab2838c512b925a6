package com.dorrevik.file;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri a file chooser returns into a file path that a web page can upload.
 */
public final class UriUtil {

	public static String getPath(Activity activity, Uri uri) {
		// A file: Uri already holds the path, so no provider is queried.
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
		if (path == null) {
			// A provider without a file behind it: its content is copied into the cache.
			path = copyToCache(activity, uri);
		}
		return path;
	}

	private static String copyToCache(Activity activity, Uri uri) {
		// The millisecond time keeps names apart between calls. The copy stays in the cache
		// directory.
		File file = new File(activity.getCacheDir(), "upload_" + System.currentTimeMillis());
		try {
			InputStream in = activity.getContentResolver().openInputStream(uri);
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				in.close();
				out.close();
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			// Any failure to open or copy returns null, so getPath can return null.
			return null;
		}
	}
}
