/*
 * Runs the QQ login flow for the host game fragment. login() checks the network and that the QQ
 * app is installed, then starts the SDK login with loginListener; the host must forward its
 * activity result through onActivityResult for that listener to fire. A non-empty result has its
 * token stored on the shared static Tencent instance, then user info is fetched and passed through
 * QqUserInfoListener to loginWithQqInfo. doLogin posts the open id, token, nickname, gender and
 * phone number to the server and routes the reply to success, a verify dialog, the verify page or
 * an error. When the verify page finishes, onVerificationResult runs doLogin again with the saved
 * parameters plus the identity fields.
 */
package com.dorrevik.fragment.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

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
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析服务器返回的token，通过token对用户发起请求
 */
public final class QqLoginFragment extends BasePage implements VerifyPage.OnVerifyListener {
    /**
     * Static, so one SDK instance is shared by every instance of this page; createTencent builds
     * it on first login, and the static saveToken reads it.
     */
    static Tencent tencent;// 主体Tencent类
    /**
     * Built once in the constructor; the same listener gets the login outcome that
     * onActivityResult forwards.
     */
    IUiListener loginListener;
    private UserInfo userInfo;// 用户信息获取类

    public QqLoginFragment(GameFragment gameFragment, View rootView) {
        super(gameFragment, rootView);
        // BaseQqListener drops null and empty results, so this runs only with a non-empty JSON
        // object; the token must be saved first because fetchUserInfo needs a valid session.
        loginListener = new BaseQqListener() {// 监听器
            @Override
            protected void onJsonResult(JSONObject response) {
                saveToken(response);// 保存token
                fetchUserInfo();// 通过token获取用户信息
            }
        };
    }

    /**
     * This page has no views of its own and only drives the login flow.
     */
    @Override
    protected void initViews() {
    }

