package com.dorrevik.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 圆角背景：把另一个Drawable裁剪成圆角矩形后绘制
 */
public final class RoundCornerDrawable extends Drawable implements Drawable.Callback {
	private final Drawable drawable;
	private final float[] radii = new float[8];
	private final Path clipPath = new Path();

	private RoundCornerDrawable(Drawable drawable) {
		this.drawable = drawable;
		drawable.setCallback(this);
	}

	/**
	 * null and an already wrapped drawable come back as they are.
	 */
	public static Drawable wrap(Drawable drawable) {
		if (drawable == null || drawable instanceof RoundCornerDrawable) {
			return drawable;
		}
		return new RoundCornerDrawable(drawable);
	}

	public void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
		radii[0] = radii[1] = topLeft;
		radii[2] = radii[3] = topRight;
		radii[4] = radii[5] = bottomRight;
		radii[6] = radii[7] = bottomLeft;
		updatePath(getBounds());
		invalidateSelf();
	}

	private void updatePath(Rect bounds) {
		clipPath.reset();
		clipPath.addRoundRect(new RectF(bounds), radii, Path.Direction.CW);
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		drawable.setBounds(bounds);
		updatePath(bounds);
	}

	@Override
	public void draw(Canvas canvas) {
		int saveCount = canvas.save();
		canvas.clipPath(clipPath);
		drawable.draw(canvas);
		canvas.restoreToCount(saveCount);
	}

	@Override
	public boolean isStateful() {
		return drawable.isStateful();
	}

	@Override
	protected boolean onStateChange(int[] state) {
		return drawable.setState(state);
	}

	@Override
	public boolean getPadding(Rect padding) {
		return drawable.getPadding(padding);
	}

	@Override
	public int getIntrinsicWidth() {
		return drawable.getIntrinsicWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return drawable.getIntrinsicHeight();
	}

	@Override
	public void setAlpha(int alpha) {
		drawable.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		drawable.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void invalidateDrawable(Drawable who) {
		invalidateSelf();
	}

	@Override
	public void scheduleDrawable(Drawable who, Runnable what, long when) {
		scheduleSelf(what, when);
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {
		unscheduleSelf(what);
	}
}
