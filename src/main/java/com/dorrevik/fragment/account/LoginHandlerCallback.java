package com.dorrevik.fragment.account;

import android.os.Handler;
import android.os.Message;

import com.mitara.ttbpdgs.dl.R;

/**
 * The account page's timed steps: 100015 sends the login again after a network error, 100025
 * gives up a login that has not answered in time.
 */
final class LoginHandlerCallback implements Handler.Callback {

    private final AccountLoginPanel panel;

    LoginHandlerCallback(AccountLoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 100015) {
            // The retry keeps the fast-login flag and sends no code and no GT result.
            panel.doLogin(panel.fastLogin, "", null);
            return true;
        }
        if (msg.what == 100025) {
            // Cancelled first, so a late answer is ignored once the form is back.
            panel.cancelLogin();
            panel.host.switchPage(panel.host.accountPage);
            panel.showToast(panel.context.getString(R.string.dcn_login_timeout_warning));
            return true;
        }
        // Any other message is left to the handler's own handleMessage.
        return false;
    }
}
