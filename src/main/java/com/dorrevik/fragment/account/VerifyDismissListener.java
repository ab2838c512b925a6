package com.dorrevik.fragment.account;

import android.content.DialogInterface;

/**
 * The verify dialog closed: unless its code started the login again, the form comes back.
 */
final class VerifyDismissListener implements DialogInterface.OnDismissListener {

    private final AccountLoginPanel panel;

    VerifyDismissListener(AccountLoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleared first, so a closed dialog is never dismissed or reused again.
        panel.verifyDialog = null;
        // While a login is under way the page is left as it is, so its answer can move the screen
        // on.
        if (!panel.loginInProgress) {
            panel.host.switchPage(panel.host.accountPage);
        }
    }
}
