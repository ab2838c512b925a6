package com.dorrevik.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.dorrevik.data.to.DrogueMenuTo;
import com.dorrevik.dialog.LoadingDialog;

/**
 * The base of the SDK's screens hosted in SdkActivity.
 */
public class BaseFragment extends Fragment {

	protected Activity hostActivity;
	protected Context context;
	private Dialog dialog;
	/** Where the screen's actions go: the float menu showing it; null outside the menu. */
	protected ActionCallback callback;

	/**
	 * What a screen asks of the float menu it shows in.
	 */
	public interface ActionCallback {
		/**
		 * Opens a menu entry's page (type 0: its web page), as DrogueMenuFragment.showFragment does.
		 */
		void onAction(int type, DrogueMenuTo menu);
	}

	/** The float menu showing this screen in its content pane; null outside the menu. */
	protected DrogueMenuFragment drogueMenuFragment;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		hostActivity = activity;
		// The application context, not the activity, so it stays valid after the activity is gone.
		context = activity.getApplicationContext();
	}

	public Context getHostContext() {
		return context;
	}

	public void setMenuFragment(DrogueMenuFragment menuFragment) {
		this.drogueMenuFragment = menuFragment;
		// The menu fragment also serves as the ActionCallback, so both fields point at the same
		// object.
		this.callback = menuFragment;
	}

	/**
	 * True when the screen handled the back key itself.
	 */
	public boolean onBackPressed() {
		return false;
	}

	/**
	 * True when the screen's web page went back a page itself.
	 */
	public boolean goBackInWebView() {
		return false;
	}

	public void showLoading() {
		showMessage(null, null, false);
	}

	/**
	 * Shows the loading box with a message (the default one when null).
	 */
	public void showMessage(String message, DialogInterface.OnCancelListener listener, boolean cancelable) {
		// Built on hostActivity rather than context, because a dialog needs an activity window.
		LoadingDialog loading = new LoadingDialog(hostActivity);
		loading.setMessageText(message);
		loading.setCancelable(cancelable);
		loading.setOnCancelListener(listener);
		showDialog(loading, LoadingDialog.class.getName(), null);
	}

	public void hideLoading() {
		dismissDialog();
	}

	/**
	 * Shows a dialog over the screen, closing the one shown before.
	 */
	public void showDialog(Dialog dialog, String tag, DialogInterface.OnDismissListener listener) {
		// Only one dialog shows at a time: the one shown before is dismissed first.
		dismissDialog();
		this.dialog = dialog;
		if (listener != null) {
			dialog.setOnDismissListener(listener);
		}
		dialog.show();
	}

	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Cleared even when the dialog was not showing, so a second call does nothing.
		dialog = null;
	}

	/**
	 * Leaves this screen: its dialog closes and it is taken out of the screen hosting it.
	 */
	public void exitPage() {
		dismissDialog();
		if (isAdded()) {
			// commitAllowingStateLoss lets the removal run after onSaveInstanceState without
			// throwing. The removal can be lost if state is restored.
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}

	/**
	 * Closes this page: the float menu showing it goes back to the page before; outside the menu,
	 * the page leaves its host.
	 */
	public void dismiss() {
		// popFragment returning false means the menu had no page to go back to, so this page
		// leaves its host.
		if (drogueMenuFragment == null || !drogueMenuFragment.popFragment()) {
			exitPage();
		}
	}

	/**
	 * Closes the screen and the activity hosting it.
	 */
	public void closeFragment() {
		if (getActivity() != null) {
			getActivity().finish();
		}
	}
}
