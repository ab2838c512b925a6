package com.dorrevik.alert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrevik.util.ResourceIds;

/**
 * <p>弹框</p>
 */
public final class MessageDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    private String title, message;
    private String positiveText, negativeText;
    private OnClickListener positiveListener, negativeListener;

    public MessageDialog(Context context) {
        super(context, ResourceIds.Style.dialog);
    }

    private MessageDialog(Context context, int theme) {
        super(context, theme);
    }

    private MessageDialog(Context context, boolean cancelable,
            OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.messageDialog);
        bindViews();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(ResourceIds.Id.title);
        // Each empty or null text hides its view, so a dialog with no title shows only the message
        // and buttons.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        }
        else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        messageView = (TextView) findViewById(ResourceIds.Id.message);
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        }
        else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        // The positive text and listener are bound to the view with id cancelButton, and the
        // negative ones to confirmButton; onClick keeps the same pairing.
        positiveButton = (Button) findViewById(ResourceIds.Id.cancelButton);
        if (TextUtils.isEmpty(positiveText)) {
            positiveButton.setVisibility(View.GONE);
        }
        else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
            // The click listener is set only on a visible button, so a hidden button never reaches
            // onClick.
            positiveButton.setOnClickListener(this);
        }
        negativeButton = (Button) findViewById(ResourceIds.Id.confirmButton);
        if (TextUtils.isEmpty(negativeText)) {
            negativeButton.setVisibility(View.GONE);
        }
        else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(this);
        }
    }

    /**
     * Before onCreate the view is still null, so the value is only stored and applied later by
     * bindViews. After onCreate the view's visibility is left unchanged, so a view hidden at
     * creation stays hidden.
     */
    public void setTitleText(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setMessageText(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    private void setPositiveButton(String text, OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        if (positiveButton != null) {
            positiveButton.setText(text);
        }
    }

    private void setNegativeButton(String text, OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        if (negativeButton != null) {
            negativeButton.setText(text);
        }
    }
    
    /**
     * Takes the first free of the two buttons. The listener hears the button's id as "which", as
     * with the other buttons; the given number does not change it.
     */
    public void addButton(String text, int which, OnClickListener listener) {
        if (TextUtils.isEmpty(positiveText)) {
            setPositiveButton(text, listener);
        } else {
            setNegativeButton(text, listener);
        }
    }

    @Override
    public final void onClick(View v) {
        final int viewId = v.getId();
        // the clicked view's id is passed on as "which"
        if (viewId == ResourceIds.Id.cancelButton) {
            if (positiveListener != null) {
                positiveListener.onClick(this, ResourceIds.Id.cancelButton);
            }
        }
        else if (viewId == ResourceIds.Id.confirmButton) {
            if (negativeListener != null) {
                negativeListener.onClick(this, ResourceIds.Id.confirmButton);
            }
        }
    }
}
