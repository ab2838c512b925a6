package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dorrevik.util.Util;
import com.dorrevik.util.ResourceIds;

/**
 * Texts and listeners are stored before show(). onCreate reads them once to decide which buttons
 * are visible, so setting button texts after creation has no effect.
 */
public class ConfirmDialog extends Dialog  implements View.OnClickListener {

	private TextView messageView;
	private Button positiveButton;
	private OnClickListener positiveListener;
	private Button negativeButton;
	private OnClickListener negativeListener;
	private View dividerView;
	private String negativeText ;
	private String positiveText ;
	private Context context ;
	private String message;

	public ConfirmDialog(Context context) {
		super(context,ResourceIds.Style.dialog);
		this.context = context;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(ResourceIds.Layout2.confirmDialog);
		Util.getScreenWidth(context);
		Util.getScreenHeight(context);
		WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
		// The window width comes from a dimension resource. The screen-size calls above have their
		// results discarded.
		layoutParams.width =  (int) (context.getResources().getDimension(ResourceIds.Dimen.confirmDialogWidth));
		this.getWindow().setAttributes(layoutParams);
		positiveButton = (Button) findViewById(ResourceIds.Id.confirmButton);
		positiveButton.setOnClickListener(this);
		if (TextUtils.isEmpty(positiveText)) {
			positiveButton.setVisibility(View.GONE);
		}
		else {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setText(positiveText);
		}
		negativeButton = (Button) findViewById(ResourceIds.Id.cancelButton);
		negativeButton.setOnClickListener(this);
		if (TextUtils.isEmpty(negativeText)) {
			negativeButton.setVisibility(View.GONE);
		}
		else {
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setText(negativeText);
		}
		
		dividerView = findViewById(ResourceIds.Id.divider);
		// The divider is hidden only when both buttons are hidden.
		if(TextUtils.isEmpty(negativeText)&&TextUtils.isEmpty(positiveText)){
			dividerView.setVisibility(View.GONE);
		}else{
			dividerView.setVisibility(View.VISIBLE);
		}
		messageView = (TextView) findViewById(ResourceIds.Id.confirmMessage);
		if (TextUtils.isEmpty(message)) {
			messageView.setVisibility(View.GONE);
		}
		else {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(message);
		}
	}
	public final void setNegativeButton(String text, OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
	}

	public final void setPositiveButton(String text, OnClickListener listener) {
		this.positiveListener = listener;
		this.positiveText = text;
	}

	/**
	 * Unlike the button setters, this also updates the view after creation, but it leaves the
	 * view's visibility as onCreate set it.
	 */
	public final void setMessage(String message) {
		this.message = message;
		if (messageView != null) {
			messageView.setText(this.message);
		}
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		// Listeners get standard DialogInterface.BUTTON_NEGATIVE or BUTTON_POSITIVE values.
		// Neither path dismisses the dialog.
		if (id == ResourceIds.Id.cancelButton) {
			if (negativeListener != null) {
				negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
			}
		}
		else if (id == ResourceIds.Id.confirmButton) {
			if (positiveListener != null) {
				positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
			}
		}		
	}
}
