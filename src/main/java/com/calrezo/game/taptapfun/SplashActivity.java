/*
 * Shows the QuickSDK splash screen with a transparent background. When the splash stops, it waits
 * until the X5 web core reports that it is ready, checking every 10 ms, then opens the
 * PandoraEntry activity and finishes itself so the user cannot go back to the splash.
 */
package com.calrezo.game.taptapfun;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import com.quicksdk.QuickSdkSplashActivity;
import com.tencent.smtt.sdk.QbSdk;

import io.dcloud.PandoraEntry;

/**
 * Splash开屏页面
 */
public class SplashActivity extends QuickSdkSplashActivity {
    @Override
    protected void onCreate(Bundle state) {
        // The theme has to be set before super.onCreate, which creates the window that the theme
        // styles.
        setTheme(R.style.HeleTheme_Fullscreen);
        super.onCreate(state);
    }
    /**
     * splash背景颜色
     */
    @Override
    public int getBackgroundColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void onSplashStop() {
        startUp(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, PandoraEntry.class);
                startActivity(intent);
                SplashActivity.this.finish();
            }
        });
    }

    // 等待X5内核初始化完成后再继续
    public static void  startUp(Runnable next) {
        // The check repeats without any limit, so the next activity opens only once the X5 core is
        // ready.
        if (!QbSdk.isTbsCoreInited()) {
            // A Handler built with no arguments posts to the calling thread's looper, so the
            // checks and next.run stay on the thread that called startUp.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startUp(next);
                }
            }, 10);
            return;
        }
        next.run();
    }
}
