/*
 * Receives Android lifecycle callbacks for the channel integration and logs each one under a
 * shared tag. Pause, resume and destroy are forwarded to the Dorrevik instance held by SdkAdapter
 * when it exists. onApplicationInit must run first: it builds the tag from the configured channel
 * name and stores the context that getResId reads.
 */
package com.quicksdk.apiadapter.dorrevik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter {

	private static Context appContext;

	/**
	 * Starts empty, and the other adapters copy it when they are created or initialised, so they
	 * carry the built tag only if that happens after onApplicationInit.
	 */
	public static String logTag = "";

	/**
	 * The application context handed to onApplicationInit; null before then.
	 */
	public static Context getAppContext() {
		return appContext;
	}

	public static ActivityAdapter getInstance() {
		return ActivityAdapterHolder.instance;
	}

	/**
	 * Looks up a resource id by name and type in the app's own package; it reads appContext, so it
	 * throws NullPointerException if called before onApplicationInit.
	 */
	public static int getResId(String name, String type) {
		return appContext.getResources().getIdentifier(name, type,
				appContext.getPackageName());
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		Log.d(logTag, "onActivityResult");
	}

	@Override
	public void onApplicationInit(Context app) {
		logTag = "channel."+AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		appContext = app;
		Log.d(logTag, "onApplicationInit");
	}

	@Override
	public void onCreate(Activity activity) {
		Log.d(logTag, "onCreate");
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.d(logTag, "onDestroy");
		// The null check covers the case where SdkAdapter.init never ran; unlike pause and resume,
		// exceptions here are not caught.
		if (SdkAdapter.getInstance().getDorrevik() != null) {
			SdkAdapter.getInstance().getDorrevik().destroy();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.d(logTag, "onNewIntent");
	}

	@Override
	public void onPause(Activity activity) {
		Log.d(logTag, "onPause");

		try {
			// Any exception from pause is caught and ignored, so the lifecycle callback still
			// returns normally.
			if (SdkAdapter.getInstance().getDorrevik() != null) {
				SdkAdapter.getInstance().getDorrevik().pause();
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onRestart(Activity activity) {
		Log.d(logTag, "onRestart");
	}

	@Override
	public void onResume(Activity activity) {
		Log.d(logTag, "onResume");

		try {
			if (SdkAdapter.getInstance().getDorrevik() != null) {
				SdkAdapter.getInstance().getDorrevik().resume(activity);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onStart(Activity activity) {
		Log.d(logTag, "onStart");
	}

	@Override
	public void onStop(Activity activity) {
		Log.d(logTag, "onStop");
	}

}
