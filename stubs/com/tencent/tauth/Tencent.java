/* Stand-in for the QQ Connect SDK's Tencent (a sign-in service, not rebuilt): a sign-in answers cancel, unless a test's own signIn call handed it an account. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** The account a test handed in: openid, access_token, expires_in, nickname, gender. */
    static JSONObject account;

    private final QQToken token = new QQToken();

    private Tencent() {
    }

    /** For tests only: the next sign-ins answer with this QQ account; null makes them answer cancel again. */
    public static synchronized void signIn(String openId, String accessToken, String nickname, String gender) {
        if (openId == null) {
            account = null;
            return;
        }
        try {
            account = new JSONObject().put("openid", openId).put("access_token", accessToken)
                    .put("expires_in", "7776000").put("nickname", nickname).put("gender", gender);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The user's profile (nickname, gender) of the signed-in account, or null. */
    public static synchronized JSONObject profile(QQToken token) {
        if (account == null || !token.isSessionValid() || !token.openId.equals(account.optString("openid"))) {
            return null;
        }
        JSONObject profile = new JSONObject();
        try {
            profile.put("nickname", account.optString("nickname")).put("gender", account.optString("gender"));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return profile;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Answers the account's token (access_token, expires_in, openid), or cancel when no account was handed in. */
    public int login(Activity activity, String scope, IUiListener listener) {
        JSONObject answer = null;
        synchronized (Tencent.class) {
            if (account != null) {
                answer = new JSONObject();
                try {
                    answer.put("access_token", account.optString("access_token"))
                            .put("expires_in", account.optString("expires_in"))
                            .put("openid", account.optString("openid"));
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        // The listener is answered before login returns; the SDK answers later, through
        // onActivityResultData.
        if (answer == null) {
            listener.onCancel();
        } else {
            listener.onComplete(answer);
        }
        return 0;
    }

    /** The sign-in answers in login itself, so no activity result is QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.accessToken = accessToken;
        token.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    public String getOpenId() {
        return token.openId;
    }

    public String getAccessToken() {
        return token.accessToken;
    }
}
