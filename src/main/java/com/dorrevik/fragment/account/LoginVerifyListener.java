package com.dorrevik.fragment.account;

import android.os.Bundle;

/**
 * Hears the end of the check a login reply asked for: the bundle of that login (the reply as
 * "userTO", "isFast"), with what the check adds, to finish the login.
 */
public interface LoginVerifyListener {

    void onLoginVerified(Bundle data, String verifyToken, String extra, int code);
}
