/*
 * Draws two slanted translucent lines that sweep left to right across the view on a repeating
 * six-second cycle. A ValueAnimator moves progress from 0 to 3, and each update triggers a redraw.
 * onDraw turns progress into an x position and shows each line for only part of the cycle. The
 * animation starts on creation, is cancelled on detach and restarts on reattach.
 */
package com.dorrevik.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 动画
 */
public class VipAnimView extends View {

	private float progress;
	/**
	 * Horizontal offset between a line's bottom and top ends, which is what slants it. Stroke
	 * thickness is set separately for each line.
	 */
	private int strokeWidth;// 划线宽度
	private Paint paint = new Paint();

	private ValueAnimator animator = null;
	
	@SuppressWarnings("unused")
	private VipAnimView(Context context) {
		super(context);
		init(context);
	}

	public VipAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		paint.setColor(Color.parseColor("#3FFFFFFF"));// 25%白色
		paint.setAntiAlias(true);
		strokeWidth = dp2px(context, 5);
		// A range of 0 to 3 over 6000 ms means progress covers one unit every two seconds on
		// average.
		animator = ValueAnimator.ofFloat(0, 3).setDuration(6000);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				progress = (Float) animation.getAnimatedValue();
				postInvalidate();
			}
		});
		animator.setRepeatCount(ValueAnimator.INFINITE);  
		animator.start();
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
		int width = getWidth();
		int height = getHeight();
		float lineX = width * progress;
		// 第一根线
		if (progress <= 1) {
			paint.setStrokeWidth(dp2px(getContext(), 5));
			canvas.drawLine(lineX * 1.2f, height + 20, lineX * 1.2f + strokeWidth,
					-20, paint);
		}
		// 第二根线
		if (progress < 1.5) {
			paint.setStrokeWidth(dp2px(getContext(), 2));
			canvas.drawLine(lineX - dp2px(getContext(), 6f), height + 20, lineX
					- dp2px(getContext(), 6f) + strokeWidth, -20, paint);
		}
	}

	private static int dp2px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, which
		// truncates to 14.
		return (int) (dp * scale + 0.5f);
	}
}
