/*
 * Runs a login page where the user enters a phone number, requests an SMS code and then logs in
 * with it, inside a panel owned by a host GameFragment. initViews wires the inputs; onClick either
 * sends a Volley POST for an SMS code, starting a countdown when that succeeds, or starts a login.
 * Every login goes through loginByPhoneWithRealName, whose response handler branches on the
 * message code. It can finish the login, open a Gt or in-app verify dialog that calls back into
 * login with extra parameters, or hand off to the verify page, which re-enters through
 * onVerificationResult. The phoneMode flag decides which input holds the number, and failures are
 * reported to CallbackHolder.loginCallback with code 2001.
 */
package com.dorrevik.fragment.account;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrevik.LoginInfo;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestSender;
import com.dorrevik.data.to.AccountRemarkTO;
import com.dorrevik.data.to.BaseTO;
import com.dorrevik.data.to.GtSecondVerifyTO;
import com.dorrevik.data.to.GtVerifyTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.fragment.GameFragment;
import com.dorrevik.util.CallbackHolder;
import com.dorrevik.util.CountdownTimer;
import com.dorrevik.util.ImageLoader;
import com.dorrevik.util.ResourceIds.Anim;
import com.dorrevik.util.ResourceIds.Drawable2;
import com.dorrevik.util.ResourceIds.Id;
import com.dorrevik.util.ResourceIds.Layout;
import com.dorrevik.util.ResourceIds.Str;
import com.dorrevik.util.Util;
import com.dorrevik.widget.ClearButtonWatcher;
import com.dorrevik.widget.gt.GtVerifyDialog;
import com.dorrevik.widget.verify.VerifyDialog;
import com.dorrevik.widget.verify.VerifyDialogCallbacks;

/**
 * Implements VerifyPage.OnVerifyListener so that the verify page can resume an interrupted login
 * on this same instance through onVerificationResult.
 */
public final class PhoneLoginFragment extends BasePage implements View.OnClickListener, VerifyPage.OnVerifyListener {
    private Button sendCodeButton;
    private Button loginButton;
    private EditText phoneInput, accountInput;
    private EditText codeInput;
    private NetworkImageView avatarImage;
    View accountLayout;
    View phoneLayout;
    /**
     * Selects which input is read as the number: true reads phoneInput, false reads accountInput.
     * It is set to true in initViews and again after a code is sent successfully.
     */
    boolean phoneMode;
    TextView countdownView;
    /**
     * Kept across login retries so a second verification reuses the same dialog; it is set back to
     * null when a login attempt ends.
     */
    VerifyDialog verifyDialog;

    public PhoneLoginFragment(GameFragment fragment, View panelView) {
        super(fragment, panelView);
    }

