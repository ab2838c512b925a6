/*
 * Runs the account-and-password login panel. initViews loads saved users from DatabaseUtil, fills
 * the fields from a default user, and wires listeners so each account edit refreshes the avatar.
 * doLogin checks the input, hashes the password with SHA-256, switches host to the result page and
 * posts a JsonRequest through handler; the first three error responses each schedule handler
 * message 100015 before failure is reported. sessionToken and sessionKey hold stored credentials
 * that let a login go ahead without a typed password, and FAKE_PASSWORD masks the field while they
 * are used. The saved-account popup and the verification dialogs write back into the same fields
 * and into host.
 */
package com.dorrevik.fragment.account;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrevik.LoginInfo;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestSender;
import com.dorrevik.data.to.AccountRemarkTO;
import com.dorrevik.data.to.GtSecondVerifyTO;
import com.dorrevik.data.to.GtVerifyTO;
import com.dorrevik.data.to.RemarkListTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.DrogueMenuFragment;
import com.dorrevik.fragment.GameFragment;
import com.dorrevik.util.CallbackHolder;
import com.dorrevik.util.EventReporter;
import com.dorrevik.util.ImageLoader;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.dorrevik.widget.ClearButtonWatcher;
import com.dorrevik.widget.UserPopup;
import com.dorrevik.widget.gt.GtVerifyDialog;
import com.dorrevik.widget.verify.VerifyDialog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Handles clicks for the login, dropdown and forgot-password buttons, and receives real-name
 * verification results through onVerificationResult.
 */
public final class AccountLoginPanel extends AccountPanel implements View.OnClickListener, VerifyPage.OnVerifyListener {

    private View loginButton;

    private View accountDropdownButton;
    private View forgotPasswordButton;
    private EditText accountInput;
    /**
     * Package-private so that helper listener classes constructed with this panel can reach it.
     */
    EditText passwordInput;

    private Handler.Callback handlerCallback;
    /**
     * Built from handlerCallback. It carries the delayed login runnable and the 100015 and 100025
     * messages.
     */
    Handler handler;

    private NetworkImageView avatarView;
    /**
     * Saved users from DatabaseUtil, read in initViews and read again when the account popup is
     * dismissed.
     */
    List<UserTO> userList;

    VerifyDialog verifyDialog;
    private UserPopup userPopup;

    /**
     * The most recently posted request runnable, kept so cancelLogin can remove it before it runs.
     */
    GameFragment.RequestRunnable loginTask;

    /**
     * Set only when ApiUrls.isFakeImei() is true. If either this or sessionKey is non-empty,
     * doLogin skips its password checks.
     */
    String sessionToken;
    String sessionKey;

    /**
     * Blocks a second doLogin while a request is pending. The error listener and cancelLogin clear
     * it.
     */
    boolean loginInProgress;

    public AccountLoginPanel(GameFragment fragment, View rootView) {
        super(fragment, rootView);
    }

