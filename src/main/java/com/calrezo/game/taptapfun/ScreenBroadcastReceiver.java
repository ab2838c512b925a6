package com.calrezo.game.taptapfun;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hands screen on, screen off and user present to the game's screen callback.
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while Needle.sceenCallback is unset are dropped, not queued.
        if (Needle.sceenCallback != null) {
            Needle.sceenCallback.onReceive(intent.getAction());
        }
    }

    public void registerScreenBroadcastReceiver(Activity activity) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on and off are only delivered to receivers registered at run time, so the
        // activity registers this one.
        activity.registerReceiver(this, filter);
    }
}