    @Override
    protected final void initViews() {
        // The avatar view belongs to the host, so updateAvatar and the phone clear action change
        // an image shared with other pages.
        avatarImage = host.getAvatarView();
        accountLayout = view.findViewById(Id.accountLayout);
        accountInput = (EditText) view.findViewById(Id.accountInput);
        accountInput.addTextChangedListener(new ClearButtonWatcher(accountInput, view.findViewById(Id.accountClear), null));
        // One watcher is added to both accountInput and phoneInput, so a change in either field
        // refreshes the avatar.
        TextWatcher tw = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateAvatar();
            }
        };
        accountInput.addTextChangedListener(tw);
        sendCodeButton = (Button) view.findViewById(Id.sendCodeButton);
        sendCodeButton.setOnClickListener(this);
        phoneLayout = view.findViewById(Id.phoneLayout);
        phoneInput = (EditText) view.findViewById(Id.phoneInput);
        // Clearing the phone also clears the code and the avatar, because a code belongs to the
        // number it was sent to.
        phoneInput.addTextChangedListener(new ClearButtonWatcher(phoneInput, view.findViewById(Id.phoneClear), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeInput.setText("");
                avatarImage.setImageUrl("", null);
            }
        }));
        phoneInput.addTextChangedListener(tw);
        codeInput = (EditText) view.findViewById(Id.codeInput);
        codeInput.addTextChangedListener(new ClearButtonWatcher(codeInput, view.findViewById(Id.codeClear), null));
        loginButton = (Button) view.findViewById(Id.loginButton);
        loginButton.setOnClickListener(this);

        countdownView = (TextView) view.findViewById(Id.countdownText);
        countdownView.setOnClickListener(this);

        // The page always opens in phone mode with the account layout hidden.
        accountLayout.setVisibility(View.GONE);
        phoneLayout.setVisibility(View.VISIBLE);
        phoneMode = true;
    }

    /**
     * Trims whitespace, unlike the reads in onClick and requestSmsCode, which use the raw text.
     */
    private String getAccountText() {
        return phoneMode ? phoneInput.getText().toString().trim() : accountInput.getText().toString().trim();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Tapping the countdown text resends the code through the same path as the send button.
        if (id == Id.sendCodeButton || id == Id.countdownText) {
            if (!Util.checkNet(context)) {
                host.showError(context.getString(Str.networkUnavailable));
            } else {
                final String phone;
                // Whichever field is active is copied into phoneInput, so the login button, which
                // reads only phoneInput, sends the same number the code was requested for.
                phone = phoneMode ? phoneInput.getText().toString() : accountInput.getText().toString();
                phoneInput.setText(phone);
                if (TextUtils.isEmpty(phone)) {
                    host.showError(context.getString(Str.phoneEmpty));
                } else if (!Util.isPhone(phone) || phone.length() > 11) {
                    host.showError(context.getString(Str.phoneInvalid));
                } else {
                    host.showLoadingDialog(context.getString(Str.sendingCode));

                    Uri uri = ApiUrls.buildSmsUri(context, phone);
                    Response.Listener<BaseTO> listener = new Response.Listener<BaseTO>() {

                        @Override
                        public void onResponse(BaseTO result) {
                            handleSendCodeResponse(result);
                        }

                        private void handleSendCodeResponse(BaseTO result) {
                            host.hideLoadingDialog();
                            // Only message code 2000 counts as sent; a null result or any other
                            // code goes to the failure branch.
                            if (result != null && result.getMsgCode() == 2000L) {
                                // If the number came from the account field, the page switches to
                                // phone mode and animates to the phone form.
                                if (!phoneMode) {
                                    phoneMode = true;
                                    showCodeForm();
                                }
                                host.showError(context.getString(Str.codeSent));
                                // A new CountdownTimer is bound to countdownView and started on
                                // each successful send.
                                new CountdownTimer(host.getActivity(), countdownView, null).start();
                            } else {
                                // A null result or an empty server message falls back to the
                                // sendCodeFailed string, so the user always sees some text.
                                String message = result == null ? null : result.getMsg();
                                if (TextUtils.isEmpty(message)) {
                                    message = context.getString(Str.sendCodeFailed);
                                }
                                host.showError(message);
                                if (CallbackHolder.loginCallback != null) {
                                    // Failures are reported to the external login callback with
                                    // code 2001 and the same message that was shown.
                                    CallbackHolder.loginCallback.callback(2001, new LoginInfo(message));
                                }
                            }
                        }
                    };
                    Response.ErrorListener errorListener = new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            host.hideLoadingDialog();
                            host.showError(context.getString(Str.sendCodeFailed));
                            if (CallbackHolder.loginCallback != null) {
                                // A null error is reported with an empty string instead of a
                                // message.
                                String errorInfo = error != null ? error.getMessage() : "";
                                CallbackHolder.loginCallback.callback(2001, new LoginInfo(errorInfo));
                            }
                        }
                    };
                    // JsonRequest is given POST, and the body and parsed type are fixed at
                    // null and BaseTO.
                    JsonRequest<BaseTO> task = new JsonRequest<BaseTO>(Request.Method.POST, uri.toString(), listener,
                            errorListener, null, BaseTO.class);
                    RequestSender.send(context, task);
                }
            }
        } else if (id == Id.loginButton) {
            // Passes the raw text of both fields, an empty verify code and no Gt result;
            // validation happens inside loginByPhoneWithRealName.
            loginByPhone(phoneInput.getText().toString(), codeInput.getText().toString(), "", null);
        }
    }

    /**
     * Follows the same checks, request and response handling as the send-code branch of onClick.
     */
    private void requestSmsCode() {
        if (!Util.checkNet(context)) {
            host.showError(context.getString(Str.networkUnavailable));
        } else {
            String phone = phoneMode ? phoneInput.getText().toString() : accountInput.getText().toString();
            phoneInput.setText(phone);
            if (TextUtils.isEmpty(phone)) {
                host.showError(context.getString(Str.phoneEmpty));
            } else if (!Util.isPhone(phone) || phone.length() > 11) {
                host.showError(context.getString(Str.phoneInvalid));
            } else {
                host.showLoadingDialog(context.getString(Str.sendingCode));

                Uri uri = ApiUrls.buildSmsUri(context, phone);
                Response.Listener<BaseTO> listener = new Response.Listener<BaseTO>() {

                    @Override
                    public void onResponse(BaseTO result) {
                        handleSendCodeResponse(result);
                    }

                    private void handleSendCodeResponse(BaseTO result) {
                        host.hideLoadingDialog();
                        if (result != null && result.getMsgCode() == 2000L) {
                            if (!phoneMode) {
                                phoneMode = true;
                                showCodeForm();
                            }
                            host.showError(context.getString(Str.codeSent));
                            new CountdownTimer(host.getActivity(), countdownView, null).start();
                        } else {
                            String message = result == null ? null : result.getMsg();
                            if (TextUtils.isEmpty(message)) {
                                message = context.getString(Str.sendCodeFailed);
                            }
                            host.showError(message);
                            if (CallbackHolder.loginCallback != null) {
                                CallbackHolder.loginCallback.callback(2001, new LoginInfo(message));
                            }
                        }
                    }
                };
                Response.ErrorListener errorListener = new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        host.hideLoadingDialog();
                        host.showError(context.getString(Str.sendCodeFailed));
                        if (CallbackHolder.loginCallback != null) {
                            String errorInfo = error != null ? error.getMessage() : "";
                            CallbackHolder.loginCallback.callback(2001, new LoginInfo(errorInfo));
                        }
                    }
                };
                JsonRequest<BaseTO> task = new JsonRequest<BaseTO>(Request.Method.POST, uri.toString(), listener, errorListener,
                        null, BaseTO.class);
                RequestSender.send(context, task);
            }
        }
    }

    @Override
    public final boolean isKeepAlive() {
        // Defers entirely to BasePage.
        return super.isKeepAlive();
    }

    private void showCodeForm() {
        // Plays the out and in animations while switching visibility, so the account form slides
        // away as the phone form appears.
        accountLayout.startAnimation(AnimationUtils.loadAnimation(context, Anim.panelOut));
        accountLayout.setVisibility(View.GONE);
        phoneLayout.startAnimation(AnimationUtils.loadAnimation(context, Anim.panelIn));
        phoneLayout.setVisibility(View.VISIBLE);
    }

    private void loginByPhone(final String phone, final String smscode, final String vcode, final GtSecondVerifyTO gtResult) {
        // A plain login sends null real-name fields and status 0, which loginByPhoneWithRealName
        // turns into empty query parameters.
        loginByPhoneWithRealName(phone, smscode, vcode, gtResult, null, null, 0);
    }

    private void loginByPhoneWithRealName(final String phone, final String smscode, final String vcode, final GtSecondVerifyTO gtResult,
                                          String realName, String Id_card, int real_status) {
        if (!Util.checkNet(context)) {
            host.showError(context.getString(Str.networkUnavailable));
        } else if (host.isValidPhone(phone) && host.isValidCode(smscode)) {
            // Null values are normalised to empty strings, so the real_name and Id_card parameters
            // are still added to the query, just with empty values.
            if (realName == null) realName = "";
            if (Id_card == null) Id_card = "";
            // Adds the three real-name parameters to the base phone-login URI. For example, status
            // 0 with empty fields appends real_name=, Id_card= and real_status=0.
            Uri uri = ApiUrls.buildPhoneLoginUri(context, phone, smscode, vcode, gtResult)
                    .buildUpon()
                    .appendQueryParameter("real_name", realName)
                    .appendQueryParameter("Id_card", Id_card)
                    .appendQueryParameter("real_status", String.valueOf(real_status)).build();
            Response.Listener<UserTO> listener = new Response.Listener<UserTO>() {
                @Override
                public void onResponse(UserTO result) {
                    handleLoginResponse(result);
                }

                private void handleLoginResponse(UserTO result) {
                    // Responses that arrive after the host has lost its activity are dropped
                    // before any UI is touched.
                    if (host.getActivity() == null) return;
                    // 2001: the server asks for an extra verification step
                    if (result != null && result.getMsgCode() == 2001L) {
                        // Verify type 2 opens the Gt dialog; any other type opens the in-app
                        // VerifyDialog. Both retry the login with the result added.
                        if (result.getVerifyType() == 2) {
                            GtVerifyTO gtTO = result.getGtVerify();
                            showGtVerify(gtTO, phone, smscode);
                        } else {
                            showVerifyDialog(result, phone, smscode);
                        }
                    } else if (result != null && result.getMsgCode() == 2000L) {
                        // The login type is stamped on the user before it is passed to the host.
                        result.setLastLoginType(1);
                        host.onLoginSuccess(result, true);
                        if (verifyDialog != null) {
                            verifyDialog = null;
                        }
                    } else if (result != null && result.getMsgCode() == 3048L) {
                        // Codes 3048, 3052 and 3049 open the host verify dialog in modes 0, 2 and
                        // 1. They are tested before VerifyPage.needsVerify, so they take
                        // precedence over it.
                        host.showVerifyDialog(result, "", 0, true);
                    } else if (result != null && result.getMsgCode() == 3052L) {
                        host.showVerifyDialog(result, "", 2, true);
                    } else if (result != null && result.getMsgCode() == 3049L) {
                        host.showVerifyDialog(result, "", 1, true);
                    } else if (result != null && VerifyPage.needsVerify(result.getMsgCode())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "phone_login");
                        bundle.putString("phone", phone);
                        bundle.putString("smscode", smscode);
                        bundle.putString("vcode", vcode);
                        bundle.putParcelable("gtVerify", gtResult);
                        bundle.putString("token", result.getToken());
                        bundle.putLong("mid", result.getMid());
                        bundle.putLong("cert_type", result.getMsgCode());
                        // Everything needed to repeat this login is stored in the bundle, so the
                        // verify page can call back into onVerificationResult with only the real-name
                        // fields added.
                        host.verifyPage.setParams(bundle);
                        host.verifyPage.setOnVerifyListener(PhoneLoginFragment.this);
                        host.switchPage(host.verifyPage);
                    } else {
                        // The server message is shown when present; otherwise the generic
                        // loginFailed text is shown.
                        if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                            host.showError(result.getMsg());
                        } else {
                            host.showError(context.getString(Str.loginFailed));
                        }
                        if (CallbackHolder.loginCallback != null) {
                            CallbackHolder.loginCallback.callback(2001, new LoginInfo(result != null ? result.getMsg() : ""));
                        }
                        if (verifyDialog != null) {
                            verifyDialog = null;
                        }
                        // After a failed login the host returns to the quick-login page.
                        host.switchPage(host.quickLoginPage);
                    }
                    // This runs after every branch that passed the activity check, so the loading
                    // dialog is hidden whatever the message code was.
                    host.hideLoadingDialog();
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // As in the success listener, nothing happens once the host has no activity.
                    if (host.getActivity() == null) return;
                    host.hideLoadingDialog();
                    host.showError(context.getString(Str.loginFailed));
                    if (CallbackHolder.loginCallback != null) {
                        String errorInfo = error != null ? error.getMessage() : "";
                        CallbackHolder.loginCallback.callback(2001, new LoginInfo(errorInfo));
                    }
                    if (verifyDialog != null) {
                        verifyDialog = null;
                    }
                    host.switchPage(host.quickLoginPage);
                }
            };
            JsonRequest<UserTO> task = new JsonRequest<UserTO>(Request.Method.POST, uri.toString(), listener, errorListener, null,
                    UserTO.class);
            RequestSender.send(context, task);
            // This code runs right after the request is queued, without waiting for the reply. The
            // result page is shown at once, and the response handlers later switch pages again.
            UserTO user = host.accountPage.findUser(phone);
            // The display name is the saved account's username when the number matches a stored
            // account; otherwise it is the phone number itself.
            String uname = phone;
            String remark = null;
            if (user != null) {
                uname = user.getUsername();
                long mid = user.getMid();
                remark = getAccountRemark(mid);
            }
            // The result page is given its name and title, loaded, given its subtitle, and only
            // then switched in.
            host.resultPage.setLastLogin(uname);
            host.resultPage.setTitle(context.getResources().getString(Str.loginStatus));
            host.resultPage.load();
            host.resultPage.setSubtitle(remark);
            host.switchPage(host.resultPage);
        }
    }

    /**
     * Returns null when the shared cache is null or empty or has no entry for the mid; otherwise
     * it returns the cached remark, which may itself be null.
     */
    private static String getAccountRemark(long mid) {
        String remark = null;
        if (GameFragment.ACCOUNT_REMARK_CACHE != null && !GameFragment.ACCOUNT_REMARK_CACHE.isEmpty()) {
            AccountRemarkTO remarkTO = GameFragment.ACCOUNT_REMARK_CACHE.get(mid);
            remark = remarkTO == null ? null : remarkTO.getRemark();
        }
        return remark;
    }

    private void showGtVerify(GtVerifyTO gtTO, final String phone, final String smscode) {
        GtVerifyDialog dialog = new GtVerifyDialog(host);
        // success equal to 1 sets the newFailback flag passed to the dialog; any other value
        // clears it.
        boolean newFailback = gtTO.getSuccess() == 1;
        GtVerifyDialog.Listener listener = new GtVerifyDialog.Listener() {
            @Override
            public void onVerifySuccess(String challenge, String validate, String seccode) {
                final GtSecondVerifyTO gtSecondVerifyTO = new GtSecondVerifyTO();
                gtSecondVerifyTO.setChallenge(challenge);
                gtSecondVerifyTO.setValidate(validate);
                gtSecondVerifyTO.setSeccode(seccode);
                // The retry is posted to the UI thread because loginByPhone reads views and shows
                // dialogs.
                host.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loginByPhone(phone, smscode, "", gtSecondVerifyTO);
                    }
                });
            }

            // Cancelling or closing leaves the user on the current page with no retry and no
            // error.
            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
            }
        };
        dialog.show(host.getActivity(), gtTO.getGt(), gtTO.getChallenge(), newFailback, listener);
    }

    private void showVerifyDialog(UserTO user, final String phone, final String smscode) {
        // An existing dialog is updated with the new user rather than replaced, so repeated
        // verifications reuse one instance.
        if (verifyDialog != null) {
            verifyDialog.setUser(user);
        } else {
            verifyDialog = new VerifyDialog(host.getActivity(), Layout.verifyDialog, user);
        }
        verifyDialog.setOnResultListener(new VerifyDialogCallbacks.Listener() {

            @Override
            public void onVerified(final String vcode) {
                // The dialog is dismissed before the retry, and the retry carries the entered
                // verify code with no Gt result.
                if (verifyDialog != null && verifyDialog.isShowing()) {
                    verifyDialog.dismiss();
                }
                loginByPhone(phone, smscode, vcode, null);
            }
        });
        // The dialog is shown under its class name, which serves as its tag.
        host.showDialog(verifyDialog, VerifyDialog.class.getName(), null);
    }

    @Override
    public final void onVerificationResult(Bundle bundle, String realName, String Id_card, int realStatus) {
        // Reads back the keys stored when the verify page was opened; token, mid and cert_type are
        // stored but not read here.
        String phone = bundle.getString("phone");
        String smscode = bundle.getString("smscode");
        String vcode = bundle.getString("vcode");
        GtSecondVerifyTO gtResult = bundle.getParcelable("gtVerify");
        // Repeats the interrupted login, now carrying the real-name fields that the verify page
        // collected.
        loginByPhoneWithRealName(phone, smscode, vcode, gtResult, realName, Id_card, realStatus);
    }

    @Override
    public final int getSlot() {
        return TYPE_PRIMARY;
    }

    public final int getFragmentType() {
        // Fixed type number for this page.
        return 3;
    }

    @Override
    public final void onAttached() {
        // Refreshes the avatar each time the page is attached, since the inputs may already hold a
        // saved number.
        updateAvatar();
    }

    private void updateAvatar() {
        // Uses the same trimmed value as getAccountText and looks it up among the host's saved
        // accounts.
        String account = phoneMode ? phoneInput.getText().toString().trim() : accountInput.getText().toString().trim();
        UserTO user = host.accountPage.findUser(account);

        if (user != null) {
            // A known account loads its avatar with the default image as fallback; an unknown one
            // clears the URL and shows the default image.
            ImageLoader.load(context, avatarImage, user.getAvatar(), Drawable2.defaultAvatar, false);
        } else {
            avatarImage.setImageUrl("", null);
            avatarImage.setDefaultImageResId(Drawable2.defaultAvatar);
        }
    }
}
