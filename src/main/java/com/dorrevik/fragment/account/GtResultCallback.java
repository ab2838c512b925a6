package com.dorrevik.fragment.account;

import com.dorrevik.data.to.GtSecondVerifyTO;
import com.dorrevik.widget.gt.GtVerifyDialog;

/**
 * Sends the account login again with the GT check's result; a check given up brings the form
 * back.
 */
final class GtResultCallback implements GtVerifyDialog.Listener {

    private final AccountLoginPanel panel;
    private final boolean isFastLogin;

    GtResultCallback(AccountLoginPanel panel, boolean isFastLogin) {
        this.panel = panel;
        this.isFastLogin = isFastLogin;
    }

    @Override
    public void onVerifySuccess(String challenge, String validate, String seccode) {
        // The GT check's three values are carried into the login retry in place of a typed code.
        final GtSecondVerifyTO result = new GtSecondVerifyTO();
        result.setChallenge(challenge);
        result.setValidate(validate);
        result.setSeccode(seccode);
        // The listener may be called off the main thread, so the login is sent from the UI thread.
        panel.host.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The code is empty: this retry carries the GT result instead.
                panel.doLogin(isFastLogin, "", result);
            }
        });
    }

    @Override
    public void onCancel() {
        // Giving up and closing the check both bring the form back.
        panel.host.switchPage(panel.host.accountPage);
    }

    @Override
    public void onClose() {
        panel.host.switchPage(panel.host.accountPage);
    }
}
