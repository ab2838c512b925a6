package com.dorrevik.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.to.AnnouncementListTO;
import com.dorrevik.data.to.UserTO;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * The SDK's small helpers: its settings in SharedPreferences, the network state and toasts.
 */
public class Util {

	private static final String PREFERENCES_NAME = "dorrevik_sdk";

	private static SharedPreferences preferences(Context context) {
		// Every helper here uses this one file, so its keys share one namespace with dj_key_user
		// and dj_key_announcement.
		return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static void sharedPreferencesSave(String key, int value, Context context) {
		preferences(context).edit().putInt(key, value).apply();
	}

	public static void sharedPreferencesSave(String key, long value, Context context) {
		preferences(context).edit().putLong(key, value).apply();
	}

	public static void sharedPreferencesSave(String key, boolean value, Context context) {
		preferences(context).edit().putBoolean(key, value).apply();
	}

	public static void sharedPreferencesSave(String key, String value, Context context) {
		preferences(context).edit().putString(key, value).apply();
	}

	public static int getFromSharedPreferences(String key, Context context, int defaultValue) {
		return preferences(context).getInt(key, defaultValue);
	}

	public static long getFromSharedPreferences(String key, Context context, long defaultValue) {
		return preferences(context).getLong(key, defaultValue);
	}

	public static boolean getFromSharedPreferences(String key, Context context, boolean defaultValue) {
		return preferences(context).getBoolean(key, defaultValue);
	}

	public static String getFromSharedPreferences(String key, Context context, String defaultValue) {
		return preferences(context).getString(key, defaultValue);
	}

	/**
	 * The account logged in, kept as JSON under the setting dj_key_user; null when none.
	 */
	public static UserTO getUserTO(Context context) {
		String json = getFromSharedPreferences("dj_key_user", context, (String) null);
		// An absent or empty setting counts as logged out, while JSON that is present but
		// malformed makes Gson throw.
		return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserTO.class);
	}

	public static <T> T fromJson(String json, Class<T> type) {
		return new Gson().fromJson(json, type);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the cast rounds instead of truncating: 10dp at density 2.625 is 26.25,
		// giving 26, and 1dp at 0.75 gives 1, not 0.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * The whole display's size in pixels, system bars included.
	 */
	public static Point getRealScreenSize(Activity activity) {
		Point size = new Point();
		// Unlike getScreenWidth and getScreenHeight, this reads the display itself rather than the
		// resources' metrics.
		activity.getWindowManager().getDefaultDisplay().getRealSize(size);
		return size;
	}

	/**
	 * True when a network is connected.
	 */
	public static boolean checkNet(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showToastLong(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * A mainland mobile number: 11 digits starting with 1.
	 */
	public static boolean isPhone(String text) {
		// The text must match as a whole, so spaces or a leading country code make it fail.
		return text != null && text.matches("1\\d{10}");
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * There is one mark for the whole process, so a tap on one button soon after a tap on another
	 * also counts as fast.
	 */
	private static long lastClickTime;

	/**
	 * True for a click within half a second of the one before, which is then ignored.
	 */
	public static synchronized boolean isFastDoubleClick() {
		long now = SystemClock.elapsedRealtime();
		// The first click is never fast, and every call moves the mark, so taps 400 ms apart are
		// all rejected after the first.
		boolean fast = lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < 500;
		lastClickTime = now;
		return fast;
	}

	public static String encodeBase64(String text) {
		// With NO_WRAP the result stays on one line with no trailing newline.
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	/**
	 * Turns the \\uXXXX escapes of a text into the characters they stand for.
	 */
	public static String decodeUnicode(String text) {
		StringBuilder out = new StringBuilder(text.length());
		int i = 0;
		while (i < text.length()) {
			if (text.startsWith("\\u", i) && i + 6 <= text.length()) {
				try {
					out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
					i += 6;
					continue;
				} catch (NumberFormatException e) {
					// not an escape: copied as it is
				}
			}
			out.append(text.charAt(i));
			i++;
		}
		return out.toString();
	}

	/**
	 * A duration in seconds as minutes and seconds, e.g. 75 gives "1:15".
	 */
	public static String getDurationString(long seconds) {
		// Hours are not split off, so 3725 gives "62:05".
		return String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
	}

	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	/**
	 * Loads a picture by URL into a network image that takes the given width (kept when 0 or less).
	 */
	public static void loadNetImage(Context context, NetworkImageView view, String url, int width) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// A view that has no layout params yet also keeps its width.
		if (params != null && width > 0) {
			params.width = width;
			view.setLayoutParams(params);
		}
		ImageLoader.load(context, view, url, 0, true);
	}

	public static void saveUserTO(Context context, UserTO user) {
		sharedPreferencesSave("dj_key_user", new Gson().toJson(user), context);
	}

	/**
	 * Nobody is logged in any more.
	 */
	public static void cleanUserTO(Context context) {
		preferences(context).edit().remove("dj_key_user").apply();
	}

	public static boolean isLogined(Context context) {
		return getUserTO(context) != null;
	}

	/**
	 * Shows the server's message when it says the login expired, and tells whether it did.
	 */
	public static boolean showTokenError(Activity activity, String message) {
		// The match is case sensitive, so a message that only says "Token" is not shown and false
		// is returned.
		if (activity == null || message == null || !message.contains("token")) {
			return false;
		}
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		return true;
	}

	public static boolean hasGingerbread() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	/**
	 * Keeps an object in the settings as JSON; null removes it.
	 */
	public static void saveObject(Context context, String key, Object value) {
		// Putting a null string removes the key, so getObject then returns null.
		sharedPreferencesSave(key, value == null ? null : new Gson().toJson(value), context);
	}

	/**
	 * The object kept under the key as JSON, read back as the type; null when none is kept.
	 */
	public static Object getObject(Context context, String key, Type type) {
		String json = getFromSharedPreferences(key, context, (String) null);
		// An empty string also counts as nothing kept; the caller casts the result, which follows
		// the type given.
		return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, type);
	}

	/**
	 * Keeps the announcements of the init reply; null removes them.
	 */
	public static void saveAnnouncement(Context context, AnnouncementListTO announcements) {
		saveObject(context, "dj_key_announcement", announcements);
	}
}
