package com.dorrevik.fragment;

import android.content.Context;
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
	public static int mode;

	public AccountLoginPanel accountPage;
	public LastLoginPage resultPage;
	public View leftPanel;
	public View rightPanel;
	public View closeButton;
	public View helpButton;

	private View rootView;
	private View progressView;
	private NetworkImageView avatarView;
	private BasePage currentPage;
	private boolean resultSent;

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
		mode = 0;
		resultPage = new LastLoginPage(this, rootView.findViewById(ResourceIds.Id.loginStatusPage));
		accountPage = new AccountLoginPanel(this, rootView.findViewById(R.id.dcn_login_layout));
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
		if (currentPage != null && currentPage != page) {
			currentPage.setVisibility(View.GONE);
		}
		leftPanel.setVisibility(View.VISIBLE);
		helpButton.setVisibility(View.VISIBLE);
		hideProgress();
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
		Util.saveUserTO(context, user);
		Util.sharedPreferencesSave("dj__default_account", user.getMid(), context);
		Dorrevik.getInstance().showFloatView();
		if (welcome) {
			showError(context.getString(R.string.dcn_login_success_welcome, user.getUsername()));
		}
		resultSent = true;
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
		if (currentPage != null && currentPage.isKeepAlive()) {
			return true;
		}
		if (currentPage != accountPage) {
			if (currentPage == resultPage) {
				accountPage.cancelLogin();
			}
			switchPage(accountPage);
			return true;
		}
		onDismiss();
		return true;
	}
}
