package com.calrezo.game.taptapfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;

import channel.server.ChannelServer;

import com.dorrevik.Dorrevik;
import com.dorrevik.data.request.PendingRequests;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.util.ResourceIds;
import com.quicksdk.apiadapter.dorrevik.CheckGameRoleInfo;
import com.quicksdk.apiadapter.dorrevik.SdkAdapter;

import io.dcloud.PandoraEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Issue 4: init, role, exit and the lifecycle, from the game's activity through Needle. */
@RunWith(RobolectricTestRunner.class)
public class ChannelCoreTest {
    private ActivityController<PandoraEntryActivity> game;
    private ChannelServer server;

    @Before
    public void startGame() throws Exception {
        server = ChannelServer.start(0);
        System.setProperty("dorrevik.server", server.baseUrl());
        // Needle.quickSDKStatus is static and carries over between tests, so it is set back to -1
        // before each game start.
        Needle.quickSDKStatus = -1;
        game = ShellTest.startGame();
    }

    @After
    public void stopServer() {
        PendingRequests.cancelAll();
        DatabaseUtil.destroy();
        server.stop();
        System.clearProperty("dorrevik.server");
    }

    @Test
    public void initReachesTheChannelAndReportsSuccess() {
        assertSame(Dorrevik.getInstance(), SdkAdapter.getInstance().getDorrevik());
        assertTrue(ShadowLog.getLogsForTag("LifecycleCallbacks").stream()
                .anyMatch(log -> log.msg.contains("初始化成功")));
    }

    @Test
    public void createAndUpdateRoleReachCheckGameRoleInfo() {
        Needle.createRole("s1", "Server 1", "Hero", "r1", "0", "0", "1", "0", "");
        assertEquals("Hero", CheckGameRoleInfo.getGameRoleName());
        Needle.updateRole("s2", "Server 2", "Hero2", "r2", "0", "0", "2", "0", "");
        assertEquals("s2", CheckGameRoleInfo.getServerID());
        assertEquals("r2", CheckGameRoleInfo.getGameRoleID());
        assertEquals("Server 2", CheckGameRoleInfo.getServerName());
    }

    /**
     * An array, so the anonymous callback can count into it. JUnit makes a new instance per test,
     * so the count starts at 0 each time.
     */
    private final int[] exits = new int[1];

    private Dialog exitDialog() {
        Needle.setExitAction(new Callbacks.IExitCallback() {
            public void onSuccess() {
                exits[0]++;
            }

            public void onFailed(String message, String trace) {
            }
        });
        Needle.exitGame();
        // exitGame shows its dialog at once, with no looper run needed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void confirmingExitFinishesTheGameAndTellsIt() {
        exitDialog().findViewById(ResourceIds.Id.confirmButton).performClick();
        assertTrue(game.get().isFinishing());
        assertEquals(1, exits[0]);
    }

    @Test
    public void cancellingExitLeavesTheGameRunning() {
        Dialog dialog = exitDialog();
        Button stay = dialog.findViewById(ResourceIds.Id.cancelButton);
        assertEquals("继续游戏", stay.getText().toString());
        stay.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(game.get().isFinishing());
        assertEquals(0, exits[0]);
    }

    @Test
    public void resumeAndDestroyOfTheGameReachDorrevik() {
        // finishGameActivity finishes the game activity resumed last, here the second one. Once
        // that one is destroyed, the paused first one is not finished in its place.
        ActivityController<PandoraEntryActivity> second = Robolectric.buildActivity(PandoraEntryActivity.class).setup();
        game.pause();
        second.pause().resume();
        Dorrevik.getInstance().finishGameActivity();
        assertTrue(second.get().isFinishing());
        assertFalse(game.get().isFinishing());
        second.stop().destroy();
        Dorrevik.getInstance().finishGameActivity();
        assertFalse(game.get().isFinishing());
    }
}
