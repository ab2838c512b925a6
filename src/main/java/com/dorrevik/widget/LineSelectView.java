package com.dorrevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 选中标识线：在选中的页签下方绘制一段短横线
 */
public class LineSelectView extends View {

	private Paint paint = new Paint();
	/** The line's left edge, in pixels. */
	private int lineLeft = 0;
	private int lineWidth;

	public LineSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.parseColor("#CC9638"));
		lineWidth = (int) (25 * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Moves the line so that it starts at left pixels from the view's left edge.
	 */
	public final void moveTo(int left) {
		lineLeft = left;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(lineLeft, 0, lineLeft + lineWidth, getHeight(), paint);
	}
}
