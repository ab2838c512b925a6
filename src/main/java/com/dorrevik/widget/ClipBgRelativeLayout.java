/*
 * RelativeLayout whose background always passes through RoundCornerDrawable.wrap, with all four
 * corner radii set to a dimension resource read at construction. Setting a background, whether
 * from outside or from applyRadius or setRadius, goes through the overridden
 * setBackgroundDrawable. The minimum-height override uses the view's own minimum height: a public
 * getter on API 16 and above, and reflection on the mMinHeight field below that.
 */
package com.dorrevik.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dorrevik.util.ResourceIds;

import java.lang.reflect.Field;

/**
 * 带圆角背景的RelativeLayout，圆角半径取自尺寸资源
 */
public class ClipBgRelativeLayout extends RelativeLayout {
	/**
	 * 背景的四个角的圆角半径
	 */
	private int radius = 0;

	private ClipBgRelativeLayout(Context context) {
		super(context);
		applyRadius();
	}

	public ClipBgRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyRadius();
	}

	public ClipBgRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		applyRadius();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ClipBgRelativeLayout(Context context, AttributeSet attrs,
			int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		applyRadius();
	}

	/**
	 * A background applied during the super constructor was wrapped while radius was still 0, so
	 * it is passed through setBackgroundDrawable again once the radius is known.
	 */
	private void applyRadius() {
		// getDimension returns pixels; the cast drops any fraction.
		radius = (int) getResources().getDimension(ResourceIds.Dimen.clipBgRadius);
		// 这里重新设置背景是为了应用圆角
		setBackgroundDrawable(getBackground());
	}

	private void setRadius(int radius) {
		this.radius = radius;
		// 这里重新设置背景是为了应用圆角
		setBackgroundDrawable(getBackground());
	}

	/**
	 * Unlike View's default rule, the background drawable's own minimum height does not raise this
	 * value when the view's minimum height is found directly.
	 */
	@Override
	protected int getSuggestedMinimumHeight() {
		return computeMinHeight();
	}

	@Override
	public void setBackgroundDrawable(Drawable d) {
		Drawable wrapperDrawable = RoundCornerDrawable.wrap(d);
		// Only a RoundCornerDrawable result gets the radii; any other result from wrap is set as
		// it is.
		if (wrapperDrawable instanceof RoundCornerDrawable) {
			RoundCornerDrawable roundDrawable = (RoundCornerDrawable) wrapperDrawable;
			roundDrawable.setRadii(radius, radius, radius, radius);
		}
		super.setBackgroundDrawable(wrapperDrawable);
	}

	private int computeMinHeight() {
		int minHeight;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			minHeight = getMinimumHeight();
		} else {
			// Before API 16 there is no public getter, so the field is read reflectively and
			// unboxed from Integer.
			Object mMinHeightObject = readField(this, "mMinHeight");
			if (mMinHeightObject != null) {
				minHeight = (Integer) mMinHeightObject;
			} else {
				Drawable bgd = getBackground();
				if (bgd == null) {
					minHeight = getSuggestedMinimumHeight();
				} else {
					super.setBackgroundDrawable(null);
					minHeight = getSuggestedMinimumHeight();
					super.setBackgroundDrawable(bgd);
				}
			}
		}

		return minHeight;
	}

	private static Object readField(Object obj, String fieldName) {
		Field field = findField(obj, fieldName);
		field.setAccessible(true);
		Object fieldValue = null;
		try {
			// Any failure of the reflective read is printed and null is returned.
			fieldValue = field.get(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fieldValue;
	}

	private static Field findField(Object obj, String fieldName) {
		Field field = null;
		// Walks from the runtime class up through its superclasses, stopping before Object, and
		// keeps the first declaration found; returns null when no class declares the name.
		for (Class<?> objClass = obj.getClass(); objClass != Object.class; objClass = objClass
				.getSuperclass()) {
			try {
				field = objClass.getDeclaredField(fieldName);
				break;
			} catch (Exception e) {
			}
		}
		return field;
	}
}
