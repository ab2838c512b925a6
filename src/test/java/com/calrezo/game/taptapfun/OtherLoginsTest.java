package com.calrezo.game.taptapfun;

import static com.calrezo.game.taptapfun.AccountLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import channel.server.ChannelServer;
import channel.server.LoginEndpoints;

import com.dorrevik.activity.SdkActivity;
import com.dorrevik.data.request.PendingRequests;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.GameFragment;
import com.dorrevik.fragment.account.BasePage;
import com.dorrevik.util.ResourceIds.Id;
import com.dorrevik.util.ResourceIds.id;
import com.dorrevik.util.Util;
import com.dorrevik.widget.CloseTestDialog;
import com.tencent.tauth.Tencent;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.dcloud.PandoraEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: the email, phone, QQ and Weibo logins, the third-party strips and the closed-beta gate, from Needle.login. */
@RunWith(RobolectricTestRunner.class)
public class OtherLoginsTest {
    private ChannelServer server;
    private PandoraEntryActivity game;
    private final List<String> events = new ArrayList<>();
    private SdkActivity login;
    private GameFragment host;

    @Before
    public void start() throws Exception {
        // Port 0; the SDK finds this server through baseUrl(), set as dorrevik.server below.
        server = ChannelServer.start(0);
        // Set before the game starts, because the start runs the SDK's init against this server.
        System.setProperty("dorrevik.server", server.baseUrl());
        game = ShellTest.startGame().get();
        Util.cleanUserTO(game);
        // With nulls, QQ has no signed-in account, so a tap on a QQ icon logs nobody in until a
        // test calls signIn with values.
        Tencent.signIn(null, null, null, null);
    }

    @After
    public void stop() {
        // Pending requests are cancelled before the server stops, so none completes into the next
        // test.
        PendingRequests.cancelAll();
        // Cleared again so no later test inherits this test's QQ account.
        Tencent.signIn(null, null, null, null);
        System.clearProperty("dorrevik.server");
        server.stop();
        DatabaseUtil.destroy();
    }