    @Override
    protected void initViews() {
        // The returned instance is discarded; the call comes before the static getAllUsers query.
        DatabaseUtil.getInstance(context);
        userList = DatabaseUtil.getAllUsers();
        handlerCallback = new LoginHandlerCallback(this);
        handler = new Handler(handlerCallback);

        avatarView = host.getAvatarView();
        accountInput = (EditText) view.findViewById(ResourceIds.Id.accountEdit);
        accountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Moving from the account field to the next field clears the password, so a
                // password filled for an earlier account is not sent with a new one.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    passwordInput.setText("");
                }
                return false;
            }
        });
        accountInput.addTextChangedListener(new ClearButtonWatcher(accountInput, view.findViewById(ResourceIds.Id.accountClear), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the account also clears the password and the avatar, which would
                // otherwise still show the removed account.
                passwordInput.setText("");
                avatarView.setImageUrl("", null);
            }
        }));

        accountInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs findUser over all saved users to pick the avatar.
                updateAvatar();
            }
        });

        passwordInput = (EditText) view.findViewById(ResourceIds.Id.passwordEdit);
        passwordInput.addTextChangedListener(new ClearButtonWatcher(passwordInput, view.findViewById(ResourceIds.Id.passwordClear), null));
        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    startLogin(false);
                    // Returning true consumes DONE after hiding the keyboard and starting a normal
                    // login.
                    return true;
                }
                return false;
            }
        });

        loginButton = view.findViewById(ResourceIds.Id.loginButton);
        loginButton.setOnClickListener(this);

        accountDropdownButton = view.findViewById(ResourceIds.Id.accountDropdown);
        accountDropdownButton.setOnClickListener(this);

        forgotPasswordButton = view.findViewById(ResourceIds.Id.forgotPassword);
        forgotPasswordButton.setOnClickListener(this);

        UserTO user = null;
        // The dropdown button stays visible only when at least one saved user exists.
        if (userList.size() > 0) {
            user = selectDefaultUser(userList);

            ImageLoader.load(context, avatarView, user.getAvatar(), ResourceIds.Drawable2.defaultAvatar, false);
            String account = String.valueOf(user.getMid());

            accountInput.setText(account);
            // Puts the caret after the last digit of the account id.
            accountInput.setSelection(account.length());
            passwordInput.setText(user.getPassword());

            // Stored credentials are copied only when ApiUrls.isFakeImei() is true. Otherwise both
            // fields stay null.
            if (ApiUrls.isFakeImei()) {
                sessionToken = user.getEncryptedStrV4();
                sessionKey = user.getEncryptedStrV45();
            }

            if (hasSavedCredentials()) {
                // The stored password is swapped for the placeholder. doLogin removes the
                // placeholder before hashing, so the request carries an empty password and relies
                // on sessionToken.
                passwordInput.setText(FAKE_PASSWORD);
            }
            accountDropdownButton.setVisibility(View.VISIBLE);

            // Remarks are requested only while the shared cache is null or empty, so reopening the
            // panel does not fetch them again.
            if (GameFragment.ACCOUNT_REMARK_CACHE == null || GameFragment.ACCOUNT_REMARK_CACHE.isEmpty()) {
                fetchRemarks();
            }
        } else {
            accountDropdownButton.setVisibility(View.GONE);
        }

    }

	/**
	 * Builds the remark URI from all saved users and sends nothing when it is null.
	 * RemarkResponseListener handles the reply, and errors are ignored, which leaves the cache
	 * empty.
	 */
	void fetchRemarks() {
        Uri uri = ApiUrls.buildGetRemarkUri(context, userList);
        if (uri != null) {
            JsonRequest<RemarkListTO> req = new JsonRequest<RemarkListTO>(Request.Method.POST, uri.toString(), new RemarkResponseListener(this), new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }, null, RemarkListTO.class);
            RequestSender.send(context, req);
        }
    }

    /**
     * Returns the saved user whose mid equals the id stored under dj__default_account. If the
     * stored value is missing (read as -1), not positive, or matches no one, it falls back to the
     * first list entry. Returns null only for a null or empty list.
     */
    private UserTO selectDefaultUser(List<UserTO> userList) {
        UserTO user = null;
        if (userList != null && userList.size() > 0) {
            long uid = Util.getFromSharedPreferences("dj__default_account", context, -1L);
            if (uid > 0) {
                for (UserTO userTO : this.userList) {

                    if (userTO.getMid() == uid) {
                        user = userTO;
                        break;
                    }
                }
            }
            if (user == null) {
                user = this.userList.get(0);
            }
        }
        return user;

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.Id.loginButton) {
            startLogin(false);
        } else if (id == ResourceIds.Id.accountDropdown) {

            EventReporter.report(context, "C006");
            // The list opens only once remarks are cached. Otherwise the first tap requests them
            // and shows a loading toast, and the user has to tap again.
            if (GameFragment.ACCOUNT_REMARK_CACHE.size() != 0) {
                toggleAccountList();
            } else {
                fetchRemarks();
                Toast.makeText(context, context.getResources().getString(ResourceIds.Str.accountListLoading), Toast.LENGTH_SHORT).show();
            }
        } else if (id == ResourceIds.Id.forgotPassword) {

            EventReporter.report(context, "C007");
            // Opens the password-recovery page in a web view and then asks host to dismiss the
            // panel.
            String title = context.getResources().getString(ResourceIds.Str.findPasswordTitle);
            String url = "https://oauth.gamecenter.example/auth/goFindPwdWay.html?display=wap";
            DrogueMenuFragment.openWebPage(context, url, title);
            host.onDismiss();
        }
    }

    /**
     * A null userPopup means the list is closed. Opening it hides the controls below the account
     * row, the login button and host.leftPanel, and disables account input; closing restores all
     * of them.
     */
    public void toggleAccountList() {

        if (userList == null || userList.size() == 0) {
            return;
        }
        if (userPopup == null) {
            final ViewGroup account = (ViewGroup) accountDropdownButton.getParent();
            userPopup = new UserPopup(host, context, new UserPopup.Callback() {

                @Override
                public void onUserSelected(UserTO user) {
                    // Fills the fields the same way initViews does for the default user, including
                    // the stored credentials and the placeholder.
                    if (user != null) {
                        ImageLoader.load(context, avatarView, user.getAvatar(), ResourceIds.Drawable2.defaultAvatar, false);
                        String account = String.valueOf(user.getMid());

                        accountInput.setText(account);
                        accountInput.setSelection(account.length());
                        passwordInput.setText(user.getPassword());

                        if (ApiUrls.isFakeImei()) {
                            sessionToken = user.getEncryptedStrV4();
                            sessionKey = user.getEncryptedStrV45();
                        }

                        if (hasSavedCredentials()) {
                            passwordInput.setText(FAKE_PASSWORD);
                        }

                        accountDropdownButton.setVisibility(View.VISIBLE);

                        if (GameFragment.ACCOUNT_REMARK_CACHE == null || GameFragment.ACCOUNT_REMARK_CACHE.isEmpty()) {
                            fetchRemarks();
                        }
                    }
                }

                @Override
                public void onPopupDismissed() {
                    // Clears both fields and reloads the users, because the popup may have removed
                    // saved accounts. The dropdown is hidden once none remain.
                    avatarView.setImageUrl("", null);
                    accountInput.setText("");
                    passwordInput.setText("");
                    DatabaseUtil.getInstance(context);
                    userList = DatabaseUtil.getAllUsers();
                    if (userList.size() == 0) {
                        accountDropdownButton.setVisibility(View.GONE);
                    }
                }
            });
            // Only on API level 24 is the popup placed by absolute window position: the parent's
            // window y plus its height, with x at 0. Every other level uses showAsDropDown with an
            // offset from UserPopup.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] location = new int[2];
                account.getLocationInWindow(location);
                int y = location[1];
                userPopup.showAtLocation(account, Gravity.NO_GRAVITY, 0, y + account.getHeight());
            } else {
                userPopup.showAsDropDown(account, 0, UserPopup.getDropdownYOffset(context, 1));
            }
            view.findViewById(ResourceIds.Id.belowAccountGroup).setVisibility(View.INVISIBLE);
            view.findViewById(ResourceIds.Id.belowAccountView).setVisibility(View.INVISIBLE);
            loginButton.setVisibility(View.INVISIBLE);
            host.leftPanel.setVisibility(View.INVISIBLE);
            accountInput.setEnabled(false);
        } else {
            userPopup.dismiss();
            userPopup = null;
            view.findViewById(ResourceIds.Id.belowAccountGroup).setVisibility(View.VISIBLE);
            view.findViewById(ResourceIds.Id.belowAccountView).setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.VISIBLE);
            host.leftPanel.setVisibility(View.VISIBLE);
            accountInput.setEnabled(true);
        }
    }

    /**
     * Matches the input against each saved user's mid as text, username, or stored ph value. For
     * ph, the input is first passed through DatabaseUtil.signParams. The first match wins, and
     * empty input returns null.
     */
    public UserTO findUser(String account) {
        UserTO user = null;
        if (!TextUtils.isEmpty(account) && userList != null && !userList.isEmpty()) {
            for (UserTO savedUser : userList) {
                if (account.equals(String.valueOf(savedUser.getMid())) || savedUser.getUsername().equals(account)
                        || ((savedUser.getPh() != null) && (savedUser.getPh().equals(DatabaseUtil.signParams(new String[]{account})))
                        || ((account != null && account.equals(savedUser.getMid() + ""))))) {
                    user = savedUser;
                    break;
                }

            }
            Log.i("usersize", userList.size() + "");
        }
        return user;
    }


    private void startLogin(boolean fastLogin) {

        doLogin(fastLogin, "", null);

    }


    boolean fastLogin;

    boolean passwordEdited;

    boolean fastLoginRequested = false;

    // Placeholder shown in the password field when saved credentials are used instead of a password
    public static final String FAKE_PASSWORD = "fakepassword";

    /**
     * verifyCode and gtTO carry second-step verification data into the login URI; startLogin
     * passes an empty code and null.
     */
    final void doLogin(boolean isFastLogin, final String verifyCode, GtSecondVerifyTO gtTO) {

        if (loginInProgress) {
            return;
        }
        // Reset on every attempt. cancelLogin puts the placeholder back only while this is false.
        passwordEdited = false;

        // With no activity or no network, the panel goes back to the login background and no
        // request is sent.
        if (host.getActivity() == null || !Util.checkNet(context)) {
            host.showLoginBackground();
            return;

        }

        // The placeholder must never be hashed and sent. Clearing it makes plainPassword empty, so
        // stored credentials carry the login.
        if (FAKE_PASSWORD.equals(passwordInput.getText().toString())) {
            passwordInput.setText("");
        }
        fastLogin = isFastLogin;

        final String account = accountInput.getText().toString();

        final String plainPassword = passwordInput.getText().toString();

        if (TextUtils.isEmpty(account)) {
            showToast(context.getString(ResourceIds.Str.accountRequired));
            return;
        }


        // Without a fast login and without sessionToken, an empty password is rejected. So is one
        // outside 6 to 16 characters: "abc12" (5 characters) fails, while "abc123" passes.
        if (!fastLogin && TextUtils.isEmpty(plainPassword) && TextUtils.isEmpty(sessionToken)) {
            showToast(context.getString(ResourceIds.Str.passwordRequired));
            return;
        }
        if (!fastLogin && ((plainPassword.length() < 6) || (plainPassword.length() > 16)) && TextUtils.isEmpty(sessionToken)) {
            showToast(context.getString(ResourceIds.Str.passwordLengthInvalid));
            return;
        }

        loginInProgress = true;
        host.showProgress();

        fastLoginRequested = isFastLogin;

        // The request runnable is posted with a 0 ms delay for fast login and 1 ms otherwise.
        long delayLogin = (isFastLogin) ? 0 : 1;
        host.resultPage.setLastLogin(resolveUsername(account));
        host.resultPage.setTitle(context.getResources().getString(ResourceIds.Str.loggingIn));
        host.resultPage.load();
        // The subtitle is the cached remark for this account, or null if none is cached.
        host.resultPage.setSubtitle(getRemarkFor(account));
        host.switchPage(host.resultPage);

        String passwordToTransport = "";
        if (!TextUtils.isEmpty(plainPassword)) {
            // A 32-byte digest gives the format "%064X". BigInteger(1, digest) keeps the value
            // positive, so leading zero bytes are padded back to exactly 64 uppercase hex
            // characters. An empty password sends an empty string instead.
            byte[] digest = sha256Bytes(plainPassword);
            passwordToTransport = String.format("%0" + (digest.length * 2) + "X", new BigInteger(1, digest));
        }
        final Uri uri = ApiUrls.buildLoginUri(context, account, passwordToTransport, sessionToken, sessionKey, verifyCode, gtTO);

        Response.Listener<UserTO> listener = new LoginResponseListener(this, plainPassword, isFastLogin, gtTO);

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (host.getActivity() == null) {
                    return;
                }
                // Error counts 0, 1 and 2 release the lock and schedule message 100015 after 3000
                // ms. The fourth consecutive error resets the count to 0 and reports failure.
                if (GameFragment.loginRetryCount < 3) {
                    loginInProgress = false;
                    host.hideProgress();
                    GameFragment.loginRetryCount++;

                    handler.sendEmptyMessageDelayed(100015, 3000L);
                    // Removing 100025 cancels the 20-second message scheduled when the request was
                    // posted.
                    handler.removeMessages(100025);
                    return;
                }
                GameFragment.loginRetryCount = 0;
                handler.removeMessages(100025);
                if (verifyDialog != null) {
                    verifyDialog = null;
                }
                host.dismissDialog();
                showToast(context.getString(ResourceIds.Str.loginFailed));
                if (CallbackHolder.loginCallback != null) {
                    String message = error != null ? error.getMessage() : "";
                    // The external callback receives code 2001 with the error message, or an empty
                    // string when error is null.
                    CallbackHolder.loginCallback.callback(2001, new LoginInfo(message));
                }


                // An empty password means stored credentials were used, so the placeholder is put
                // back for the next attempt.
                if (TextUtils.isEmpty(plainPassword)) {
                    passwordInput.setText(FAKE_PASSWORD);
                }

                loginInProgress = false;
                host.hideProgress();
            }
        };

        JsonRequest<UserTO> request = new JsonRequest<UserTO>(Request.Method.POST, uri.toString(), listener, errorListener, null, UserTO.class);
        loginTask = new GameFragment.RequestRunnable(context, request);
        handler.postDelayed(loginTask, delayLogin);
        // Message 100025 fires 20000 ms after posting unless the error listener removes it first.
        handler.sendEmptyMessageDelayed(100025, 20 * 1000L);
    }

    /**
     * Maps a mid or username to the saved login name for display. If there is no match or the
     * login name is empty, the input is kept.
     */
    private String resolveUsername(String account) {
        if (userList != null && !userList.isEmpty()) {
            for (UserTO savedUser : userList) {
                if (account.equals(String.valueOf(savedUser.getMid())) || savedUser.getUsername().equals(account)) {
                    account = TextUtils.isEmpty(savedUser.getLoginName()) ? account : savedUser.getLoginName();
                    break;
                }
            }
        }
        return account;
    }

    /**
     * Finds the saved user by mid text or username, then looks up that user's mid in the remark
     * cache. Returns null when the cache is empty, no user matches, or the entry is missing.
     */
    private String getRemarkFor(String account) {
        String remark = null;
        if (GameFragment.ACCOUNT_REMARK_CACHE != null && !GameFragment.ACCOUNT_REMARK_CACHE.isEmpty()) {
            if (userList != null && !userList.isEmpty()) {
                for (UserTO savedUser : userList) {
                    if (account.equals(String.valueOf(savedUser.getMid())) || savedUser.getUsername().equals(account)) {
                        long uid = savedUser.getMid();
                        AccountRemarkTO accountRemarkTO = GameFragment.ACCOUNT_REMARK_CACHE.get(uid);
                        remark = accountRemarkTO == null ? null : accountRemarkTO.getRemark();
                        break;
                    }
                }
            }
        }
        return remark;
    }


    /**
     * Reuses an existing dialog by swapping its user, but sets a new result listener each time.
     */
    void showVerifyDialog(UserTO userTO) {
        if (verifyDialog != null) {
            verifyDialog.setUser(userTO);
        } else {
            verifyDialog = new VerifyDialog(host.getActivity(), ResourceIds.Layout.verifyDialog, userTO);
        }
        verifyDialog.setOnResultListener(new VerifyResultListener(this));

        host.showDialog(verifyDialog, VerifyDialog.class.getName(), new VerifyDismissListener(this));
    }

    void showGtVerify(GtVerifyTO gtVerifyTO, boolean isFastLogin) {
        GtVerifyDialog dialog = new GtVerifyDialog(host);
        // Passes true as the failback flag exactly when the server's success field is 1.
        boolean newFailback = gtVerifyTO.getSuccess() == 1;
        GtResultCallback callback = new GtResultCallback(this, isFastLogin);
        dialog.show(host.getActivity(), gtVerifyTO.getGt(), gtVerifyTO.getChallenge(), newFailback, callback);
    }

    final void showToast(String msg) {
        // If Util.showTokenError reports that it handled the message, no toast is shown. Otherwise
        // a long toast appears centred on the screen.
        if (!Util.showTokenError(host.getActivity(), msg)) {
            final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    private static String sha256Hex(String text) {
        byte[] digest = sha256Bytes(text);
        return String.format("%0" + (digest.length * 2) + "X", new BigInteger(1, digest));
    }

    private static byte[] sha256Bytes(String text) {
        byte[] bytes = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.reset();
            // getBytes uses the platform default charset, so the same password on a device with a
            // different default can hash differently.
            bytes = messageDigest.digest(text.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // On failure this returns one zero byte, which the "%0" + 2 + "X" format turns into
            // "00".
            bytes = new byte[1];
        }
        return bytes;
    }

    private void resetHandlerCallback() {
        handlerCallback = new LoginHandlerCallback(this);
    }


    /**
     * Removes a runnable that has not started yet. Setting loginRetryCount to 3 makes a later
     * error response skip the retry branch and go straight to reporting failure.
     */
    public void cancelLogin() {
        if (loginTask != null) {
            handler.removeCallbacks(loginTask);
        }

        if (!passwordEdited) {
            passwordInput.setText(FAKE_PASSWORD);
        }
        GameFragment.loginRetryCount = 3;
        loginInProgress = false;
        host.hideProgress();
        fastLogin = false;
        Util.cleanUserTO(context);
    }

    public void autoLogin() {
        // Without isFakeImei, stored credentials and the password are cleared, a long toast is
        // shown, and no login starts.
        if (!ApiUrls.isFakeImei()) {
            sessionToken = "";
            sessionKey = "";
            passwordInput.setText("");
            Toast.makeText(context, "如需自动登录，请在系统设置>应用管理中为当前应用开启“获取手机信息”权限", Toast.LENGTH_LONG).show();
            return;
        }

        // A fast login needs a non-empty account, stored credentials, at least one saved user, and
        // no user already logged in.
        if (!TextUtils.isEmpty(accountInput.getText().toString()) && hasSavedCredentials() && userList.size() > 0 && !Util.isLogined(context) && hasSavedCredentials()) {
            startLogin(true);
        }
    }

    /**
     * True when either sessionToken or sessionKey is non-empty.
     */
    private boolean hasSavedCredentials() {

        boolean hasCredential = false;
        if (!TextUtils.isEmpty(sessionToken)) {
            hasCredential = true;
        }

        if (!TextUtils.isEmpty(sessionKey)) {
            hasCredential = true;
        }

        return hasCredential;

    }

    /**
     * Replaces a matching username with that user's mid before filling the field. Unknown input is
     * filled as typed.
     */
    public void fillAccount(String account) {

        if (userList != null && !userList.isEmpty()) {
            for (UserTO savedUser : userList) {
                if (account.equals(String.valueOf(savedUser.getMid())) || savedUser.getUsername().equals(account)) {
                    account = String.valueOf(savedUser.getMid());
                    break;
                }
            }
        }
        accountInput.setText(account);
    }

    /**
     * Same lookup as fillAccount, but returns the id instead of writing it to the field.
     */
    private String resolveAccountId(String account) {
        if (userList != null && !userList.isEmpty()) {
            for (UserTO savedUser : userList) {
                if (account.equals(String.valueOf(savedUser.getMid())) || savedUser.getUsername().equals(account)) {
                    account = String.valueOf(savedUser.getMid());
                    break;
                }
            }
        }
        return account;
    }

    public void setPassword(String password) {
        passwordInput.setText(password);
    }

    private String getAccountText() {
        return accountInput.getText().toString().trim();
    }

    /**
     * hide() leaves userPopup non-null, so the next toggleAccountList takes the closing branch.
     */
    public void hideAccountList() {
        if (userPopup != null && userPopup.isShowing()) {
            userPopup.hide();
        }
    }

    @Override
    public int getDefaultMode() {
        return 0;
    }

    @Override
    public int getDefaultIndex() {
        return 0;
    }

    @Override
    public final void onInputChanged() {
        updateAvatar();
    }

    private void updateAvatar() {
        // The text is trimmed here, so surrounding spaces do not stop findUser from matching.
        String account = getAccountText();
        UserTO user = findUser(account);
        if (user != null) {
            ImageLoader.load(context, avatarView, user.getAvatar(), ResourceIds.Drawable2.defaultAvatar, false);
        } else {
            avatarView.setImageUrl("", null);
            // With no match, the URL is cleared and the default avatar resource is shown.
            avatarView.setDefaultImageResId(ResourceIds.Drawable2.defaultAvatar);
        }
    }

    @Override
    public void onVerificationResult(Bundle data, String realName, String idCard, int realStatus) {
        // The bundle must hold "isFast" and a parcelable "userTO". The user is persisted with
        // login type 0 before host is told the login succeeded.
        boolean isFastLogin = data.getBoolean("isFast");
        UserTO userTO = data.getParcelable("userTO");
        userTO.setFast(isFastLogin);
        userTO.persist();
        userTO.setLastLoginType(0);
        host.onLoginSuccess(userTO, true);
        if (verifyDialog != null) {
            verifyDialog = null;
        }
    }
}
