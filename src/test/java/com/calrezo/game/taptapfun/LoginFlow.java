package com.calrezo.game.taptapfun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import channel.server.ChannelServer;

import com.dorrevik.activity.SdkActivity;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

import org.robolectric.Robolectric;

/** Logs the server's first account in as the game does: Needle.login and the SDK's login screen. */
final class LoginFlow {
    /**
     * The callbacks do nothing: completion is judged by Util.isLogined. player1/secret123 is the
     * account the server gives UID 10001.
     */
    static void logIn(Activity game, ChannelServer server) throws Exception {
        Needle.login(new Callbacks.ILoginCallback() {
            public void onSuccess(Needle.Info info) {
            }

            public void onCancel() {
            }

            public void onFailed(String message, String trace) {
            }
        });
        // Runs the main looper so the login screen's start intent is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(game).getNextStartedActivity();
        SdkActivity login = Robolectric.buildActivity(SdkActivity.class, intent).setup().get();
        ((EditText) login.findViewById(ResourceIds.Id.accountEdit)).setText("player1");
        ((EditText) login.findViewById(ResourceIds.Id.passwordEdit)).setText("secret123");
        login.findViewById(ResourceIds.Id.loginButton).performClick();
        AccountLoginTest.waitFor(() -> Util.isLogined(game));
    }
}
