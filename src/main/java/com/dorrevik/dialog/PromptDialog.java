/*
 * Shows a confirm or cancel prompt built with a theme the caller chooses; the dialog handles both
 * buttons itself. Confirm reports BUTTON_POSITIVE to the stored DialogInterface listener and
 * leaves the dialog open, so that listener decides whether to dismiss. Cancel dismisses directly
 * without any callback.
 */
package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dorrevik.util.ResourceIds;

/**
 * 确认提示对话框
 */
public class PromptDialog extends Dialog implements View.OnClickListener {

	// 上下文环境
	private Context mContext;
	private LayoutInflater mInflater;
	// 根布局
	private View mRootView;
	// 确定按钮
	private Button mConfirmButton;
	// 取消按钮
	private Button mCancelButton;
	// 自定义的确定按钮监听事件
	private DialogInterface.OnClickListener listener;

	public PromptDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mRootView = mInflater.inflate(ResourceIds.Layout2.promptDialog, null);
		setContentView(mRootView);

		mConfirmButton = (Button) mRootView.findViewById(ResourceIds.Id.promptConfirmButton);
		mConfirmButton.setOnClickListener(this);
		mCancelButton = (Button) mRootView.findViewById(ResourceIds.Id.promptCancelButton);
		mCancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// With no listener set, a tap on confirm does nothing at all.
		if (id == ResourceIds.Id.promptConfirmButton) {
			if (listener != null) {
				listener.onClick(this, BUTTON_POSITIVE);
			}
		} else if (id == ResourceIds.Id.promptCancelButton) {
			dismiss();
		}
	}

	public void setListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}

}
