/* Stand-in for QuickSDK (not served): a small working replacement, written from its callers in this project. */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IAdapterFactory;

/** Init, exit and the game activity's lifecycle, handed on to the channel's adapters. */
public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    private IAdapterFactory adapters() {
        return QuickSDK.getInstance().getAdapterFactory();
    }

    private IActivityAdapter activityAdapter() {
        return adapters() == null ? null : adapters().adtActivity();
    }

    /** The product code and key identify the game to QuickSDK's own server, which this stand-in does not have. */
    public void init(Activity activity, String productCode, String productKey) {
        if (adapters() == null) {
            if (QuickSDK.getInstance().getInitNotifier() != null) {
                QuickSDK.getInstance().getInitNotifier().onFailed("no channel adapter found", "");
            }
            return;
        }
        adapters().adtSdk().init(activity);
    }

    public void exit(Activity activity) {
        if (adapters() != null) {
            adapters().adtSdk().exit(activity);
        }
    }

    public void onCreate(Activity activity) {
        if (activityAdapter() != null) activityAdapter().onCreate(activity);
    }

    public void onStart(Activity activity) {
        if (activityAdapter() != null) activityAdapter().onStart(activity);
    }

    public void onRestart(Activity activity) {
        if (activityAdapter() != null) activityAdapter().onRestart(activity);
    }

    public void onResume(Activity activity) {
        if (activityAdapter() != null) activityAdapter().onResume(activity);
    }

    public void onPause(Activity activity) {
        if (activityAdapter() != null) activityAdapter().onPause(activity);
    }

    public void onStop(Activity activity) {
        if (activityAdapter() != null) activityAdapter().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        if (activityAdapter() != null) activityAdapter().onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        if (activityAdapter() != null) activityAdapter().onNewIntent(intent);
    }
}
