/*
 * Handles the verification response for CloseTestDialog. It picks login success, the retry layout
 * or a toast by response code, then hides the loading dialog.
 */
package com.dorrevik.widget;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.Response;
import com.dorrevik.data.to.BaseTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.util.ResourceIds;

final class CloseTestResponseListener
		implements
			Response.Listener<BaseTO> {
	private final UserTO user;
	private final boolean autoLogin;
	final CloseTestDialog dialog;

	CloseTestResponseListener(
			CloseTestDialog dialog, UserTO user,
			boolean autoLogin) {
		this.dialog = dialog;
		this.user = user;
		this.autoLogin = autoLogin;
	}

	@Override
	public final void onResponse(BaseTO response) {
		// 处理请求的返回值
		if (dialog.fragment.getActivity() != null) {
			// A null response fails both code checks and falls through to the toast with the
			// default login-failed message.
			if (response != null? response.getCode() == 2000L
					: false) {
				dialog.dismiss();
				dialog.user = user;
				dialog.fragment.onLoginSuccess(user, autoLogin);
			} else if (response!=null?response.getCode() == 3052L : false){
				dialog.showRetryState();
			} else {
				String msg = response != null ? response.getMessage() : null;
				if (TextUtils.isEmpty(msg)) {
					msg = dialog.context.getString(ResourceIds.string.dmpw_login_tips_loginfailed);
				}
				Toast toast = Toast.makeText(dialog.context, msg, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			
			// This runs after every branch, so the loading dialog shown by requestVerify is hidden
			// whether or not verification succeeded.
			dialog.fragment.hideLoadingDialog();
		}
	}
}
