/*
 * ProgressBar that can also show its progress as a percentage in a sibling TextView whose id comes
 * from a layout attribute. The formatter is created only when that attribute is present. The
 * TextView is looked up in the parent on a setProgressWithText call and cached once it is found.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrevik.util.ResourceIds;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class GiftProgressBar extends ProgressBar {
	private TextView textView;
	private int textResId;
	private DecimalFormat percentFormat;

	public GiftProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	public GiftProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}
	

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				ResourceIds.Styleable.giftProgressBar);
		// -1 marks the attribute as absent; then no formatter is made and setProgressWithText only
		// sets the bar.
		textResId = a.getResourceId(ResourceIds.Styleable.giftProgressBarText, -1);
		if (-1 != textResId) {
			percentFormat = (DecimalFormat) NumberFormat.getInstance();
			// The % pattern multiplies by 100 and keeps up to two decimals: 1 of 3 shows 33.33%
			// and 50 of 100 shows 50%; separators follow the default locale.
			percentFormat.applyPattern("##.##%");
		}
		a.recycle();
	}

	public final void setProgressWithText(int curProgress) {
		setProgress(curProgress);
		if (null == textView && -1 != textResId) {
			// The parent must be a ViewGroup for this cast; a failed lookup leaves textView null,
			// so the next call tries again.
			View v = ((ViewGroup) this.getParent()).findViewById(textResId);
			if (null != v) {
				textView = (TextView) v;
			}
		}
		if (null != textView) {
			int max = this.getMax();
			// Progress is divided as a float by getMax, so the text shows the passed value's share
			// of the maximum.
			textView.setText(percentFormat.format(curProgress / (float) max));
		}
	}

	private void setProgressPercent(int total, int restNumber) {
		int percent = 0;
		if (total != 0) {
			percent = (int) ((float) (total - restNumber) * 100 / total);
			if (percent == 0 && total - restNumber != 0) {
				percent = 1;
			}
		}
		setProgressWithText(percent);
	}
}
