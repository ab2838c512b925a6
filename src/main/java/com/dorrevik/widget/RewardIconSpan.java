package com.dorrevik.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.dorrevik.util.Util;

/**
 * A reward's icon in a line of text, as high as the line's text.
 */
public class RewardIconSpan extends DynamicDrawableSpan {

	private final Context context;
	private final int resId;
	private Drawable icon;

	public RewardIconSpan(Context context, int resId) {
		super(ALIGN_BASELINE);
		this.context = context;
		this.resId = resId;
	}

	/**
	 * Loads the icon and sizes it to 16dp.
	 */
	public void prepare() {
		icon = context.getResources().getDrawable(resId);
		int size = Util.dip2px(context, 16);
		icon.setBounds(0, 0, size, size);
	}

	@Override
	public Drawable getDrawable() {
		if (icon == null) {
			prepare();
		}
		return icon;
	}
}
