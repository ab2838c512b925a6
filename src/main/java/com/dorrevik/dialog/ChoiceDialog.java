/*
 * Shows a two-button confirm or cancel dialog whose layout and window size are applied in
 * onCreate, which Dialog runs when the dialog is first shown. The dialog itself handles clicks for
 * both buttons. It reports which one was tapped through DialogInterface listeners, using the
 * standard BUTTON_POSITIVE and BUTTON_NEGATIVE codes, and never dismisses itself.
 */
package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.dorrevik.util.ResourceIds;

/**
 * 确定/取消选择对话框
 */
public final class ChoiceDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private Button mPositiveButton;
	private Button mNegativeButton;

	/**
	 * These may be set before or after the dialog is shown, because onClick reads them when a
	 * button is tapped; null means the tap is ignored.
	 */
	private OnClickListener mPositiveListener;
	private OnClickListener mNegativeListener;

	public ChoiceDialog(Context context) {
		this(context, ResourceIds.Style.defaultDialogTheme);
	}

	private ChoiceDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ResourceIds.Layout2.choiceDialog);

		// 获取当前窗口的LayoutParams
		WindowManager.LayoutParams lp = getWindow().getAttributes();

		// getDimension returns pixels as a float after density scaling, and the cast truncates, so
		// 300.75 becomes 300.
		lp.width = (int) mContext.getResources().getDimension(
				ResourceIds.Dimen.choiceDialogWidth);
		lp.height = (int) mContext.getResources().getDimension(
				ResourceIds.Dimen.choiceDialogHeight);
		getWindow().setAttributes(lp);

		mPositiveButton = (Button) findViewById(ResourceIds.Id.choicePositiveButton);
		mPositiveButton.setOnClickListener(this);
		mNegativeButton = (Button) findViewById(ResourceIds.Id.choiceNegativeButton);
		mNegativeButton.setOnClickListener(this);
	}

	public void setPositiveListener(OnClickListener positiveListener) {
		this.mPositiveListener = positiveListener;
	}

	public void setNegativeListener(OnClickListener negativeListener) {
		this.mNegativeListener = negativeListener;
	}

	@Override
	public void onClick(View v) {
		// Dispatch goes by view id, so any other view given this dialog as its click handler falls
		// through both branches and nothing happens.
		if (v.getId() == ResourceIds.Id.choicePositiveButton) {
			if (mPositiveListener != null) {
				mPositiveListener.onClick(this, BUTTON_POSITIVE);
			}
		} else if (v.getId() == ResourceIds.Id.choiceNegativeButton) {
			if (mNegativeListener != null) {
				mNegativeListener.onClick(this, BUTTON_NEGATIVE);
			}
		}
	}

}
