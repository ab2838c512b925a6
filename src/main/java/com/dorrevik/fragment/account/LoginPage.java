/*
 * Runs the account login screen and its email registration flow. In login mode the button sends
 * the typed account and password to the host's login. The send-code link saves those two values,
 * asks the server to email a code and, on success, switches to the register form with a countdown
 * on the link. In register mode the button submits the saved values with the typed code. The reply
 * then logs in, opens a verify dialog or the verify page, or reports the failure to the host and
 * to CallbackHolder.loginCallback. The verify page answers through onVerificationResult, which
 * resubmits with its token and status.
 */
package com.dorrevik.fragment.account;

import android.net.Uri;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.dorrevik.data.to.BaseTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.fragment.GameFragment;
import com.dorrevik.util.CallbackHolder;
import com.dorrevik.util.CountdownTimer;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.dorrevik.widget.ClearButtonWatcher;
import com.dorrevik.widget.CustomSlipButton;

public final class LoginPage extends BasePage implements View.OnClickListener, VerifyPage.OnVerifyListener,
        CustomSlipButton.OnSwitchChangeListener {

    private EditText accountInput;
    private EditText passwordInput;
    private EditText vcodeInput;
    private Button loginButton;
    private View loginPanel;
    private View registerPanel;
    private CustomSlipButton passwordSwitch;
    private TextView registerLink;
    /**
     * Decides what the login button does, and makes isKeepAlive switch back to the login form.
     */
    private boolean registerMode;
    /**
     * These are captured when the login button is pressed in login mode or the send-code link is
     * tapped. Registration later submits these values, not the current field text.
     */
    private String savedAccount;
    private String savedPassword;

    public LoginPage(GameFragment host, View view) {
        super(host, view);
    }

    @Override
    protected void initViews() {
        loginButton = (Button) view.findViewById(ResourceIds.Id.dj_login_button);
        loginButton.setOnClickListener(this);
        // The same text that showLoginForm ends with, so the page looks alike on first show and
        // after leaving register mode.
        loginButton.setText(ResourceIds.Strings.dj_remember_me_and_login);
        loginPanel = view.findViewById(ResourceIds.Id.dj_login_panel);
        registerPanel = view.findViewById(ResourceIds.Id.dj_register_panel);
        accountInput = (EditText) view.findViewById(ResourceIds.Id.dj_account_input);
        // clearing the account also clears the password
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordInput.setText("");
            }
        };
        accountInput.addTextChangedListener(new ClearButtonWatcher(accountInput,
                view.findViewById(ResourceIds.Id.dj_account_clear), listener));
        passwordInput = (EditText) view.findViewById(ResourceIds.Id.dj_password_input);
        passwordInput.addTextChangedListener(new ClearButtonWatcher(passwordInput, view
                .findViewById(ResourceIds.Id.dj_password_clear), null));
        passwordSwitch = (CustomSlipButton) view.findViewById(ResourceIds.Id.dj_password_switch);
        // Toggling the switch calls onSwitched below.
        passwordSwitch.setOnSwitchChangeListener(this);
        registerLink = (TextView) view.findViewById(ResourceIds.Id.dj_send_vcode_text);
        registerLink.setOnClickListener(this);
        vcodeInput = (EditText) view.findViewById(ResourceIds.Id.dj_vcode_input);
        vcodeInput.addTextChangedListener(new ClearButtonWatcher(vcodeInput,
                view.findViewById(ResourceIds.Id.dj_vcode_clear),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vcodeInput.setText("");
                    }
                }));
    }

    /**
     * Each animation starts before its visibility change, so one panel zooms out as the other
     * zooms in. While registering, the host shows its close button and hides the right panel.
     */
    private void showRegisterForm() {
        registerMode = true;
        loginPanel.startAnimation(AnimationUtils.loadAnimation(context, ResourceIds.Anim.zoom_out_reverse));
        loginPanel.setVisibility(View.GONE);
        registerPanel.startAnimation(AnimationUtils.loadAnimation(context, ResourceIds.Anim.zoom_in));
        registerPanel.setVisibility(View.VISIBLE);
        host.closeButton.setVisibility(View.VISIBLE);
        host.rightPanel.setVisibility(View.GONE);
        loginPanel.setVisibility(View.GONE);
        registerPanel.setVisibility(View.VISIBLE);
        loginButton.setText(ResourceIds.Strings.dj_submit);
    }

    /**
     * Restores the login layout and the host panels. The button ends with the remember-and-login
     * text it started with.
     */
    private void showLoginForm() {
        registerMode = false;
        host.closeButton.setVisibility(View.GONE);
        host.leftPanel.setVisibility(View.GONE);
        host.rightPanel.setVisibility(View.VISIBLE);
        loginButton.setText(ResourceIds.Strings.dj_perform_login);
        loginPanel.setVisibility(View.VISIBLE);
        passwordInput.setVisibility(View.VISIBLE);
        registerPanel.setVisibility(View.GONE);
        loginButton.setText(ResourceIds.Strings.dj_remember_me_and_login);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Id.dj_login_button) {
            if (registerMode) {
                // The code is trimmed; host.isValidCode decides whether it is good enough, and if
                // it is not, nothing is sent.
                String vcode = vcodeInput.getText().toString().trim();
                if (host.isValidCode(vcode)) {
                    // Uses the values saved when the code was sent, so edits made to the fields
                    // since then are ignored. There is no token or session key on this first try,
                    // and status is 0.
                    submitEmailRegister(savedAccount, savedPassword, vcode, null, null, 0);
                }
            } else {
                // Saving here as well means a later registration from this page submits what was
                // last used to log in, if no code is sent in between.
                savedPassword = passwordInput.getText().toString();
                savedAccount = accountInput.getText().toString();
                host.login(savedAccount, savedPassword, 3);
            }
        }else if (id == ResourceIds.Id.dj_send_vcode_text) {
            // The code is sent to what the fields hold now, and registration submits the same
            // account and password.
            savedPassword = passwordInput.getText().toString();
            savedAccount = accountInput.getText().toString();
            sendVerifyCode(savedAccount);
        }
    }

    @Override
    public void onSwitched(boolean on) {
        // HideReturnsTransformationMethod shows the password as plain text;
        // PasswordTransformationMethod masks it again.
        if (on) {
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The caret is moved to the end only while the field has focus. The instanceof check is
        // there because Selection.setSelection needs a Spannable.
        if (passwordInput.isFocused()) {
            CharSequence text = passwordInput.getText();
            if (text instanceof Spannable) {
                Selection.setSelection((Spannable) text, text.length());
            }
        }
    }

    /**
     * Does nothing when Util.checkNet reports no network. It is first called from the register
     * button with no token, then again from onVerificationResult with the verify page's token,
     * session key and status.
     */
    private void submitEmailRegister(final String email, final String passwd, final String vcode, String token,
            String sessionKey, int status) {
        if (Util.checkNet(host.getActivity())) {
            host.showLoadingDialog("正在校验");
            // Null token or session key becomes an empty string before going into the URI.
            String newToken = token == null ? "" : token;
            String sessionId = sessionKey == null ? "" : sessionKey;
            Uri.Builder builder = ApiUrls.buildVerifyRegisterUri(context, "", email, vcode, passwd, newToken, sessionId)
                    .buildUpon();
            // real_status is added on top of the URI built by buildVerifyRegisterUri. For example,
            // status 2 from the verify page is sent as real_status=2.
            builder.appendQueryParameter("real_status", String.valueOf(status));
            Uri uri = builder.build();
            Response.Listener listener = new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    final UserTO userTO = (UserTO) response;
                    // Once the fragment has lost its activity, the whole reply is dropped,
                    // including hiding the loading dialog.
                    if (host.getActivity() != null) {
                        // Only code 2000 counts as success. Only an action of "login" then marks
                        // the result page confirmed, sets login type 4 and logs in; any other
                        // action just shows the success toast.
                        if (userTO != null && userTO.getCode() == 2000L) {
                            Util.showToast(host.getActivity(), context.getString(ResourceIds.Strings.dj_reg_success));
                            if ("login".equals(userTO.getAction())) {
                                host.resultPage.setConfirmed(true);
                                userTO.setLastLoginType(4);
                                host.onLoginSuccess(userTO, true);
                            }
                        }else if (userTO != null && userTO.getCode() == 3048L) {
                            host.showVerifyDialog(userTO, "", 0, true);
                        }else if (userTO != null && userTO.getCode() == 3052L) {
                            host.showVerifyDialog(userTO, "", 2, true);
                        }else if (userTO != null && userTO.getCode() == 3049L) {
                            host.showVerifyDialog(userTO, "", 1, true);
                        }else if (userTO != null && VerifyPage.needsVerify(userTO.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "email_register");
                            bundle.putString("email", email);
                            bundle.putString("password", passwd);
                            bundle.putString("vcode", vcode);
                            bundle.putString("token", userTO.getToken());
                            bundle.putLong("mid", userTO.getMid());
                            bundle.putLong("cert_type", userTO.getCode());
                            host.verifyPage.setParams(bundle);
                            host.verifyPage.setOnVerifyListener(LoginPage.this);
                            host.switchPage(host.verifyPage);
                        }else {
                            // Shows the server's message when there is one, otherwise a generic
                            // network error. The callback gets the message, or an empty string
                            // when there was no reply object.
                            if (userTO != null && !TextUtils.isEmpty(userTO.getMessage())) {
                                host.showError(userTO.getMessage());
                            }else {
                                host.showError(context.getString(ResourceIds.Strings.dj_error_network));
                            }
                            if (CallbackHolder.loginCallback != null) {
                                CallbackHolder.loginCallback.callback(2001,
                                        new LoginInfo(userTO != null ? userTO.getMessage() : ""));
                            }
                        }
                        // Runs after every branch above, as long as the activity is still there.
                        host.hideLoadingDialog();
                    }
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (host.getActivity() != null) {
                        host.hideLoadingDialog();
                        host.showError(context.getString(ResourceIds.Strings.dj_error_network));
                        if (CallbackHolder.loginCallback != null) {
                            CallbackHolder.loginCallback.callback(2001,
                                    new LoginInfo(error != null ? error.getMessage() : ""));
                        }
                    }
                }
            };
            // A POST whose reply JsonRequest turns into a UserTO before the listener above
            // receives it.
            JsonRequest<UserTO> req = new JsonRequest<UserTO>(Request.Method.POST, uri.toString(), listener,
                    errorListener, null, UserTO.class);
            RequestSender.send(context, req);
        }
    }

    /**
     * Sends the code with savedPassword, which the send-code link has just taken from its field.
     */
    public void sendVerifyCode(final String email) {
        if (Util.checkNet(host.getActivity())) {
            host.showLoadingDialog(context.getString(ResourceIds.Strings.dj_please_wait));
            // The email comes from the caller, but the password always comes from savedPassword.
            final Uri uri = ApiUrls.buildSendEmailUri(context, email, savedPassword);
            Response.Listener listener = new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    BaseTO baseTO = (BaseTO) response;
                    host.hideLoadingDialog();
                    // On code 2000 the page switches to register mode and shows a success message,
                    // and a CountdownTimer is started on the send-code link.
                    if (baseTO != null && baseTO.getCode() == 2000L) {
                        showRegisterForm();
                        host.showError(context.getString(ResourceIds.Strings.dj_send_vcode_success));
                        new CountdownTimer(host.getActivity(), registerLink, "").start();
                    }else {
                        // Uses the server's message, or the network-error text if there was no
                        // reply or its message is empty.
                        String errorReason = baseTO == null ? null : baseTO.getMessage();
                        if (TextUtils.isEmpty(errorReason)) {
                            errorReason = context.getString(ResourceIds.Strings.dj_error_network);
                        }
                        host.showError(errorReason);
                        if (CallbackHolder.loginCallback != null) {
                            CallbackHolder.loginCallback
                            .callback(2001, new LoginInfo(errorReason));
                        }
                    }
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    host.hideLoadingDialog();
                    host.showError(context.getString(ResourceIds.Strings.dj_error_network));
                    if (CallbackHolder.loginCallback != null) {
                        CallbackHolder.loginCallback.callback(2001,
                                new LoginInfo(error != null ? error.getMessage() : ""));
                    }
                }
            };
            JsonRequest<BaseTO> req = new JsonRequest<BaseTO>(Request.Method.POST, uri.toString(), listener,
                    errorListener, null, BaseTO.class);
            RequestSender.send(context, req);
        }
    }

    /**
     * Has a side effect: in register mode it switches back to the login form and returns true so
     * the host keeps this page. In login mode it returns the base value, false.
     */
    @Override
    public boolean isKeepAlive() {
        if (registerMode) {
            showLoginForm();
            return true;
        }else {
            return super.isKeepAlive();
        }
    }

    @Override
    public int getSlot() {
        return BasePage.TYPE_SECONDARY;
    }

    /**
     * 1, where BasePage returns -1.
     */
    @Override
    public int getHeightHint() {
        return 1;
    }

    @Override
    public void onAttached() {
        NetworkImageView logoImage = host.getAvatarView();
        // Sets an empty avatar URL and then the default logo resource for this page.
        logoImage.setImageUrl("", null);
        logoImage.setDefaultImageResId(ResourceIds.Drawable2.dj_default_logo);
    }

    /**
     * Resubmits registration with the token and session key from the verify page. The bundle keys
     * are the ones written in submitEmailRegister.
     */
    @Override
    public void onVerificationResult(Bundle b, String validate, String validateKey, int status) {
        submitEmailRegister(b.getString("email"), b.getString("password"), b.getString("vcode"),
                validate, validateKey, status);
    }
}
