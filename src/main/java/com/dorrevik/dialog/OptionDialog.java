/*
 * Shows a non-cancelable dialog with an OK button and left and right text buttons, with its title
 * hidden from the start. OK runs the positive callback, left runs the negative and right runs the
 * neutral, and each then dismisses the dialog. The back key reports to the positive callback with
 * a null view.
 */
package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrevik.util.ResourceIds;

/**
 * 选项对话框，一个确定按钮和左右两个按钮
 */
public final class OptionDialog extends Dialog {

	// 上下文环境
	private Context mContext;
	private LayoutInflater mInflater;
	// 根布局
	private View mRootView;
	// 左按钮
	private TextView mLeftButton;
	// 右按钮
	private TextView mRightButton;
	// 确定按钮
	private Button mOKButton;
	// 标题控件
	private TextView mTitleView;

	/**
	 * Read at click time, so they may be set before or after the dialog is shown; a null callback
	 * still lets its button close the dialog.
	 */
	private View.OnClickListener mPositiveListener;
	private View.OnClickListener mNegativeListener;
	private View.OnClickListener mNeutralListener;

	public OptionDialog(Context context) {
		super(context, ResourceIds.Style.defaultDialogTheme);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);

		mRootView = mInflater.inflate(ResourceIds.Layout2.optionDialog, null);
		setContentView(mRootView);

		setCanceledOnTouchOutside(false);
		setCancelable(false);

		mOKButton = (Button) mRootView.findViewById(ResourceIds.Id.okButton);
		mTitleView = (TextView) mRootView.findViewById(ResourceIds.Id.titleText);
		mLeftButton = (TextView) mRootView.findViewById(ResourceIds.Id.leftButton);
		mRightButton = (TextView) mRootView.findViewById(ResourceIds.Id.rightButton);
		// The title is taken out of the layout, and no method here shows it again.
		mTitleView.setVisibility(View.GONE);

		mOKButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mPositiveListener != null) {
					mPositiveListener.onClick(v);
				}
				dismiss();
			}
		});

		mLeftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mNegativeListener != null) {
					mNegativeListener.onClick(v);
				}
				dismiss();
			}
		});

		mRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mNeutralListener != null) {
					mNeutralListener.onClick(v);
				}
				dismiss();
			}
		});
	}

	public void setPositiveListener(View.OnClickListener positiveListener) {
		this.mPositiveListener = positiveListener;
	}

	public void setNegativeListener(View.OnClickListener negativeListener) {
		this.mNegativeListener = negativeListener;
	}

	public void setNeutralListener(View.OnClickListener neutralListener) {
		this.mNeutralListener = neutralListener;
	}

	/**
	 * Back counts as OK for the callback. Because the dialog is not cancelable, the super call
	 * does not dismiss it, so the dialog stays open.
	 */
	@Override
	public void onBackPressed() {
		if (mPositiveListener != null) {
			mPositiveListener.onClick(null);
		}
		super.onBackPressed();
	}

}
