package com.dorrevik.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

/**
 * The app's home-screen widgets.
 */
public final class WidgetManager {

	private WidgetManager() {
	}

	/**
	 * Asks each of the app's widgets placed on the home screen to refresh, now that the init
	 * reply's settings are stored.
	 */
	public static void update(Context context) {
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		if (manager == null) {
			return;
		}
		for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
			if (!context.getPackageName().equals(info.provider.getPackageName())) {
				continue;
			}
			int[] ids = manager.getAppWidgetIds(info.provider);
			if (ids != null && ids.length > 0) {
				Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				intent.setComponent(info.provider);
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
				context.sendBroadcast(intent);
			}
		}
	}
}
