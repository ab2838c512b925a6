/*
 * Shows a single-button dialog that asks the app to restart by sending a broadcast with a custom
 * action. It also keeps a static reference to the most recently built instance, which
 * getCurrentDialog returns. That reference is cleared on dismiss or when the restart button is
 * tapped.
 */
package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dorrevik.util.ResourceIds;

/**
 * 游戏重启对话框
 */
public class RestartDialog extends Dialog implements View.OnClickListener {
    // 上下文环境
    private Context context;
    private LayoutInflater inflater;

    // 根布局
    private View rootView;

    // 重启按钮
    private Button restartButton;

    /**
     * Shared by all instances; each newly built dialog replaces any earlier one here.
     */
    private static Dialog currentDialog = null;

    public RestartDialog(Context context, int theme) {
	super(context, theme);
	this.context = context;
	inflater = LayoutInflater.from(this.context);
	rootView = inflater.inflate(ResourceIds.Layout2.restartDialog, null);
	setContentView(rootView);

	restartButton = (Button) rootView.findViewById(ResourceIds.Id.restartButton);
	restartButton.setOnClickListener(this);

	// The dialog registers itself on construction and is cleared on dismiss, so getCurrentDialog()
	// returns null once it closes, unless a newer dialog has registered since.
	currentDialog = this;
	this.setOnDismissListener(new DialogInterface.OnDismissListener() {
	    @Override
	    public void onDismiss(DialogInterface dialog) {
		if (currentDialog == RestartDialog.this) {
		    currentDialog = null;
		}
	    }
	});
    }

    @Override
    public void onClick(View v) {
	if (v.getId() == ResourceIds.Id.restartButton) {
	    // The broadcast is implicit and carries only the action string, so any receiver registered
	    // for that action gets it; the dialog itself is not dismissed here.
	    Intent intent = new Intent();
	    intent.setAction("com.dorrevik.ACTION_RESTART_GAME");
	    context.sendBroadcast(intent);
	    // Cleared at once, so getCurrentDialog returns null after a tap even while this dialog is
	    // still showing.
	    currentDialog = null;
	}
    }

    public static Dialog getCurrentDialog() {
	return currentDialog;
    }
}
