/*
 * Shows a small message dialog sized to its content. The back key can dismiss it, but a touch
 * outside cannot. setMessageText falls back to a default localized string when given null or empty
 * text.
 */
package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrevik.util.ResourceIds;

/**
 * 消息对话框
 */
public class LoadingDialog extends Dialog {

	private Context mContext;
	private TextView messageView;

	public LoadingDialog(Context context) {
		super(context, ResourceIds.Style.messageDialogTheme); 
		mContext = context; 

		setCanceledOnTouchOutside(false); 
		setCancelable(true); 

		setContentView(ResourceIds.Layout2.messageDialog); 

		messageView =  (TextView)findViewById(ResourceIds.Id.messageText);

		// Makes the window wrap its content in both directions, whatever size the theme gives it.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width  = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(lp);
	}

	/**
	 * 设置消息内容，为空的时候显示默认文本
	 * @param text
	 */
	public void setMessageText(String text){
		if(TextUtils.isEmpty(text)){
			messageView.setText(mContext.getString(ResourceIds.Str.defaultMessage));
		}else{
			messageView.setText(text);
		}
	}

	/**
	 * Fixes the window width in pixels and keeps the height wrapping its content.
	 */
	private void setWidth(int width){
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width  = width;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(lp);
	}
}
