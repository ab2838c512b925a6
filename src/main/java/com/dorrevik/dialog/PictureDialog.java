package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.util.ImageLoader;
import com.dorrevik.util.ResourceIds;

/**
 * The layout and views are bound in the constructor, so the setters and getters can be used before
 * show(). The dialog is not cancelable, and touching outside does nothing.
 */
public final class PictureDialog extends Dialog {
	private TextView titleView;
	private TextView messageView;
	private TextView hintView;
	private Button positiveButton, negativeButton;
	private View contentView;
	private NetworkImageView imageView;
	private View.OnClickListener positiveListener, negativeListener;
	private Context context;

	private LayoutInflater inflater;

	public PictureDialog(Context context) {
		super(context, ResourceIds.Style.dialog);
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		contentView = inflater.inflate(ResourceIds.Layout2.pictureDialog, null);
		this.setContentView(contentView);
		this.setCanceledOnTouchOutside(false);
		// setCancelable(false) means back presses do not close the dialog even though
		// onBackPressed is overridden.
		this.setCancelable(false);
		titleView = (TextView) contentView.findViewById(ResourceIds.Id.title);
		positiveButton = (Button) contentView
				.findViewById(ResourceIds.Id.okButton);
		messageView = (TextView) contentView.findViewById(ResourceIds.Id.message);
		hintView = (TextView) contentView.findViewById(ResourceIds.Id.hint);
		imageView = (NetworkImageView) contentView.findViewById(ResourceIds.Id.image);
		negativeButton = (Button) contentView
				.findViewById(ResourceIds.Id.actionButton);
		// The positive button always dismisses the dialog after calling its listener; the negative
		// button leaves the dialog open.
		positiveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (positiveListener != null) {
					positiveListener.onClick(v);
				}
				PictureDialog.this.dismiss();
			}

		});
		negativeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (negativeListener != null) {
					negativeListener.onClick(v);
				}
			}
		});
	}

	public final void setTitleText(String title) {
		titleView.setText(title);
	}

	public final TextView getMessageView() {
		return messageView;
	}

	public final NetworkImageView getImageView() {
		return imageView;
	}

	public void setImageResource(int res) {
		imageView.setImageResource(res);
	}

	private void setImageDrawable(Drawable drawable) {
		imageView.setImageDrawable(drawable);
	}
	
	public void loadImage(String url, int defaultDrawableId){
	    ImageLoader.load(context, imageView, url, defaultDrawableId, false);
	}

	public void setPositiveListener(View.OnClickListener positiveListener) {
		this.positiveListener = positiveListener;
	}

	public void setNegativeButton(String text, View.OnClickListener negativeListener) {
		negativeButton.setText(text);
		this.negativeListener = negativeListener;
	}
	public Button getPositiveButton() {
		return positiveButton;
	}

	private Button getNegativeButton() {
		return negativeButton;
	}

	public TextView getHintView() {
		return hintView;
	}

	private TextView getMessageText() {
		return messageView;
	}

	private TextView getTitleView() {
		return titleView;
	}
	@Override
	public void onBackPressed() {
		if (positiveListener != null) {
			positiveListener.onClick(null);
		}
		super.onBackPressed();
	}
}
