package com.dorrevik.widget.verify;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrevik.data.to.UserTO;
import com.dorrevik.util.ResourceIds;

/**
 * Asks for the verification code a login was answered with (code 2001): shows the server's
 * message and hands the typed code to the listener.
 */
public class VerifyDialog extends Dialog implements View.OnClickListener {

	private final TextView messageView;
	private final EditText codeInput;
	private VerifyDialogCallbacks.Listener listener;

	public VerifyDialog(Activity activity, int layout, UserTO user) {
		super(activity, ResourceIds.Style.dialog);
		setContentView(layout);
		messageView = (TextView) findViewById(ResourceIds.Id.message);
		codeInput = (EditText) findViewById(ResourceIds.Id.codeInput);
		findViewById(ResourceIds.Id.okButton).setOnClickListener(this);
		findViewById(ResourceIds.Id.cancelButton).setOnClickListener(this);
		setUser(user);
	}

	public void setUser(UserTO user) {
		if (user != null && !TextUtils.isEmpty(user.getMsg())) {
			messageView.setText(user.getMsg());
		}
		codeInput.setText("");
	}

	public void setOnResultListener(VerifyDialogCallbacks.Listener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.Id.okButton) {
			String vcode = codeInput.getText().toString().trim();
			if (!TextUtils.isEmpty(vcode) && listener != null) {
				listener.onVerified(vcode);
			}
		} else {
			dismiss();
		}
	}
}
