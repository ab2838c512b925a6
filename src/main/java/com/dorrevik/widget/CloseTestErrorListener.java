/*
 * Handles a failed verification request from CloseTestDialog by hiding its loading dialog and
 * showing a centred login-failed toast.
 */
package com.dorrevik.widget;

import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrevik.util.ResourceIds;

final class CloseTestErrorListener
		implements
			Response.ErrorListener {
	final CloseTestDialog dialog;

	CloseTestErrorListener(
			CloseTestDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// Nothing is done once the fragment has no activity, so a detached fragment's UI is not
		// touched.
		if (dialog.fragment.getActivity() != null) {
			dialog.fragment.hideLoadingDialog();
			String msg = dialog.context
					.getString(ResourceIds.string.dmpw_login_tips_loginfailed);
			Toast toast = Toast.makeText(dialog.context, msg, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
