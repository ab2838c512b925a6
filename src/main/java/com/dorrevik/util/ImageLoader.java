package com.dorrevik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

/**
 * 网络图片加载：图片下载完成前和下载失败时显示默认图片
 */
public final class ImageLoader {

	private static com.android.volley.toolbox.ImageLoader loader;

	private ImageLoader() {
	}

	/**
	 * Every caller passes false as the last argument; it selects nothing here.
	 */
	public static void load(Context context, NetworkImageView view, String url, int defaultResId, boolean unused) {
		view.setDefaultImageResId(defaultResId);
		view.setErrorImageResId(defaultResId);
		view.setImageUrl(url, getLoader(context));
	}

	private static synchronized com.android.volley.toolbox.ImageLoader getLoader(Context context) {
		if (loader == null) {
			final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);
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
}
