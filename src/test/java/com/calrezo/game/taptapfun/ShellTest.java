package com.calrezo.game.taptapfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.ClipboardManager;

import channel.server.ChannelServer;

import com.dorrevik.activity.SdkLoadActivity;
import com.dorrevik.data.request.PendingRequests;
import com.dorrevik.db.DatabaseUtil;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.PandoraEntry;
import io.dcloud.PandoraEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The game shell: start, the lifecycle hook, the message box, the clipboard and screen events. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    private ChannelServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server per test, so each start runs init against an empty call record.
        server = ChannelServer.start(0);
        System.setProperty("dorrevik.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        PendingRequests.cancelAll();
        DatabaseUtil.destroy();
        server.stop();
        System.clearProperty("dorrevik.server");
    }

    /**
     * Launches SplashActivity as Android would and follows the app through the channel's splash
     * (the SDK's init, against the server stand-in the test started) to the game's activity.
     */
    @SuppressWarnings("unchecked")
    static ActivityController<PandoraEntryActivity> startGame() throws InterruptedException {
        List<Class<?>> reached = new ArrayList<>();
        ActivityController<? extends Activity> game = StartApp.follow(reached);
        // Every hop of the start, in order; a missing or extra activity fails here.
        assertEquals(List.of(SplashActivity.class, SdkLoadActivity.class, PandoraEntry.class, PandoraEntryActivity.class),
                reached);
        return (ActivityController<PandoraEntryActivity>) game;
    }

    private static List<String> channelLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("channel.dorrevik")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startInitsTheSdkAndReachesTheGameAndTheHookForwardsItsLifecycle() throws Exception {
        ActivityController<PandoraEntryActivity> game = startGame();
        assertEquals(1, server.received("sdkv4/initV2").size());
        // After init the database holds four third-party logins.
        assertEquals(4, DatabaseUtil.getInstance(game.get()).getThirdLogins().size());
        game.pause().stop().restart().resume().pause().stop().destroy();
        List<String> log = channelLog();
        List<String> lifecycle = new ArrayList<>();
        for (String message : log) {
            // Keeps only the lifecycle messages the hook logs under this tag.
            if (message.matches("on(Create|Start|Restart|Resume|Pause|Stop|Destroy)")) lifecycle.add(message);
        }
        // onRestart comes between the first onStop and the second onStart.
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onResume", "onPause", "onStop", "onDestroy"), lifecycle);
    }

    @Test
    public void aSecondStartWithTheServerDownShowsTheInitError() throws Exception {
        startGame();
        // With the server down, the next start cannot init and stops at the SDK's load screen.
        server.stop();
        List<Class<?>> reached = new ArrayList<>();
        Activity splash = StartApp.follow(reached).get();
        assertEquals(List.of(SplashActivity.class, SdkLoadActivity.class), reached);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // The error shows over the splash, which stays open.
        assertTrue(error.isShowing() && !splash.isFinishing());
        assertEquals("Init Error！", shadowOf(error).getMessage().toString());
    }

    @Test
    public void messageBoxAndClipboardUseTheForegroundActivity() throws Exception {
        Activity game = startGame().get();
        Needle.messageBox("标题", "内容");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("内容", shadowOf(dialog).getMessage().toString());
        Needle.setClipBoard("copied");
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Activity.CLIPBOARD_SERVICE);
        assertEquals("copied", clipboard.getText().toString());
    }

    @Test
    public void screenEventsReachTheGameCallback() throws Exception {
        List<String> actions = new ArrayList<>();
        // Set before the start, because the start itself reports USER_PRESENT.
        Needle.setSceenReceive(actions::add);
        Activity game = startGame().get();
        assertEquals(List.of(Intent.ACTION_USER_PRESENT), actions);
        game.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        game.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Intent.ACTION_USER_PRESENT, Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON), actions);
        // The callback is set on Needle's static methods, so it is cleared to keep later tests
        // from adding to this list.
        Needle.setSceenReceive(null);
    }
}
