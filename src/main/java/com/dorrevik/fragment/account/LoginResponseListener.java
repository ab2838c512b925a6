package com.dorrevik.fragment.account;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Response;
import com.dorrevik.LoginInfo;
import com.dorrevik.data.to.GtSecondVerifyTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.fragment.GameFragment;
import com.dorrevik.util.CallbackHolder;
import com.dorrevik.util.ResourceIds;

/**
 * The server's answer to an account login: 2000 logs the account in and saves it, 2001 asks for
 * a verification first, 3048, 3049 and 3052 open the closed-beta gate, the real-name codes the
 * real-name page, anything else sends the user back to the form with the server's message.
 */
final class LoginResponseListener implements Response.Listener<UserTO> {

    private final AccountLoginPanel panel;
    private final String plainPassword;
    private final boolean isFastLogin;

    LoginResponseListener(AccountLoginPanel panel, String plainPassword, boolean isFastLogin, GtSecondVerifyTO gtVerify) {
        this.panel = panel;
        this.plainPassword = plainPassword;
        this.isFastLogin = isFastLogin;
    }

    @Override
    public void onResponse(UserTO user) {
        GameFragment host = panel.host;
        // The timeout is removed on every answer, even a late one that is then ignored.
        panel.handler.removeMessages(100025);
        // A login given up (cancelled or timed out) ignores its late answer.
        if (host.getActivity() == null || !panel.loginInProgress) {
            return;
        }
        // Cleared before any branch, so VerifyDismissListener brings the form back when a verify
        // dialog closes without a new login.
        panel.loginInProgress = false;
        // Any answer from the server resets the retry count, whatever its code.
        GameFragment.loginRetryCount = 0;
        if (user != null && user.getMsgCode() == 2000L) {
            user.setFast(isFastLogin);
            // The last login type 0 marks an account login. The user is persisted before the game
            // is told.
            user.setLastLoginType(0);
            user.persist();
            panel.verifyDialog = null;
            host.onLoginSuccess(user, true);
            return;
        }
        // Every path below leaves the progress spinner hidden.
        host.hideProgress();
        if (user != null && user.getMsgCode() == 2001L) {
            // Verify type 2 means the GT check; any other type opens the code dialog.
            if (user.getVerifyType() == 2) {
                panel.showGtVerify(user.getGtVerify(), isFastLogin);
            } else {
                panel.showVerifyDialog(user);
            }
            return;
        }
        if (user != null && (user.getMsgCode() == 3048L || user.getMsgCode() == 3052L || user.getMsgCode() == 3049L)) {
            // The closed-beta gate, in the state each code asks for.
            int state = user.getMsgCode() == 3048L ? 0 : user.getMsgCode() == 3052L ? 2 : 1;
            host.showVerifyDialog(user, "", state, true);
            return;
        }
        if (user != null && VerifyPage.needsVerify(user.getMsgCode())) {
            // The real-name page; the panel finishes the login with this reply once it is done.
            Bundle bundle = new Bundle();
            bundle.putParcelable("userTO", user);
            bundle.putBoolean("isFast", isFastLogin);
            host.verifyPage.setParams(bundle);
            host.verifyPage.setOnVerifyListener(panel);
            host.switchPage(host.verifyPage);
            return;
        }
        String message = user == null || TextUtils.isEmpty(user.getMsg())
                ? panel.context.getString(ResourceIds.Str.loginFailed) : user.getMsg();
        host.switchPage(host.accountPage);
        panel.showToast(message);
        // A login sent with an empty password gets FAKE_PASSWORD put back in the field, so the
        // form still shows a password.
        if (TextUtils.isEmpty(plainPassword)) {
            panel.passwordInput.setText(AccountLoginPanel.FAKE_PASSWORD);
        }
        // The failure goes to the game with 2001 and the shown message, and the screen stays open.
        if (CallbackHolder.loginCallback != null) {
            CallbackHolder.loginCallback.callback(2001, new LoginInfo(message));
        }
    }
}
