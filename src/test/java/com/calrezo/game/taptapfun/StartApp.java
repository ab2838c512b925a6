package com.calrezo.game.taptapfun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/**
 * Starts the app under Robolectric: starts the channel's server stand-in on the address the app
 * ships, launches SplashActivity as Android would, follows each
 * activity it starts to the game's activity and prints each screen it reaches. Run it with the
 * README's start command; the test suite does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Follows the activities the launcher starts, one after another, adding each to reached;
     * returns the last, resumed.
     */
    static ActivityController<? extends Activity> follow(List<Class<?>> reached) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        while (true) {
            reached.add(screen.get().getClass());
            System.out.println("screen: " + screen.get().getClass().getName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(screen.get()).getNextStartedActivity();
            if (next == null) {
                return screen;
            }
            screen = Robolectric.buildActivity(activityClass(next), next).setup();
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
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
            server.stop();
        }
    }
}
