/* Stand-in for QuickSDK (not served): a small working replacement, written from its callers in this project. */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Shows the splash in its background colour for a moment, then the channel's splash (extend
 * function 120) when the channel has one, and calls onSplashStop once that splash's result has
 * come back (at once when there is none).
 */
public abstract class QuickSdkSplashActivity extends Activity {
    static final long SPLASH_MILLIS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout splash = new FrameLayout(this);
        splash.setBackgroundColor(getBackgroundColor());
        setContentView(splash);
        new Handler(Looper.getMainLooper()).postDelayed(this::showChannelSplash, SPLASH_MILLIS);
    }

    private void showChannelSplash() {
        if (Extend.getInstance().isFunctionSupported(120)) {
            Extend.getInstance().callFunction(this, 120);
        } else {
            onSplashStop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onSplashStop();
    }

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();
}
