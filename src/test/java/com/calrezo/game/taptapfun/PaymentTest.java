package com.calrezo.game.taptapfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import channel.server.ChannelServer;
import channel.server.PaymentEndpoints;

import com.dorrevik.activity.SdkActivity;
import com.dorrevik.data.request.PendingRequests;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.PaymentFragment;
import com.dorrevik.fragment.UcenterRechargeBridge;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.quicksdk.Payment;
import com.unionpay.uppay.PayActivity;

import io.dcloud.PandoraEntryActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Issue 6: the game's payment, from Needle.pay through the payment page and back to the game. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Shared by every test in the class, so state a test leaves in server.store stays for the
     * tests after it.
     */
    private static ChannelServer server;
    /**
     * Entries read "success <code>", "cancel <cpOrderId>" or "failed <cpOrderId>".
     */
    private final List<String> told = new ArrayList<>();
    private ActivityController<PandoraEntryActivity> game;
    private ActivityController<SdkActivity> page;
    private WebView web;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ChannelServer.start(0);
        System.setProperty("dorrevik.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("dorrevik.server");
    }

    @After
    public void closeAccountHistory() {
        PendingRequests.cancelAll();
        DatabaseUtil.destroy();
    }

    @Before
    public void startGameLoggedIn() throws Exception {
        // Starts against the class's server, whose URL was set in startServer.
        game = ShellTest.startGame();
        logIn();
        Needle.setPayCallback(new Callbacks.IPayCallback() {
            public void onSuccess(String productID, String code, String price) {
                told.add("success " + code);
            }

            public void onCancel(String cpOrderId) {
                told.add("cancel " + cpOrderId);
            }

            public void onFailed(String cpOrderId, String message, String trace) {
                told.add("failed " + cpOrderId);
            }
        });
    }

    /** Logs player1 in through the SDK's login screen, as the game does before it pays. */
    private void logIn() throws Exception {
        Needle.login(new Callbacks.ILoginCallback() {
            public void onSuccess(Needle.Info info) {
            }

            public void onCancel() {
            }

            public void onFailed(String message, String trace) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        SdkActivity login = Robolectric.buildActivity(SdkActivity.class, shadowOf(game.get()).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(ResourceIds.Id.accountEdit)).setText("player1");
        ((EditText) login.findViewById(ResourceIds.Id.passwordEdit)).setText("secret123");
        login.findViewById(ResourceIds.Id.loginButton).performClick();
        // The login callbacks are empty, so the test waits for the stored user.
        await(() -> Util.getUserTO(game.get()) != null);
    }

    /** The game pays order cp1; returns the recharge page the payment page loads, as its WebView would get it. */
    private String pay() throws Exception {
        // "cp1" is the order id the game is told, 6.0 the money, "r1" the role and "Server 1" the
        // zone; consumeV3 carries all four.
        Needle.pay("s1", "Server 1", "Hero", "r1", "0", "0", "1", "0", "", "g1", "钻石", "cp1", 60, 6.0, "ext");
        Intent next = shadowOf(game.get()).getNextStartedActivity();
        page = Robolectric.buildActivity(SdkActivity.class, next).setup();
        // The WebView sits in the payment fragment's view, not in the activity's own layout.
        web = page.get().getFragment().getView().findViewById(ResourceIds.Id.web_view);
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Sends the headers the page passed with the URL, so the server gets the request the
        // WebView would make.
        shadowOf(web).getLastAdditionalHttpHeaders().forEach(connection::setRequestProperty);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps the page's link to a channel, as the page's own script would open it; returns the order's seqId. */
    private String tap(String cashier, String channel) {
        // href="…/alipayclient.do?seqId=42" gives group 1 the whole link and group 2 "42".
        Matcher link = Pattern.compile("href=\"([^\"]*" + channel + "\\?seqId=(\\d+))\"").matcher(cashier);
        assertTrue(cashier, link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        return link.group(2);
    }

    private void payWithAlipay(String cashier, boolean paid) {
        Matcher link = Pattern.compile("alipayclient\\.do\\?seqId=(\\d+)").matcher(cashier);
        assertTrue(cashier, link.find());
        if (paid) {
            // Marked paid before the tap, so the order is already paid when the page queries it.
            PaymentEndpoints.markPaid(server, link.group(1));
        }
        tap(cashier, "alipayclient.do");
    }

    /** Runs the main looper, where Volley and the order query report, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 10 ms real sleep and 100 ms looper time (about 4 s real, 40 s
        // looper); it returns silently on timeout, so callers assert afterwards.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void awaitTold() throws InterruptedException {
        await(() -> !told.isEmpty());
    }

    @Test
    public void aPaidOrderTellsTheGameSuccessWithItsOrderId() throws Exception {
        payWithAlipay(pay(), true);
        // The shared server keeps calls from earlier tests, so the last call is this order's.
        List<ChannelServer.Call> calls = server.received("sdkv4/pay/consumeV3");
        Map<String, String> order = calls.get(calls.size() - 1).params;
        assertEquals(List.of("6.0", "cp1", "r1", "Server 1"),
                List.of(order.get("money"), order.get("transNo"), order.get("roleId"), order.get("zoneName")));
        awaitTold();
        assertEquals(List.of("success cp1"), told);
    }

    @Test
    public void anUnpaidOrderTellsTheGameItFailed() throws Exception {
        payWithAlipay(pay(), false);
        awaitTold();
        assertEquals(List.of("failed cp1"), told);
    }

    /** UnionPay's SDK answers its own activity's result to the page's activity, which hands it to the page. */
    @Test
    public void unionPayPaidInItsSdkTellsTheGameSuccess() throws Exception {
        String seqId = tap(pay(), "upmpclient.do");
        ShadowActivity.IntentForResult started = null;
        // An entry with request code -1 was started without a result, so polling continues until
        // the SDK's activity appears.
        for (int i = 0; i < 400 && (started == null || started.requestCode == -1); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(page.get()).getNextStartedActivityForResult();
        }
        // The SDK's order id is "UP" plus the seqId, e.g. "UP42"; it is marked paid before the SDK
        // activity is built.
        PayActivity.markPaid("UP" + seqId);
        PayActivity sdk = Robolectric.buildActivity(PayActivity.class, started.intent).setup().get();
        // Robolectric does not deliver the result, so the SDK's result is handed to the page's
        // activity by hand.
        shadowOf(page.get()).receiveResult(started.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success cp1"), told);
    }

    @Test
    public void cancelInThePromptTellsTheGameAndClosesThePage() throws Exception {
        pay();
        page.get().findViewById(ResourceIds.Id.close_button).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(ResourceIds.Id.promptConfirmButton).performClick();
        // Confirming the close is reported to the game as failed, not cancel.
        assertEquals(List.of("failed cp1"), told);
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void noOrderFailsWithoutOpeningThePage() {
        Payment.getInstance().pay(game.get(), null, null);
        // A null order fails with an empty order id and opens no page.
        assertEquals(List.of("failed "), told);
        assertNull(shadowOf(game.get()).getNextStartedActivity());
    }

    /** A token the server no longer holds: the server refuses the order, and the page's reply fails it. */
    @Test
    public void anOrderTheServerRefusesFails() throws Exception {
        // Drops every session, so the token from the login no longer matches one on the server.
        server.store.remove("sessions");
        String reply = pay();
        assertTrue(reply, reply.startsWith("{"));
        ((UcenterRechargeBridge) shadowOf(web).getJavascriptInterface("android")).onResult(reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed cp1"), told);
    }
}
