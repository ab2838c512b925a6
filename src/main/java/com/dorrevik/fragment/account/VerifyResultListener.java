package com.dorrevik.fragment.account;

import com.dorrevik.widget.verify.VerifyDialogCallbacks;

/**
 * Sends the account login again with the code typed in the verify dialog.
 */
final class VerifyResultListener implements VerifyDialogCallbacks.Listener {

    private final AccountLoginPanel panel;

    VerifyResultListener(AccountLoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onVerified(String vcode) {
        // Only a dialog still showing is dismissed.
        if (panel.verifyDialog != null && panel.verifyDialog.isShowing()) {
            panel.verifyDialog.dismiss();
        }
        // The retry keeps the fast-login flag, carries the typed code, and sends no GT result.
        panel.doLogin(panel.fastLogin, vcode, null);
    }
}
