package com.dorrevik.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 轮播用的ViewPager：记录最近一次触摸的时间，轻点（未滑动）时回调onPageTouchListener
 */
public class RecycleViewPager extends ViewPager {
	public interface OnPageTouchListener {
		void onPageTouched();
	}

	public OnPageTouchListener onPageTouchListener;

	/** 最近一次触摸的时间，毫秒 */
	public long lastTouchTime;

	private final int touchSlop;
	private float downX;
	private float downY;

	public RecycleViewPager(Context context) {
		this(context, null);
	}

	public RecycleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		lastTouchTime = System.currentTimeMillis();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			if (onPageTouchListener != null && Math.abs(ev.getX() - downX) < touchSlop
					&& Math.abs(ev.getY() - downY) < touchSlop) {
				onPageTouchListener.onPageTouched();
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
