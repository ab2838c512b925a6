/*
 * Finishes a Weibo login from a callback URL. handleCallback reads the query and fragment
 * parameters and, when msg_code is 2000, posts the open id, nickname and gender to the "sina"
 * OAuth endpoint with an empty access token. The reply is routed as on the QQ page. Success fills
 * the account page and completes login with type 3, three codes open the verify dialog, and codes
 * accepted by VerifyPage.needsVerify move to the verify page with the login data saved in a
 * bundle. Anything else shows an error. The verify page later calls onVerificationResult, which
 * replays doLogin with the identity fields.
 */
package com.dorrevik.fragment.account;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.dorrevik.LoginInfo;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestSender;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.fragment.GameFragment;
import com.dorrevik.util.CallbackHolder;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Map;

public final class WeiboLoginFragment extends BasePage implements VerifyPage.OnVerifyListener {

    public WeiboLoginFragment(GameFragment gameFragment, View rootView) {
        super(gameFragment, rootView);
    }

    @Override
    protected void initViews() {
    }

    public void handleCallback(String callbackUrl) {
        Bundle b = parseCallbackUrl(callbackUrl);
        String msgCode = b.getString("msg_code");
        int code = -1;
        if (!TextUtils.isEmpty(msgCode)) {
            code = Integer.valueOf(msgCode);
        }
        if (code == 2000L) {
            String nick = b.getString("nick");
            String gender = b.getString("gender");
            String openId = b.getString("openid");
            // Sends code "0" and an empty access token; nick or gender may be null when absent
            // from the URL.
            loginWithParams("0", openId, "", nick, gender);
        }
    }

    private static Bundle parseCallbackUrl(String url) {
        Bundle bundle;
        // java.net.URL rejects unknown protocols, so the custom scheme is turned into http; every
        // occurrence in the string is replaced, not just the scheme.
        url = url.replace("weiboconnect", "http");
        try {
            URL u = new URL(url);
            bundle = parseQuery(u.getQuery());
            // Fragment parameters are merged after the query, so a key present in both takes the
            // fragment's value.
            bundle.putAll(parseQuery(u.getRef()));
        } catch (MalformedURLException e) {
            // An unparsable URL gives an empty bundle, which handleCallback treats as having no
            // msg_code.
            bundle = new Bundle();
        }
        return bundle;
    }

    private static Bundle parseQuery(String queryString) {
        Bundle bundle = new Bundle();
        if (queryString != null) {
            // Each pair splits at its first '=', so "a=b=c" stores a as "b=c" and a bare "a"
            // stores an empty string. Keys and values are URL-decoded with the platform's default
            // charset.
            String[] kvPairs = queryString.split("&");

            for (String kvPair : kvPairs) {
                String[] kv = kvPair.split("=", 2);
                bundle.putString(URLDecoder.decode(kv[0]), kv.length > 1 ? URLDecoder.decode(kv[1]) : "");
            }
        }
        return bundle;
    }

    /**
     * 通过openId和accessToken登录
     */
    private void loginWithParams(String code, String openid, String accessToken, String nickname,
            String gender) {
        // Wrapper for a first attempt: no real name, no card id, and real_status 0.
        doLogin(code, openid, accessToken, nickname, gender, null, null, 0);
    }

