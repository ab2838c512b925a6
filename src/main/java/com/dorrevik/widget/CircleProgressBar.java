/*
 * Indeterminate ring spinner: a repeating 0 to 720 animator stores its value in progress and
 * requests a redraw, and onDraw turns that value into one white arc. From 0 to 360 the arc grows
 * while its start moves clockwise; from 360 to 720 it shrinks to nothing. The two formulas give
 * the same arc at 360, so the loop has no jump.
 */
package com.dorrevik.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorrevik.util.Util;

/**
 * 带动画效果的圆环进度条<br>
 * 该进度条的进度总共分两个阶段，第一阶段圆弧逐渐变长，第二阶段圆弧逐渐变短
 * 
 */
public class CircleProgressBar extends View {

	private DrawFilter drawFilter = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private int strokeWidth = 0;
	private RectF arcBounds = new RectF();
	private Paint paint = null;

	// 0-360为第一阶段,360-720为第二阶段
	private int progress = 0;
	private ValueAnimator animator = null;

	/**
	 * The animator starts at construction and repeats forever; it stops when the view leaves its
	 * window and starts again when the view is attached again.
	 */
	private CircleProgressBar(Context context) {
		super(context);
		// Stroke is 3dp; onDraw insets the arc bounds by this amount so the stroke stays inside
		// the view.
		strokeWidth = Util.dip2px(context, 3);
		paint = new Paint();
		// Anti-aliasing is turned on at draw time by drawFilter instead.
		paint.setAntiAlias(false);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);

		animator = ValueAnimator.ofInt(0, 720).setDuration(1500);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				progress = (Integer) animation.getAnimatedValue();
				postInvalidate();
			}
		});
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.start();
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
		// Layout attributes are ignored; all setup happens in the one-argument constructor.
		this(context);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// 重新显示时继续动画
		if (!animator.isStarted()) {
			animator.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// 移出窗口时停止动画，不再持有视图
		animator.cancel();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(drawFilter);
		arcBounds.set(strokeWidth, strokeWidth, getWidth() - strokeWidth,
				getHeight() - strokeWidth);
		if (progress <= 360) {// 第一阶段
			// Start angle -90 is the top of the circle; e.g. progress 180 draws a half ring
			// starting at 0 degrees (3 o'clock) and sweeping 180 clockwise.
			canvas.drawArc(arcBounds, (progress / 2) - 90, progress, false,
					paint);

		} else {// 第二阶段
			// e.g. progress 540 gives start 540 - 450 + 270 = 360 and sweep 180; at 720 the sweep
			// reaches 0.
			canvas.drawArc(arcBounds, progress - 360 - 90 + (progress / 2),
					720 - progress, false, paint);
		}
	}
}