    private void openLogin() {
        Needle.login(new Callbacks.ILoginCallback() {
            public void onSuccess(Needle.Info info) {
                // Tests match these exact strings, e.g. "login qq_QQOPENID" or "failed 账号不存在".
                events.add("login " + info.username);
            }

            public void onCancel() {
                events.add("cancel");
            }

            public void onFailed(String message, String trace) {
                events.add("failed " + message);
            }
        });
        // Needle.login starts the login activity from the main looper; idling first lets
        // getNextStartedActivity return its intent.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records a started activity, so the login screen is built from that
        // intent here.
        login = Robolectric.buildActivity(SdkActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        host = (GameFragment) login.getFragment();
    }

    /** Taps a view the login screen shows. */
    private void click(int viewId) {
        tap(login.findViewById(viewId));
    }

    /** Taps a view the screen shows. */
    private static void tap(View view) {
        // performClick would also fire on a hidden view, so a tap first checks that a user could
        // see the view.
        assertTrue(view.isShown());
        view.performClick();
        // Runs the work the click posted before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(BasePage page, int viewId, String text) {
        ((EditText) page.view.findViewById(viewId)).setText(text);
    }

    @SuppressWarnings("unchecked")
    private String sentCode(String address) {
        // Codes the server sent, keyed by email or phone; null until the server has sent any code.
        Map<String, String> codes = (Map<String, String>) server.store.get("codes");
        return codes == null ? null : codes.get(address);
    }

    /** Logs in on the phone page; the login is sent once the code arrives. */
    private void phoneLogin(String phone) throws Exception {
        click(Id.registIcon3);
        type(host.phonePage, Id.phoneInput, phone);
        host.phonePage.view.findViewById(Id.sendCodeButton).performClick();
        // Reads the code from the server once it is sent, as the user would read it from the
        // message.
        waitFor(() -> sentCode(phone) != null);
        type(host.phonePage, Id.codeInput, sentCode(phone));
        host.phonePage.view.findViewById(Id.loginButton).performClick();
    }

    @Test
    public void emailCodeRegistersTheAccountAndLogsItIn() throws Exception {
        // after the failed login below, an account an earlier test left logged in would make this one a switch
        Needle.logout();
        openLogin();
        // qqIcon opens the password page, where email accounts are entered (see
        // eachStripButtonOpensItsPage).
        click(Id.qqIcon);
        BasePage page = host.passwordPage;
        View submit = page.view.findViewById(Id.dj_login_button);
        type(page, Id.dj_account_input, "new@mail.example");
        type(page, Id.dj_password_input, "secret789");
        tap(submit);
        // An email the server has no account for fails the plain login with "account does not
        // exist".
        waitFor(() -> events.contains("failed 账号不存在"));
        click(Id.qqIcon);
        tap(page.view.findViewById(Id.dj_send_vcode_text));
        waitFor(() -> page.view.findViewById(Id.dj_vcode_input).isShown());
        // Disabled once a code is sent; the test idles 60 seconds before it sends again.
        assertFalse(page.view.findViewById(Id.dj_send_vcode_text).isEnabled());

        tap(submit);
        // An empty code is refused on the device with a toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Always differs from the sent code: "111111" if the server sent "000000", otherwise
        // "000000".
        type(page, Id.dj_vcode_input, "000000".equals(sentCode("new@mail.example")) ? "111111" : "000000");
        tap(submit);
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code still reaches the server as one register call, which refuses it.
        assertEquals(1, server.received("sdkv4/email/register").size());
        assertFalse(events.contains("login new@mail.example"));

        // Back leaves the code step for the account and password fields without closing the
        // screen.
        login.onBackPressed();
        assertTrue(page.view.findViewById(Id.dj_password_input).isShown());
        assertFalse(page.view.findViewById(Id.dj_vcode_input).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        tap(page.view.findViewById(Id.dj_send_vcode_text));
        waitFor(() -> page.view.findViewById(Id.dj_vcode_input).isShown());
        type(page, Id.dj_vcode_input, sentCode("new@mail.example"));
        tap(submit);
        waitFor(() -> events.contains("login new@mail.example"));
        assertTrue(login.isFinishing());
        // The second register call still carries the password typed before the code step, after
        // back and a resend.
        assertEquals("secret789", server.received("sdkv4/email/register").get(1).params.get("password"));
        // Email records login type 4; the phone, QQ and Weibo tests expect 1, 2 and 3.
        assertEquals(4, Util.getUserTO(game).getLastLoginType());
    }

    @Test
    public void emailRegistersTheEnteredAccountWithoutALoginFirst() throws Exception {
        openLogin();
        click(Id.qqIcon);
        BasePage page = host.passwordPage;
        type(page, Id.dj_account_input, "fresh@mail.example");
        type(page, Id.dj_password_input, "secret789");
        // The account and password are typed first, and the code is sent without a failed login
        // before it.
        tap(page.view.findViewById(Id.dj_send_vcode_text));
        waitFor(() -> page.view.findViewById(Id.dj_vcode_input).isShown());
        type(page, Id.dj_vcode_input, sentCode("fresh@mail.example"));
        tap(page.view.findViewById(Id.dj_login_button));
        waitFor(() -> events.contains("login fresh@mail.example"));
    }

    @Test
    public void smsCodeLogsThePhoneInAndABadNumberIsNotSent() throws Exception {
        openLogin();
        click(Id.registIcon3);
        assertSame(host.phonePage, host.getCurrentPage());
        // A ten-digit number is refused on the device, so no code request reaches the server.
        type(host.phonePage, Id.phoneInput, "2380000000");
        host.phonePage.view.findViewById(Id.sendCodeButton).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("sdkv4/sms/code").isEmpty());

        phoneLogin("13800000001");
        waitFor(() -> events.contains("login 13800000001"));
        assertEquals(1, Util.getUserTO(game).getLastLoginType());
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeTheServerCannotSendShowsTheFailure() throws Exception {
        openLogin();
        click(Id.registIcon3);
        // This number passes the device's check, but the server fails to send to it.
        type(host.phonePage, Id.phoneInput, "12000000000");
        tap(host.phonePage.view.findViewById(Id.sendCodeButton));
        waitFor(() -> "验证码发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.received("sdkv4/sms/code").size());
    }

    @Test
    public void qqLogsInWithTheTokenQqGaveAndACancelledSignInLogsNobodyIn() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installs the QQ package before the login screen opens, so the screen sees QQ as present.
        shadowOf(game.getPackageManager()).installPackage(qq);
        openLogin();
        // Tapped while QQ has no signed-in account: no callback and no oauth call.
        click(Id.loginIcon3);
        assertTrue(events.isEmpty());
        assertTrue(server.received("sdkv4/oauth/qq").isEmpty());

        Tencent.signIn("QQOPENID", "QQTOKEN", "企鹅", "男");
        click(Id.iconThird);
        // The account name is "qq_" followed by the openid QQ returned.
        waitFor(() -> events.contains("login qq_QQOPENID"));
        // The token QQ gave is sent to the server as access_token.
        assertEquals("QQTOKEN", server.received("sdkv4/oauth/qq").get(0).params.get("access_token"));
        assertEquals(2, Util.getUserTO(game).getLastLoginType());
    }

    /** Taps the strip's Weibo icon and, on the link page it opens, the sign-in page's link; its result goes back to the login screen. */
    private void weiboSignIn() throws Exception {
        click(Id.iconLink);
        // The link page is started for a result that the login screen must receive.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        SdkActivity page = Robolectric.buildActivity(SdkActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) page.findViewById(Id.webview);
        String html;
        // The WebView loads nothing here, so the page is fetched from the server the way the
        // WebView would fetch it.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The first link on the sign-in page is the one followed.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, link.find());
        // true means the page's client handles the link itself; it then finishes with a result.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
        assertTrue(page.isFinishing());
        // Robolectric does not deliver results itself, so the finished page's result goes back to
        // the login screen here.
        shadowOf(login).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weiboLogsInOnlyWithTheAccountWeiboGave() throws Exception {
        openLogin();
        weiboSignIn();
        // With no Weibo account signed in, the flow finishes without an oauth call.
        assertTrue(server.received("sdkv4/oauth/sina").isEmpty());

        LoginEndpoints.weiboSignIn(server, "WB1", "微博");
        weiboSignIn();
        waitFor(() -> events.contains("login sina_WB1"));
        assertEquals("微博", server.received("sdkv4/oauth/sina").get(0).params.get("nickname"));
        assertEquals(3, Util.getUserTO(game).getLastLoginType());
    }

    @Test
    public void weiboAccountWithNoNicknameLogsIn() throws Exception {
        LoginEndpoints.weiboSignIn(server, "WB2", "");
        openLogin();
        weiboSignIn();
        waitFor(() -> events.contains("login sina_WB2"));
    }

    @Test
    public void eachStripButtonOpensItsPage() {
        openLogin();
        int[] buttons = {Id.iconFirst, Id.iconSecond, Id.registerText, Id.registIcon1, Id.registIcon3, Id.qqIcon, Id.titleText};
        // Index-aligned with buttons: button i must open page i.
        BasePage[] pages = {host.quickLoginPage, host.accountPage, host.phonePage, host.quickLoginPage, host.phonePage,
                host.passwordPage, host.accountPage};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertSame(pages[i], host.getCurrentPage());
            assertEquals(View.VISIBLE, pages[i].view.getVisibility());
        }
        click(Id.loginLinkIcon);
        // The Weibo link opens for a result, pointed at the server's authorize path.
        assertEquals(server.baseUrl() + "sdkv4/weibo/authorize",
                shadowOf(login).getNextStartedActivityForResult().intent.getStringExtra("KEY_LINK"));
        click(Id.forgotPasswordText);
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("KEY_LINK").startsWith("https://"));
    }

    /** Logs the closed-beta account in by phone, up to its gate. */
    private CloseTestDialog betaGate() throws Exception {
        // This phone number's account is held at the closed-beta gate.
        phoneLogin("13900000009");
        // getShownDialogs also keeps dialogs already closed, such as an earlier gate, so only a
        // showing one counts.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CloseTestDialog && d.isShowing()));
        return (CloseTestDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof CloseTestDialog && d.isShowing()).findFirst().get();
    }

    @Test
    public void closedBetaAccountLogsInOnlyWithAValidCode() throws Exception {
        openLogin();
        CloseTestDialog gate = betaGate();
        // The login callback stays silent while the gate is open.
        assertTrue(events.isEmpty());
        ((EditText) gate.findViewById(id.dmpw_reg_closetest_edt)).setText("BETA2026");
        gate.findViewById(id.dmpw_common_verify_bt).performClick();
        // The account name comes from the server's reply, not from the phone number.
        waitFor(() -> events.contains("login tester"));
        assertFalse(gate.isShowing());
    }

    @Test
    public void wrongBetaCodeShowsRetryAndClosingCancelsTheLoginAndExits() throws Exception {
        openLogin();
        CloseTestDialog gate = betaGate();
        ((EditText) gate.findViewById(id.dmpw_reg_closetest_edt)).setText("WRONG");
        gate.findViewById(id.dmpw_common_verify_bt).performClick();
        waitFor(() -> gate.findViewById(id.dmpw_common_failed_tips_tv).getVisibility() == View.VISIBLE);
        // After a wrong code the input is hidden and the retry tips are shown.
        assertEquals(View.GONE, gate.findViewById(id.dmpw_reg_closetest_edt).getVisibility());
        assertTrue(events.isEmpty());

        gate.findViewById(id.dmpw_common_back_bt).performClick();
        assertFalse(gate.isShowing());
        // Back closes the gate and returns to the account page without a callback.
        assertSame(host.accountPage, host.getCurrentPage());
        // Logs in again to reach a fresh gate.
        CloseTestDialog again = betaGate();
        again.findViewById(id.dmpw_login_iv_close).performClick();
        // Closing the gate reports cancel once; confirming the exit below adds no second callback.
        assertEquals(List.of("cancel"), events);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定", ((TextView) confirm.findViewById(Id.confirmButton)).getText().toString());
        tap(confirm.findViewById(Id.confirmButton));
        // Confirming the prompt finishes the game's activity.
        assertTrue(game.isFinishing());
        assertEquals(List.of("cancel"), events);
    }
}
