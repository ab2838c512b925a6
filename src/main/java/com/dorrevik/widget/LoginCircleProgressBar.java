/*
 * ImageView spinner: startSpinning runs a repeating 0 to 360 animator over 1.5 s whose value
 * becomes the rotation. onDraw rotates the canvas about the view centre before the image is drawn.
 * stopSpinning cancels the animator and hides the view, leaving the last angle in place.
 */
package com.dorrevik.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LoginCircleProgressBar extends ImageView {

	private ValueAnimator animator = null;

	private int rotation = 0;

	private LoginCircleProgressBar(Context context) {
		super(context);
	}

	public LoginCircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 开始旋转
	 */
	public final void startSpinning() {
		// Cancelling the old animator first keeps two animators from writing rotation at once.
		if (animator != null) {
			animator.cancel();
		}
		animator = ValueAnimator.ofInt(0, 360).setDuration(1500);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				rotation = (Integer) animation.getAnimatedValue();
				postInvalidate();
			}
		});
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.start();
		setVisibility(VISIBLE);
	}

	/**
	 * 停止旋转
	 */
	public final void stopSpinning() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		setVisibility(INVISIBLE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Rotating before super.onDraw makes the image itself appear turned.
		canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
		super.onDraw(canvas);
	}
}
