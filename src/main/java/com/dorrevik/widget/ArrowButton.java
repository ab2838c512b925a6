/*
 * Button that draws a right-pointing chevron near its right edge on top of its normal content.
 * Length and stroke width come from dp conversions in init, and setArrowStyle can later replace
 * the colour, length and offset.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 右侧绘制箭头的按钮
 * 
 */
public class ArrowButton extends Button {
	private Paint paint = new Paint();
	private int color = Color.parseColor("#CC9638");
	private int arrowLength = 0;
	private int arrowOffset = 0;

	private ArrowButton(Context context) {
		super(context);
		init(context);
	}

	public ArrowButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Default arrow is 5dp long with a 1dp stroke; the offset stays 0, so the tip touches the
		// right edge until setArrowStyle changes it.
		arrowLength = dpToPx(context, 5);
		paint.setColor(color);
		paint.setStrokeWidth(dpToPx(context, 1));
		paint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Both strokes meet at (width - offset, height / 2); for width 100, offset 0 and length 10
		// they run from (90, h/2 - 10) to the tip and from the tip to (90, h/2 + 10).
		canvas.drawLine(getWidth() - arrowOffset - arrowLength, getHeight() / 2
				- arrowLength, getWidth() - arrowOffset, getHeight() / 2, paint);
		canvas.drawLine(getWidth() - arrowOffset, getHeight() / 2,
				getWidth() - arrowOffset - arrowLength, getHeight() / 2
						+ arrowLength, paint);
	}

	/**
	 * Length and offset are raw pixels here, unlike the dp-based defaults; postInvalidate allows
	 * calls from any thread.
	 */
	public final void setArrowStyle(int color, int arrowLength, int arrowOffset){
		this.color = color;
		this.arrowLength = arrowLength;
		this.arrowOffset = arrowOffset;
		paint.setColor(this.color);
		postInvalidate();
	}

	/**
	 * 将dp转换为px
	 */
	private static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 makes the cast round: 5dp at density 1.5 gives 8px.
		return (int) (dp * scale + 0.5f);
	}
}
