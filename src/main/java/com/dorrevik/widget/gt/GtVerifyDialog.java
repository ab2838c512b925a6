package com.dorrevik.widget.gt;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorrevik.dialog.ConfirmDialog;
import com.dorrevik.fragment.GameFragment;
import com.mitara.ttbpdgs.dl.R;

/**
 * The GT check a login can be asked for. The GT captcha service is not part of this app: the
 * dialog shows the check's challenge, and confirming it stands in for passing the check.
 */
public class GtVerifyDialog {

	public interface Listener {
		void onVerifySuccess(String challenge, String validate, String seccode);

		void onCancel();

		void onClose();
	}

	private final GameFragment fragment;

	public GtVerifyDialog(GameFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * newFailback: the GT server is down and the check runs offline.
	 */
	public void show(Activity activity, String gt, final String challenge, boolean newFailback, final Listener listener) {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setMessage(activity.getString(R.string.dcn_verify_title));
		dialog.setPositiveButton(activity.getString(R.string.dcn_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				listener.onVerifySuccess(challenge, challenge, challenge);
			}
		});
		dialog.setNegativeButton(activity.getString(R.string.dcn_cancel_login), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				listener.onCancel();
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onClose();
			}
		});
		fragment.showDialog(dialog, GtVerifyDialog.class.getName(), null);
	}
}
