/* Stand-in for the QQ Connect SDK's UserInfo (a sign-in service, not rebuilt): answers the signed-in account's nickname and gender, else cancel. */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        JSONObject profile = Tencent.profile(token);
        if (profile == null) {
            // The SDK fetches the profile over the network and reports failure through onError;
            // this stub answers cancel instead.
            listener.onCancel();
        } else {
            listener.onComplete(profile);
        }
    }
}