    /**
     * 登录操作<br>
     * 1、是否开启网络<br>
     * 2、是否安装QQ客户端<br>
     * 3、登录操作
     */
    public void login() {
        // When Util.checkNet reports false, nothing at all happens here.
        if (Util.checkNet(host.getActivity())) {
            if (!Util.isAppInstalled(context, "com.tencent.mobileqq")) {
                Toast.makeText(context, "请安装手机QQ客户端", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // The SDK instance is created on first use and reused for later logins.
                    if (null == tencent) {
                        createTencent();
                    }
                    // Requests the "all" scope; the result comes back to loginListener.
                    tencent.login(host.getActivity(), "all", loginListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "error", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void createTencent() {
        try {
            // If creation throws, tencent stays null and login's following tencent.login call
            // falls into its catch.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 平台返回结果，供登陆使用
     *
     * @param requestCode  请求码
     * @param resultCode   结果码
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The SDK reads the returned intent and calls back loginListener, which continues the flow
        // with saveToken and fetchUserInfo.
        if (null != loginListener) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, loginListener);
        }
    }

    /**
     * 通过token获取用户信息<br>
     * 本地做非空检查
     */
    private void fetchUserInfo() {
        // Runs only with a valid session, that is, after saveToken stored the token and open id;
        // otherwise no user info is requested and the flow stops.
        if (null != tencent && tencent.isSessionValid()) {
            IUiListener listener = new QqUserInfoListener(this);
            // UserInfo takes its credentials from the shared instance's QQ token.
            userInfo = new UserInfo(context, tencent.getQQToken());
            userInfo.getUserInfo(listener);
        }
    }

    /**
     * 保存access_token和openId
     */
    public static void saveToken(JSONObject jsonObject) {
        // A missing key throws JSONException, which is swallowed and leaves the stored token
        // untouched.
        try {
            String token = jsonObject.getString("access_token");// token
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            // The token and open id are written only when all three values are non-empty.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 通过QQ返回的用户信息，从服务器注册或登陆
     *
     * @param jsonObject 腾讯平台返回的用户信息(json object)
     */
    void loginWithQqInfo(JSONObject jsonObject) {
        // Nothing is sent when the session is not valid at the time the user info arrives.
        if (null != tencent && tencent.isSessionValid()) {
            // A missing or unreadable nickname or gender becomes an empty string rather than null.
            String nickName = "";
            if (jsonObject.has("nickname")) {
                try {
                    nickName = jsonObject.getString("nickname");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String gender = "";
            if (jsonObject.has("gender")) {
                try {
                    gender = jsonObject.getString("gender");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The first attempt sends code "0" with the SDK's open id and token, null identity
            // fields and real_status 0.
            doLogin("0", tencent.getOpenId(), tencent.getAccessToken(), nickName, gender, null, null, 0);
        }
    }

    /**
     * 通过openId和accessToken登录
     */
    private void loginWithParams(String code, String openid, String accessToken, String nickname, String gender) {
        // Wrapper for a first attempt: no real name, no card id, and real_status 0.
        doLogin(code, openid, accessToken, nickname, gender, null, null, 0);
    }

    /**
     * http请求
     */
    final void doLogin(final String code, final String openid, final String accessToken,
            final String nickname, final String gender, String real_name, String card_id,
            int real_status) {
        // Returns early only when an activity exists and the network check fails; with no
        // activity, the request still goes ahead.
        if (host.getActivity() != null && !Util.checkNet(host.getActivity())) {
            return;
        }
        String phonenumber = getPhoneNumber();
        host.showLoadingDialog(context.getString(ResourceIds.Str.loginLoading));// loading dialog
        // Uses the "qq" provider; the Weibo page passes "sina" to the same builder.
        Uri uri = ApiUrls.buildOauthCallbackUri(context, "qq");
        HashMap<String, String> params = ApiUrls.buildOauthParams(code, openid, accessToken, nickname,
                gender, phonenumber, real_name, card_id);
        // buildOauthParams takes no status argument, so real_status is added here as a string.
        params.put("real_status", String.valueOf(real_status));
        JsonRequest<UserTO> req = new JsonRequest<UserTO>(Request.Method.POST, uri.toString(),
                new Response.Listener<UserTO>() {
                    @Override
                    public void onResponse(UserTO response) {
                        // A reply that arrives after the activity is gone is ignored entirely, and
                        // the loading dialog is not hidden.
                        if (host.getActivity() != null) {
                            // Code 2000 takes the success path: the account page is prefilled with
                            // the returned user name and password, and the login type is set to 2
                            // before the host completes login.
                            if (response != null && response.getCode() == 2000L) {
                                host.accountPage.fillAccount(response.getUsername());
                                host.accountPage.setPassword(response.getPassword());
                                response.setLastLoginType(2);// QQ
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
                                // The bundle carries everything onVerificationResult needs to
                                // replay doLogin, plus the server token, the mid and the response
                                // code as cert_type.
                                data.putString("type", "qq_login");
                                data.putString("code", code);
                                data.putString("openid", openid);
                                data.putString("access_token", accessToken);
                                data.putString("nickname", nickname);
                                data.putString("gender", gender);
                                data.putString("token", response.getToken());
                                data.putLong("mid", response.getMid());
                                data.putLong("cert_type", response.getCode());
                                host.verifyPage.setParams(data);
                                // Registering this page sends the verification result back to
                                // onVerificationResult here.
                                host.verifyPage.setOnVerifyListener(QqLoginFragment.this);
                                host.switchPage(host.verifyPage);
                            } else {// 登陆失败，返回弹出错误信息
                                // A failed retry made from the verify page returns the user to the
                                // account page.
                                if (host.getCurrentPage() == host.verifyPage) {
                                    host.switchPage(host.accountPage);
                                }
                                if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                                    // The code is joined directly to the message; for example,
                                    // code 4001 with message "x" shows "4001x".
                                    Util.showToastLong(context, "" + response.getCode() + response.getMsg());
                                } else {
                                    host.showError(context.getString(ResourceIds.Str.loginFailed));
                                }
                            }
                            // Reached on every branch once an activity exists.
                            host.hideLoadingDialog();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a request failure, the dialog is hidden, the generic error is shown,
                        // and code 2001 is reported to the registered login callback. The callback
                        // gets the error message, or an empty message when the error is null.
                        host.hideLoadingDialog();
                        host.showError(context.getString(ResourceIds.Str.loginFailed));
                        // 回调错误给用户
                        if (CallbackHolder.loginCallback != null) {
                            String msg = error != null ? error.getMessage() : "";
                            CallbackHolder.loginCallback.callback(2001, new LoginInfo(msg));
                        }
                    }
                }, params, UserTO.class);
        // Results arrive later through the two listeners above.
        RequestSender.send(context, req);
    }

    /**
     * 获取手机号码
     */
    private String getPhoneNumber() {
        // A null from getLine1Number is returned unchanged; a leading "+86" is stripped, so
        // "+86123" becomes "123".
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber = telephonyManager.getLine1Number();
        if (phoneNumber != null && phoneNumber.startsWith("+86")) {
            phoneNumber = phoneNumber.substring(3, phoneNumber.length());
        }
        return phoneNumber;
    }

    @Override
    public void onVerificationResult(Bundle data, String real_name, String card_id, int real_status) {
        // Replays the login parameters that doLogin saved in the bundle, now with the identity
        // fields from the verify page.
        doLogin(data.getString("code"), data.getString("openid"), data.getString("access_token"), data.getString("nickname"), data.getString("gender"), real_name, card_id, real_status);
    }

    /**
     * Filters out null and empty results before handing the JSON to onJsonResult; errors and
     * cancels are ignored.
     */
    private class BaseQqListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                return;
            }
            JSONObject jsonResponse = (JSONObject)response;
            // An empty object such as {} stops the flow without saving a token.
            if (null!=jsonResponse&& jsonResponse.length() == 0) {
                return;
            }
            onJsonResult(jsonResponse);
        }

        /**
         * Hook for subclasses; the default does nothing.
         */
        protected void onJsonResult(JSONObject response){
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }

    }

}
