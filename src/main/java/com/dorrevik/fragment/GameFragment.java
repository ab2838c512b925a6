package com.dorrevik.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.Dorrevik;
import com.dorrevik.LoginInfo;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestSender;
import com.dorrevik.data.to.AccountRemarkTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.fragment.account.AccountLoginPanel;
import com.dorrevik.fragment.account.BasePage;
import com.dorrevik.fragment.account.LastLoginPage;
import com.dorrevik.fragment.account.LoginPage;
import com.dorrevik.fragment.account.PhoneLoginFragment;
import com.dorrevik.fragment.account.QqLoginFragment;
import com.dorrevik.fragment.account.ThirdLoginFragment;
import com.dorrevik.fragment.account.ThirdPartyLoginFragment;
import com.dorrevik.fragment.account.VerifyPage;
import com.dorrevik.fragment.account.WeiboLoginFragment;
import com.dorrevik.dialog.LoadingDialog;
import com.dorrevik.widget.CloseTestDialog;
import com.dorrevik.util.CallbackHolder;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.mitara.ttbpdgs.dl.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The login screen: it hosts the login pages, shows one at a time, and reports the login to the
 * game through CallbackHolder.loginCallback.
 */
public class GameFragment extends BaseFragment {

	/**
	 * The remarks of the saved accounts, by account id, as the server last sent them.
	 */
	public static Map<Long, AccountRemarkTO> ACCOUNT_REMARK_CACHE = new HashMap<Long, AccountRemarkTO>();

	/**
	 * How many times the account login has been retried after a network error; 3 stops retrying.
	 */
	public static int loginRetryCount;

	/**
	 * The page the screen opens on, and the one that back, errors and timeouts return to.
	 */
	public AccountLoginPanel accountPage;
	/**
	 * Pressing back on this page cancels the login under way before the form comes back.
	 */
	public LastLoginPage resultPage;
	/**
	 * The real-name check a login reply can ask for.
	 */
	public VerifyPage verifyPage;
	/**
	 * The SMS login, which also registers a new phone.
	 */
	public BasePage phonePage;
	/**
	 * The same object as phonePage, so switching to either shows the same view.
	 */
	public BasePage quickLoginPage;
	/**
	 * The email login and registration.
	 */
	public BasePage passwordPage;
	/**
	 * The QQ login, which takes this screen's activity results.
	 */
	public QqLoginFragment qqLoginPage;
	/**
	 * The Weibo login, which takes the redirect the link page returns.
	 */
	public WeiboLoginFragment weiboPage;
	/**
	 * switchPage makes leftPanel and helpButton visible again, so a page that hides them gets them
	 * back on every switch.
	 */
	public View leftPanel;
	public View rightPanel;
	public View closeButton;
	public View helpButton;

	private View rootView;
	private View progressView;
	private NetworkImageView avatarView;
	private BasePage currentPage;
	/**
	 * Set once the game has been told the outcome, so a later onDismiss sends no cancel after a
	 * success, and never sends a second one.
	 */
	private boolean resultSent;
	/**
	 * At most one at a time: showLoadingDialog dismisses the previous dialog before making a new
	 * one.
	 */
	private LoadingDialog loadingDialog;

	/**
	 * Sends a login request when the page's handler runs it.
	 */
	public static class RequestRunnable implements Runnable {

		private final Context context;
		private final JsonRequest<UserTO> request;

		public RequestRunnable(Context context, JsonRequest<UserTO> request) {
			this.context = context;
			this.request = request;
		}

		@Override
		public void run() {
			RequestSender.send(context, request);
		}
	}

	/**
	 * Builds the views and every page, then always opens on the account form. The pages are built
	 * before switchPage runs, since it needs leftPanel, helpButton and progressView, which are
	 * looked up first.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.dcn_login, container, false);
		leftPanel = rootView.findViewById(R.id.dcn_login_status);
		rightPanel = rootView.findViewById(R.id.dcn_login_content);
		progressView = rootView.findViewById(R.id.dcn_login_loadding_anim_iv);
		avatarView = (NetworkImageView) rootView.findViewById(ResourceIds.Id.loginAvatar);
		avatarView.setDefaultImageResId(ResourceIds.Drawable2.defaultAvatar);
		helpButton = rootView.findViewById(ResourceIds.Id.loginHelp);
		closeButton = rootView.findViewById(ResourceIds.Id.loginClose);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDismiss();
			}
		});
		// The count is static, so it is reset each time the screen is built, or a count left by an
		// earlier screen would carry over.
		loginRetryCount = 0;
		resultPage = new LastLoginPage(this, rootView.findViewById(ResourceIds.Id.loginStatusPage));
		accountPage = new AccountLoginPanel(this, rootView.findViewById(R.id.dcn_login_layout));
		verifyPage = new VerifyPage(this, rootView.findViewById(ResourceIds.Id.certificationPage));
		phonePage = new PhoneLoginFragment(this, rootView.findViewById(ResourceIds.Id.phoneLoginPage));
		quickLoginPage = phonePage;
		passwordPage = new LoginPage(this, rootView.findViewById(ResourceIds.Id.emailLoginPage));
		qqLoginPage = new QqLoginFragment(this, rootView);
		weiboPage = new WeiboLoginFragment(this, rootView);
		// Neither strip is kept in a field, and nothing here refers to them again.
		new ThirdLoginFragment(this, rootView.findViewById(ResourceIds.Id.thirdLoginStrip));
		new ThirdPartyLoginFragment(this, rootView.findViewById(ResourceIds.Id.thirdPartyStrip));
		switchPage(accountPage);
		return rootView;
	}

	public Context getAppContext() {
		return context;
	}

	public NetworkImageView getAvatarView() {
		return avatarView;
	}

	public BasePage getCurrentPage() {
		return currentPage;
	}

	/**
	 * Shows the page in place of the current one.
	 */
	public void switchPage(BasePage page) {
		// The old page is hidden only when it differs, so switching to the page already shown
		// keeps it visible and runs its onAttached again.
		if (currentPage != null && currentPage != page) {
			currentPage.setVisibility(View.GONE);
		}
		leftPanel.setVisibility(View.VISIBLE);
		helpButton.setVisibility(View.VISIBLE);
		// A spinner left by the previous page is hidden on every switch.
		hideProgress();
		// Set before onAttached, so getCurrentPage already returns the new page while that runs.
		currentPage = page;
		page.setVisibility(View.VISIBLE);
		page.onAttached();
	}

