package com.calrezo.game.taptapfun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import channel.server.ChannelServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric: starts the channel's server stand-in on the address the app
 * ships, launches SplashActivity as Android would, follows each
 * activity it starts to the game's activity and prints each screen it reaches. Run it with the
 * README's start command; the test suite does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Follows the activities the launcher starts, one after another, adding each to reached. One
     * started for a result runs (its requests answered on the main looper) until it closes, and its
     * result goes back to the screen that started it; if it shows a dialog instead, it is returned.
     * Otherwise returns the last, resumed.
     */
    static ActivityController<? extends Activity> follow(List<Class<?>> reached) throws InterruptedException {
        ActivityController<? extends Activity> screen = reach(Robolectric.buildActivity(SplashActivity.class), reached);
        while (true) {
            // Advances the main looper two seconds so posts delayed up to then run before the next
            // start is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Each start is kept in both lists.
            ShadowActivity.IntentForResult next = shadowOf(screen.get()).getNextStartedActivityForResult();
            // Drained from the plain list too, or the same start would still be queued there on a
            // later pass.
            shadowOf(screen.get()).getNextStartedActivity();
            if (next == null) {
                return screen;
            }
            ActivityController<? extends Activity> started = reach(Robolectric.buildActivity(activityClass(next.intent), next.intent), reached);
            // A negative request code marks a plain start, so the new screen becomes the one
            // followed.
            if (next.requestCode < 0) {
                screen = started;
                continue;
            }
            // Kept so the wait below stops as soon as a different dialog appears.
            Dialog shown = ShadowDialog.getLatestDialog();
            // At most 400 × 25 ms, about 10 s of real time, while the started screen's requests
            // are answered.
            for (int i = 0; i < 400 && !started.get().isFinishing() && ShadowDialog.getLatestDialog() == shown; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Still open means it stopped on a dialog or timed out, so following ends there.
            if (!started.get().isFinishing()) {
                return started;
            }
            shadowOf(screen.get()).receiveResult(next.intent, shadowOf(started.get()).getResultCode(),
                    shadowOf(started.get()).getResultIntent());
        }
    }

    private static ActivityController<? extends Activity> reach(ActivityController<? extends Activity> screen, List<Class<?>> reached) {
        screen.setup();
        reached.add(screen.get().getClass());
        System.out.println("screen: " + screen.get().getClass().getName());
        return screen;
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The start must name a component. Its class is loaded by name to build the screen.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        ChannelServer server = ChannelServer.start(18090);
        try {
            follow(new ArrayList<>());
        } finally {
            // Stopped even when following throws, so the port is freed.
            server.stop();
        }
    }
}
