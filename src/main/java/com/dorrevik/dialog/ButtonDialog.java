/*
 * Builds a themed dialog from an inflated layout that holds an image, a title, a message and
 * either a pair of buttons or a single button. The constructor finds every view once. The setters
 * then fill in text, switch which button row is visible and store click callbacks in fields. Each
 * button's handler forwards to the stored callback when it is tapped. Nothing here dismisses the
 * dialog, so a caller's callback must close it.
 */
package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevik.util.ResourceIds;

/**
 * 2按钮对话框，取消和确定
 */
public final class ButtonDialog extends Dialog {

	// 上下文环境
	private Context mContext;
	private LayoutInflater mInflater;
	// 根布局
	private View mRootView;
	// 图片
	private ImageView mImageView;
	// 标题
	private TextView mTitleView;
	// 消息
	private TextView mMessageView;
	// 确定按钮
	private Button mPositiveButton;
	// 取消按钮
	private Button mNegativeButton;
	// 单按钮
	private Button mSingleButton;
	// 双按钮父布局
	private RelativeLayout mTwoButtonLayout;
	// 单按钮父布局
	private RelativeLayout mOneButtonLayout;

	/**
	 * These callbacks are read when a button is tapped, not when it is wired, so a later setter
	 * call changes what an existing handler does; a null callback makes the tap do nothing.
	 */
	private View.OnClickListener mPositiveListener;
	private View.OnClickListener mNegativeListener;
	private View.OnClickListener mNeutralListener;

	public ButtonDialog(Context context) {
		super(context, ResourceIds.Style.buttonDialogTheme);
		this.mContext = context;
		this.mInflater = LayoutInflater.from(this.mContext);

		mRootView = mInflater.inflate(ResourceIds.Layout2.buttonDialog, null);
		setContentView(mRootView);

		mImageView = (ImageView) mRootView.findViewById(ResourceIds.Id.buttonDialogImage);
		mTitleView = (TextView) mRootView.findViewById(ResourceIds.Id.buttonDialogTitle);
		mMessageView = (TextView) mRootView.findViewById(ResourceIds.Id.buttonDialogMessage);
		mPositiveButton = (Button) mRootView.findViewById(ResourceIds.Id.buttonDialogPositive);
		mNegativeButton = (Button) mRootView.findViewById(ResourceIds.Id.buttonDialogNegative);
		mSingleButton = (Button) mRootView.findViewById(ResourceIds.Id.buttonDialogSingle);

		// Looked up through the dialog rather than mRootView, which works because setContentView
		// has already run. Either may be null, and the button setters check for that before
		// toggling visibility.
		mTwoButtonLayout = (RelativeLayout) findViewById(ResourceIds.Id.twoButtonLayout);
		mOneButtonLayout = (RelativeLayout) findViewById(ResourceIds.Id.oneButtonLayout);

		// Until setSingleButton replaces this handler, the single button forwards to the positive
		// callback, which stays null until setTwoButtons stores one.
		mSingleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPositiveListener != null) {
					mPositiveListener.onClick(v);
				}
			}
		});
	}

	/**
	 * 设置标题
	 * 
	 * @param text
	 */
	public void setTitleText(String text) {
		mTitleView.setText(text);
	}

	/**
	 * 设置消息
	 * 
	 * @param text
	 */
	public void setMessageText(String text) {
		mMessageView.setText(text);
	}

	/**
	 * 设置图片资源
	 * 
	 * @param resId
	 */
	public void setImageResource(int resId) {
		mImageView.setImageResource(resId);
	}

	private void setImageDrawable(Drawable drawable) {
		mImageView.setImageDrawable(drawable);
	}

	/**
	 * 设置双按钮
	 * 
	 * @param positiveText
	 *            确定按钮的文本
	 * @param negativeText
	 *            取消按钮的文本
	 * @param positiveListener
	 *            确定按钮的监听事件
	 * @param negativeListener
	 *            取消按钮的监听事件
	 */
	public void setTwoButtons(String positiveText, String negativeText,
			final View.OnClickListener positiveListener,
			final View.OnClickListener negativeListener) {
		// Shows the two-button row and sets the single-button row to GONE, so it takes no space;
		// this is skipped if either row was not found.
		if (mTwoButtonLayout != null && mOneButtonLayout != null) {
			mTwoButtonLayout.setVisibility(View.VISIBLE);
			mOneButtonLayout.setVisibility(View.GONE);
		}

		mPositiveButton.setText(positiveText);
		mNegativeButton.setText(negativeText);
		mPositiveListener = positiveListener;
		mNegativeListener = negativeListener;
		// A new handler is set on each call, but it reads mPositiveListener at click time; passing
		// null leaves the button visible but inert.
		mPositiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPositiveListener != null) {
					mPositiveListener.onClick(v);
				}
			}
		});
		mNegativeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mNegativeListener != null) {
					mNegativeListener.onClick(v);
				}
			}
		});
	}

	/**
	 * 设置单按钮
	 * 
	 * @param singleText
	 * @param listener
	 */
	public void setSingleButton(String singleText,
			final View.OnClickListener listener) {
		if (mTwoButtonLayout != null && mOneButtonLayout != null) {
			mTwoButtonLayout.setVisibility(View.GONE);
			mOneButtonLayout.setVisibility(View.VISIBLE);
		}

		// The neutral callback is kept apart from the positive one, so a later setTwoButtons call
		// does not change what the single button does.
		mSingleButton.setText(singleText);
		mNeutralListener = listener;
		mSingleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mNeutralListener != null) {
					mNeutralListener.onClick(v);
				}
			}
		});

	}

	private TextView getTitleView() {
		return mTitleView;
	}

	private TextView getMessageView() {
		return mMessageView;
	}

	private Button getPositiveButton() {
		return mPositiveButton;
	}

	/**
	 * Exposes the negative button so callers can restyle it; its click handler is set only by
	 * setTwoButtons.
	 */
	public Button getNegativeButton() {
		return mNegativeButton;
	}

}
