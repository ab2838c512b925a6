package com.dorrevik.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dorrevik.fragment.SdkInitHelper;
import com.dorrevik.util.CallbackHolder;

/**
 * The channel's splash, where the SDK's own init runs: SdkInitHelper checks the SDK version the
 * app ships and sends the init request. When the init reply has come the splash reports
 * RESULT_OK to the activity that started it and closes.
 */
public class SdkLoadActivity extends Activity implements CallbackHolder.InitListener {

	private SdkInitHelper initHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before init starts, so even a quick reply reaches onInitComplete.
		CallbackHolder.initListener = this;
		initHelper = new SdkInitHelper(this);
		initHelper.init();
	}

	@Override
	public void onInitComplete() {
		// RESULT_OK reaches the starter only if it used startActivityForResult.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Cleared only when it is still this splash, so a newer splash's listener stays.
		if (CallbackHolder.initListener == this) {
			CallbackHolder.initListener = null;
		}
		super.onDestroy();
	}

	/**
	 * The init request failed while the SDK runs against its test server: the dialog says so and
	 * its button sends the request again.
	 */
	public void showTestModeError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("测试模式");
		builder.setMessage("测试服务器初始化失败，请检查测试环境后重试");
		// Not cancellable: the retry button is the only way on.
		builder.setCancelable(false);
		builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				initHelper.uiHandler.sendEmptyMessage(100027);
			}
		});
		builder.show();
	}

	/**
	 * The init request failed: the init error dialog, whose button ends the process.
	 */
	public void showInitError() {
		initHelper.uiHandler.sendEmptyMessage(100028);
	}
}
