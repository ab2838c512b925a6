package com.dorrevik.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Wraps a scrolling view that refreshes when pulled down from its top: a pull of at least
 * PULL_DP, released while the view shows its top, calls the OnRefreshListener once, until
 * onRefreshComplete ends that refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	static final float PULL_DP = 60;

	private final T refreshableView;
	private OnRefreshListener<T> refreshListener;
	private boolean refreshing;
	/** Where the pull started; -1 when the touch did not start at the view's top. */
	private float pullStartY = -1;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the wrapped view shows its top, so a pull down means a refresh. */
	protected abstract boolean isReadyForPull();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.refreshListener = listener;
	}

	public final void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pullStartY = isReadyForPull() ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			float pulled = event.getY() - pullStartY;
			if (pullStartY >= 0 && !refreshing && refreshListener != null
					&& pulled >= PULL_DP * getResources().getDisplayMetrics().density) {
				refreshing = true;
				refreshListener.onRefresh(this);
			}
			pullStartY = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			pullStartY = -1;
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(event);
	}
}
