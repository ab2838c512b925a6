package com.calrezo.game.taptapfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import channel.server.ChannelServer;

import com.dorrevik.activity.SdkActivity;
import com.dorrevik.data.request.PendingRequests;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.GameFragment;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.dorrevik.widget.CloseTestDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.dcloud.PandoraEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: account login, logout and account switch, from Needle through the SDK's login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    private ChannelServer server;
    private PandoraEntryActivity game;
    private final List<String> events = new ArrayList<>();
    private Needle.Info loggedIn;

    @Before
    public void start() throws Exception {
        // The server is started first so its base URL can go into dorrevik.server before the game
        // starts and reads it.
        server = ChannelServer.start(0);
        System.setProperty("dorrevik.server", server.baseUrl());
        game = ShellTest.startGame().get();
        // The saved user and the account remark cache outlive a test, so clearing them keeps an
        // earlier test's account from being offered.
        Util.cleanUserTO(game);
        GameFragment.ACCOUNT_REMARK_CACHE.clear();
    }

    @After
    public void stop() {
        // Pending requests are cancelled before the server stops, so a late reply from this test
        // cannot reach the next one.
        PendingRequests.cancelAll();
        System.clearProperty("dorrevik.server");
        server.stop();
        DatabaseUtil.destroy();
    }

    /**
     * Polls up to 500 times, each moving the main looper 10 ms and sleeping 10 ms of real time.
     * That gives background replies about 5 s to post their results. On timeout the final assert
     * fails.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Needle.login only records the start of SdkActivity. Robolectric does not launch it, so the
     * activity is built here from the recorded intent.
     */
    private SdkActivity openLogin() {
        Needle.login(new Callbacks.ILoginCallback() {
            public void onSuccess(Needle.Info info) {
                loggedIn = info;
                events.add("login " + info.UID);
            }

            public void onCancel() {
                events.add("cancel");
            }

            public void onFailed(String message, String trace) {
                events.add("failed " + message);
            }
        });
        // Runs the main looper so the posted activity start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(SdkActivity.class, intent).setup().get();
    }

    private static void type(SdkActivity login, String account, String password) {
        ((EditText) login.findViewById(ResourceIds.Id.accountEdit)).setText(account);
        ((EditText) login.findViewById(ResourceIds.Id.passwordEdit)).setText(password);
        login.findViewById(ResourceIds.Id.loginButton).performClick();
    }

    @Test
    public void accountLoginReachesTheGameAndIsOfferedNextTime() throws Exception {
        SdkActivity login = openLogin();
        type(login, "player1", "secret123");
        waitFor(() -> loggedIn != null);
        assertEquals("10001", loggedIn.UID);
        assertEquals("player1", loggedIn.username);
        assertFalse(loggedIn.token.isEmpty());
        assertEquals("0", loggedIn.channelID);
        assertEquals(List.of("login 10001"), events);
        assertTrue(login.isFinishing());
        assertEquals(10001L, DatabaseUtil.getAllUsers().get(0).getMid());

        // On a second login screen the saved account is filled in by its UID and offered in the
        // dropdown.
        SdkActivity next = openLogin();
        assertEquals("10001", ((EditText) next.findViewById(ResourceIds.Id.accountEdit)).getText().toString());
        View dropdown = next.findViewById(ResourceIds.Id.accountDropdown);
        assertEquals(View.VISIBLE, dropdown.getVisibility());
        // The click is repeated on each poll until a popup window has been shown.
        waitFor(() -> {
            dropdown.performClick();
            return shadowOf(next.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow popup = shadowOf(next.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        String offered = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            offered += ((TextView) item.findViewById(ResourceIds.Id.accountItemName)).getText() + ";";
        }
        // The offered row has two spaces between the UID and the name.
        assertTrue(offered, offered.contains("10001  player1 (主号)"));
    }

    @Test
    public void theSavedAccountStaysOffSharedStorage() throws Exception {
        LoginFlow.logIn(game, server);
        assertEquals(10001L, DatabaseUtil.getAllUsers().get(0).getMid());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "dorrevik").exists());
    }

    @Test
    public void forgotPasswordOpensTheRecoveryPageOverHttps() {
        openLogin().findViewById(ResourceIds.Id.forgotPassword).performClick();
        assertTrue(shadowOf(game).getNextStartedActivity().getStringExtra("KEY_LINK").startsWith("https://"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndLogsNobodyIn() throws Exception {
        SdkActivity login = openLogin();
        type(login, "player1", "wrongpass");
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("failed 密码错误"), events);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Util.getUserTO(login));
        assertEquals(View.VISIBLE, login.findViewById(ResourceIds.Id.loginButton).getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aLoginAfterAWrongPasswordIsToldAsALoginWhileAnAccountIsHeld() throws Exception {
        // player2 logs in first, so an account is already held when the failed attempt and the
        // later login follow.
        type(openLogin(), "player2", "secret456");
        waitFor(() -> events.size() == 1);
        SdkActivity login = openLogin();
        type(login, "player1", "wrongpass");
        waitFor(() -> events.size() == 2);
        type(login, "player1", "secret123");
        waitFor(() -> events.size() == 3);
        assertEquals(List.of("login 10002", "failed 密码错误", "login 10001"), events);
    }

    @Test
    public void unreachableServerIsTriedAgainThenReportedOnce() throws Exception {
        // With the server stopped, each poll moves the looper 500 ms, up to about 100 s. This lets
        // the retries run out before the failure is reported.
        server.stop();
        SdkActivity login = openLogin();
        type(login, "player1", "secret123");
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertTrue(events.get(0).startsWith("failed"));
        // A further 30 s must bring no second failure report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
        // A new server, so stop() in @After has one to shut down.
        server = ChannelServer.start(0);
    }

    @Test
    public void closedBetaAccountStopsAtTheGate() throws Exception {
        type(openLogin(), "tester", "beta12345");
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CloseTestDialog && d.isShowing()));
        assertTrue(events.isEmpty());
        assertNull(Util.getUserTO(game));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnythingIsSent() {
        SdkActivity login = openLogin();
        type(login, "", "secret123");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, "player1", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // "123" is shorter than 6 characters.
        type(login, "player1", "123");
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        // Any request the clicks had queued would be sent by now, so the empty log proves none
        // was.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.received("sdkv4/login").isEmpty());
        assertTrue(events.isEmpty());
    }

    @Test
    public void logoutAndAccountSwitchReachTheGame() throws Exception {
        Needle.setLogoutCallback(new Callbacks.ILogoutCallback() {
            public void onSuccess() {
                events.add("logout");
            }

            public void onFailed(String message, String trace) {
            }
        });
        Needle.setSwitchAcountAction(new Callbacks.ISwitchAccountCallback() {
            public void onSuccess(Needle.Info info) {
                events.add("switch " + info.UID + " " + info.username);
                loggedIn = info;
            }

            public void onFailed(String message, String trace) {
            }

            public void onCancel() {
            }
        });
        type(openLogin(), "player1", "secret123");
        waitFor(() -> loggedIn != null);
        // The login screen, opened while an account is held, acts as an account switch. Typing the
        // UID "10002" logs in player2.
        Intent switchScreen = new Intent(game, SdkActivity.class).putExtra("KEY_POSITION", SdkActivity.POSITION_LOGIN);
        type(Robolectric.buildActivity(SdkActivity.class, switchScreen).setup().get(), "10002", "secret456");
        waitFor(() -> events.size() == 2);
        assertEquals("switch 10002 player2", events.get(1));
        assertEquals("10002", com.quicksdk.User.getInstance().getUserInfo().getUID());

        Needle.logout();
        waitFor(() -> events.size() == 3);
        assertEquals("logout", events.get(2));
        assertNull(Util.getUserTO(game));
        waitFor(() -> !server.received("sdkv4/logout").isEmpty());
        // Logout sends the token of the account switched to, not the first one.
        assertEquals(loggedIn.token, server.received("sdkv4/logout").get(0).params.get("token"));
    }
}