	public void showProgress() {
		progressView.setVisibility(View.VISIBLE);
	}

	public void hideProgress() {
		progressView.setVisibility(View.GONE);
	}

	/**
	 * Results of activities the pages started: the link page's (1003) carries the Weibo redirect,
	 * the others go to the QQ login.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only 1003 goes to the Weibo page, and only with a returned URI; a cancelled or empty
		// result is dropped. Every other request code goes to the QQ page.
		if (requestCode == 1003) {
			if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
				weiboPage.handleCallback(data.getDataString());
			}
		} else {
			qqLoginPage.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Logs in on the account page with the given account and password; retryCount is the login
	 * retry count to start from (3: no retry).
	 */
	public void login(String account, String password, int retryCount) {
		// Set before the click, so the login it starts counts its retries from retryCount. Passing
		// 0 allows all retries.
		loginRetryCount = retryCount;
		accountPage.fillAccount(account);
		accountPage.setPassword(password);
		// Goes through the login button's click handler, not a separate path.
		accountPage.onClick(accountPage.view.findViewById(ResourceIds.Id.loginButton));
	}

	public boolean isValidPhone(String phone) {
		if (!Util.isPhone(phone)) {
			showError(context.getString(ResourceIds.Str.phoneInvalid));
			return false;
		}
		return true;
	}

	public boolean isValidCode(String code) {
		// Null, empty and whitespace-only codes are all refused with a toast.
		if (code == null || code.trim().length() == 0) {
			showError(context.getString(ResourceIds.Str.codeRequired));
			return false;
		}
		return true;
	}

	public void showLoadingDialog(String message) {
		hideLoadingDialog();
		loadingDialog = new LoadingDialog(getActivity());
		loadingDialog.setMessageText(message);
		loadingDialog.show();
	}

	public void hideLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadingDialog = null;
	}

	/**
	 * The closed-beta gate of a login the server answered with 3048 (enter the code), 3049 or 3052:
	 * state is the gate's CloseTestDialog.STATE_*, and the login finishes once the code is accepted.
	 */
	public void showVerifyDialog(UserTO user, String message, int state, boolean autoLogin) {
		CloseTestDialog dialog = new CloseTestDialog(this, ResourceIds.Style.dialog, user, autoLogin);
		// Any other state leaves the dialog in the state it was built in.
		if (state == CloseTestDialog.STATE_VERIFY) {
			dialog.showExitState();
		} else if (state == CloseTestDialog.STATE_LOCKED) {
			dialog.showRetryState();
		}
		showDialog(dialog, CloseTestDialog.class.getName(), null);
	}

	public void showError(String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Back on the form after a login could not start, for want of a network.
	 */
	public void showLoginBackground() {
		switchPage(accountPage);
		showError(context.getString(ResourceIds.Str.networkUnavailable));
	}

	/**
	 * The account is logged in: it becomes the SDK's user and the game is told.
	 */
	public void onLoginSuccess(UserTO user, boolean welcome) {
		// The user is saved and the float view shown before the game is told, so the game's
		// callback already finds them in place.
		Util.saveUserTO(context, user);
		VipFragment.cacheVipInfo(context, user, user.getVipInfo());
		Util.sharedPreferencesSave("dj__default_account", user.getMid(), context);
		Dorrevik.getInstance().showFloatView();
		if (welcome) {
			showError(context.getString(R.string.dcn_login_success_welcome, user.getUsername()));
		}
		// Set before the callback and closeFragment, so an onDismiss after this reports no cancel.
		resultSent = true;
		// With no callback registered the game is told nothing, but the screen still closes.
		if (CallbackHolder.loginCallback != null) {
			CallbackHolder.loginCallback.callback(2000,
					new LoginInfo(String.valueOf(user.getMid()), user.getUsername(), user.getToken()));
		}
		closeFragment();
	}

	/**
	 * Closes the login screen; a login left unfinished is reported as cancelled.
	 */
	public void onDismiss() {
		// A second call reports nothing more, because resultSent is already set.
		dismissDialog();
		if (!resultSent) {
			resultSent = true;
			if (CallbackHolder.loginCallback != null) {
				CallbackHolder.loginCallback.callback(2002, new LoginInfo(""));
			}
		}
		closeFragment();
	}

	@Override
	public boolean onBackPressed() {
		// Always returns true, so back never reaches the host. A page that is kept alive takes
		// back and nothing changes.
		if (currentPage != null && currentPage.isKeepAlive()) {
			return true;
		}
		if (currentPage != accountPage) {
			if (currentPage == resultPage) {
				// The login is cancelled before leaving, so its late answer is ignored.
				accountPage.cancelLogin();
			}
			switchPage(accountPage);
			return true;
		}
		onDismiss();
		return true;
	}
}
