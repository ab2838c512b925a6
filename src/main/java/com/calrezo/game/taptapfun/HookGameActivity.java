/*
 * Turns Android lifecycle callbacks for one chosen activity class into QuickSDK lifecycle calls.
 * Events for activities whose class name does not match the hooked class are ignored. A lastEvent
 * string, shared by all the callbacks, records the last event handled, so a start can be told
 * apart as first or restart. Creation also starts Needle's one-time SDK init and registers a
 * screen receiver.
 */
package com.calrezo.game.taptapfun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quicksdk.Sdk;

public class HookGameActivity implements android.app.Application.ActivityLifecycleCallbacks {
    /**
     * Holds the name of the last handled callback for the hooked class, and stays null until the
     * first one.
     */
    String lastEvent = null;
    /**
     * Created and registered only on the first onCreate, so a recreated activity does not register
     * a second receiver.
     */
    private ScreenBroadcastReceiver screenBroadcastReceiver;
    private Class<?> hookedClass = null;

    HookGameActivity(Class<?> theClass) {
        hookedClass = theClass;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity.getClass().getName() == hookedClass.getName()) {
            onCreate(activity);
            lastEvent = "onActivityCreated";
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity.getClass().getName() == hookedClass.getName()){
            // A start that does not come straight after creation counts as a restart. Created then
            // started calls only onStart, but stopped then started calls onRestart and then
            // onStart.
            if (lastEvent != "onActivityCreated") onRestart(activity);
            onStart(activity);
            lastEvent = "onActivityStarted";
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity.getClass().getName() == hookedClass.getName()) {
            onResume(activity);
            lastEvent = "onActivityResumed";
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.getClass().getName() == hookedClass.getName()) {
            onPause(activity);
            lastEvent = "onActivityPaused";
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (activity.getClass().getName() == hookedClass.getName()) {
            // Records the event so that a start after it is treated as a restart, but forwards
            // nothing to the SDK.
            lastEvent = "onActivitySaveInstanceState";
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.getClass().getName() == hookedClass.getName()) {
            onStop(activity);
            lastEvent = "onActivityStopped";
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity.getClass().getName() == hookedClass.getName()) {
            onDestroy(activity);
            lastEvent = "onActivityDestroyed";
        }
    }

    public void onCreate(Activity activity) {
        // Needle.init acts only while its status is still -1, so a recreated activity does not
        // start SDK init again.
        Needle.init(activity, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
        Sdk.getInstance().onCreate(activity);
        if (screenBroadcastReceiver==null) {
            screenBroadcastReceiver = new ScreenBroadcastReceiver();
            screenBroadcastReceiver.registerScreenBroadcastReceiver(activity);
        }
    }

    public void onStart(Activity activity) {
        Sdk.getInstance().onStart(activity);

    }

    public void onResume(Activity activity) {
        Sdk.getInstance().onResume(activity);
        // Each resume is reported to the game's screen listener as a user-present event, if a
        // listener is set.
        if (Needle.sceenCallback != null) {
            Needle.sceenCallback.onReceive(Intent.ACTION_USER_PRESENT);
        }
    }

    public void onPause(Activity activity) {
        Sdk.getInstance().onPause(activity);
    }

    public void onStop(Activity activity) {
        Sdk.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        Sdk.getInstance().onDestroy(activity);
    }

    public void onRestart(Activity activity) {
        Sdk.getInstance().onRestart(activity);
    }

    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