    private void doLogin(final String code, final String openid, final String accessToken,
            final String nickname, final String gender, String real_name, String card_id,
            int real_status) {
        // Unlike the QQ page, the network check uses the context and does not depend on the
        // activity.
        if (!Util.checkNet(context)) {
            return;
        }
        String phonenumber = getPhoneNumber();
        host.showLoadingDialog(context.getString(ResourceIds.Str.loginLoading));
        // Uses the "sina" provider with the same URI and parameter builders as the QQ page.
        Uri uri = ApiUrls.buildOauthCallbackUri(context, "sina");
        Map<String, String> params = ApiUrls.buildOauthParams(code, openid, accessToken, nickname,
                gender, phonenumber, real_name, card_id);
        // buildOauthParams takes no status argument, so real_status is added here as a string.
        params.put("real_status", String.valueOf(real_status));
        Response.Listener<UserTO> listener = new Response.Listener<UserTO>() {
            @Override
            public void onResponse(UserTO response) {
                // A reply that arrives after the activity is gone is ignored, and the loading
                // dialog is not hidden.
                if (host.getActivity() != null) {
                    // Code 2000 prefills the account page and records login type 3 before the host
                    // completes login.
                    if (response != null && response.getCode() == 2000L) {
                        host.accountPage.fillAccount(response.getUsername());
                        host.accountPage.setPassword(response.getPassword());
                        response.setLastLoginType(3);// 3 is Weibo
                        host.onLoginSuccess(response, false);
                    } else if(response != null && response.getCode() == 3048L){
                        host.showVerifyDialog(response, "", 0, false);
                    } else if(response != null && response.getCode() == 3052L){
                        host.showVerifyDialog(response, "", 2, false);
                    } else if(response != null && response.getCode() == 3049L){
                        host.showVerifyDialog(response, "", 1, false);
                    } else if (null != response && VerifyPage.needsVerify(response.getCode())) {
                        // 需要身份认证
                        Bundle data = new Bundle();
                        // The bundle holds the original login parameters for onVerificationResult,
                        // plus the server token, the mid and the response code as cert_type.
                        data.putString("type", "weibo_login");
                        data.putString("code", code);
                        data.putString("openid", openid);
                        data.putString("access_token", accessToken);
                        data.putString("nickname", nickname);
                        data.putString("gender", gender);
                        data.putString("token", response.getToken());
                        data.putLong("mid", response.getMid());
                        data.putLong("cert_type", response.getCode());
                        host.verifyPage.setParams(data);
                        host.verifyPage.setOnVerifyListener(WeiboLoginFragment.this);
                        host.switchPage(host.verifyPage);
                    } else {// 登陆失败
                        // A failed retry made from the verify page returns the user to the account
                        // page.
                        if (host.getCurrentPage() == host.verifyPage) {
                            host.switchPage(host.accountPage);
                        }
                        if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                            Util.showToastLong(context, response.getCode() + response.getMsg());
                        } else {
                            host.showError(context.getString(ResourceIds.Str.loginFailed));
                        }
                    }
                    host.hideLoadingDialog();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When the activity is gone, nothing is done, including the login callback report.
                if (host.getActivity() != null) {
                    host.hideLoadingDialog();
                    host.showError(context.getString(ResourceIds.Str.loginFailed));
                    // 回调错误给用户
                    if (CallbackHolder.loginCallback != null) {
                        String msg = error != null ? error.getMessage() : "";
                        // Reports code 2001 with the error message, or an empty message when the
                        // error is null.
                        CallbackHolder.loginCallback.callback(2001, new LoginInfo(msg));
                    }
                }
            }
        };
        JsonRequest<UserTO> req = new JsonRequest<UserTO>(Request.Method.POST, uri.toString(), listener,
                errorListener, params, UserTO.class);
        RequestSender.send(context, req);
    }
    
    private String getPhoneNumber() {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null from getLine1Number is returned unchanged; a leading "+86" is stripped, so
        // "+86123" becomes "123".
        String phoneNumber = telephonyManager.getLine1Number();
        if (phoneNumber != null && phoneNumber.startsWith("+86")) {
            phoneNumber = phoneNumber.substring(3, phoneNumber.length());
        }
        return phoneNumber;
    }

    @Override
    public void onVerificationResult(Bundle data, String real_name, String card_id, int real_status) {
        // Replays the login parameters saved in the bundle by doLogin, now with the identity
        // fields from the verify page.
        doLogin(data.getString("code"), data.getString("openid"), data.getString("access_token"), data.getString("nickname"), data.getString("gender"), real_name, card_id, real_status);
    }
}
