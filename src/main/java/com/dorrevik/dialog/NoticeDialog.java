/*
 * Shows a non-cancelable notice with a title, an HTML-rendered body and one confirm button.
 * Confirm runs the optional callback and then dismisses; the back key runs the same callback with
 * a null view.
 */
package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrevik.util.ResourceIds;

/**
 * 通知对话框，一个确定按钮
 */
public final class NoticeDialog extends Dialog {

	// 上下文环境
	private Context mContext;
	private LayoutInflater mInflater;
	// 根布局
	private View mRootView;
	// 标题
	private TextView mTitleView;
	// 确定按钮
	private Button mConfirmButton;
	// 确定按钮监听事件
	private View.OnClickListener mConfirmListener;
	// 内容控件
	private TextView mContentView;

	public NoticeDialog(Context context) {
		super(context, ResourceIds.Style.defaultDialogTheme);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);

		mRootView = mInflater.inflate(ResourceIds.Layout2.noticeDialog, null);
		setContentView(mRootView);

		// Outside touches and the default back handling do not close this dialog; the confirm
		// button is the way out.
		setCanceledOnTouchOutside(false);
		setCancelable(false);

		// The body text is set through setContentHtml().
		mTitleView = (TextView) mRootView.findViewById(ResourceIds.Id.titleText);
		mConfirmButton = (Button) mRootView.findViewById(ResourceIds.Id.okButton);
		mContentView = (TextView) mRootView.findViewById(ResourceIds.Id.contentText);

		mConfirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mConfirmListener != null) {
					mConfirmListener.onClick(v);
				}
				// dismiss() runs after the callback, so the callback sees the dialog still
				// showing.
				dismiss();
			}
		});
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	public void setTitleText(String title) {
		mTitleView.setText(title);
	}

	/**
	 * 设置显示的内容
	 * 
	 * @param content
	 */
	public void setContentHtml(String content) {
		// Html.fromHtml turns simple markup into styled text, so the markup renders as formatting
		// instead of showing literally.
		mContentView.setText(Html.fromHtml(content));
	}

	public void setConfirmListener(View.OnClickListener confirmListener) {
		this.mConfirmListener = confirmListener;
	}

	/**
	 * Passes null as the view. Because setCancelable(false) was called, the super call does not
	 * close the dialog, so the confirm callback runs without a dismiss.
	 */
	@Override
	public void onBackPressed() {
		if (mConfirmListener != null) {
			mConfirmListener.onClick(null);
		}
		super.onBackPressed();
	}

}
