package com.dorrevik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * 网络图片加载：图片下载完成前和下载失败时显示默认图片
 */
public final class ImageLoader {

	/**
	 * One Volley loader and request queue for all instances, built on first use.
	 */
	private static com.android.volley.toolbox.ImageLoader loader;
	/** Volley's entries (under its own keys) and the pictures loaded by URL (under the URL). */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);

	/**
	 * Used only when the shared loader is first built, and then only for its application context.
	 */
	private final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * The last argument selects nothing here.
	 */
	public static void load(Context context, NetworkImageView view, String url, int defaultResId, boolean unused) {
		// The same picture shows while loading and after a failure.
		view.setDefaultImageResId(defaultResId);
		view.setErrorImageResId(defaultResId);
		view.setImageUrl(url, getLoader(context));
	}

	/**
	 * Synchronized so two threads cannot build two loaders; the application context keeps the
	 * queue from holding an activity.
	 */
	private static synchronized com.android.volley.toolbox.ImageLoader getLoader(Context context) {
		if (loader == null) {
			loader = new com.android.volley.toolbox.ImageLoader(
					Volley.newRequestQueue(context.getApplicationContext()),
					new com.android.volley.toolbox.ImageLoader.ImageCache() {
						@Override
						public Bitmap getBitmap(String url) {
							return cache.get(url);
						}

						@Override
						public void putBitmap(String url, Bitmap bitmap) {
							cache.put(url, bitmap);
						}
					});
		}
		return loader;
	}

	/**
	 * Loads a picture by URL; the callback hears of it on the main thread. Every caller passes
	 * true as the second argument; it selects nothing here.
	 */
	public void load(final String url, boolean unused, final Callback callback) {
		// Volley's get must run on the main thread; when the bitmap is already cached, onResponse
		// runs before get returns.
		getLoader(context).get(url, new com.android.volley.toolbox.ImageLoader.ImageListener() {
			@Override
			public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
				Bitmap bitmap = response.getBitmap();
				// Volley first answers with no bitmap while the download runs.
				if (bitmap != null) {
					// Also stored under the URL, because Volley's own key differs, so
					// getCachedDrawable can find it.
					cache.put(url, bitmap);
					callback.onSuccess(bitmap);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				// onCancel is never called from this class.
				callback.onFailure(error);
			}
		});
	}

	/**
	 * Loads each picture into the cache; the callback hears of each.
	 */
	public void load(ArrayList<String> urls, Callback callback) {
		// Each URL gets its own request; the callback may hear several successes and failures, in
		// any order.
		for (String url : urls) {
			load(url, true, callback);
		}
	}

	/**
	 * The picture of the URL if it was loaded before, else null.
	 */
	public static Drawable getCachedDrawable(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		Bitmap bitmap = cache.get(url);
		// A new drawable on each call, sharing the cached bitmap.
		return bitmap == null ? null : new BitmapDrawable(bitmap);
	}

	public interface Callback {
		void onSuccess(Bitmap bitmap);

		void onFailure(Exception exception);

		void onCancel();
	}
}
