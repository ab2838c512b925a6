/*
 * Shows a full-width panel window at the bottom of an activity and reports whether a touch
 * sequence ended over its bottom-centered target. show inflates a fresh view, rebuilds the layout
 * parameters and computes the target rectangle; updateTouch tests each point against it, restyles
 * icon and label and records the result; hide removes the window and calls the listener only if
 * that last recorded point was inside. updateTouch and hide do nothing unless show has run since
 * the last hide.
 */
package com.dorrevik.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrevik.util.ResourceIds.ColorRes;
import com.dorrevik.util.ResourceIds.Drawable2;
import com.dorrevik.util.ResourceIds.Id;
import com.dorrevik.util.ResourceIds.Layout2;
import com.dorrevik.util.Util;

/** 底部提示是否要删除的浮层 */
public final class BottomTrashWindow {
	/** 提示被移除时，触发一次的回调监听器 */
	public interface OnDismissListener {
		void onDismiss();
	}

	/**显示 */
	public boolean shown = false;

	/** 动作被触发之后的监听器 */
	private OnDismissListener dismissListener;

	/** 窗口对象 */
	private WindowManager windowManager;

	/** 窗口加载到的容器 */
	private View rootView;

	/** 用来显示图标的视图 */
	private ImageView iconView;

	/** 用来显示文字的视图 */
	private TextView labelView;

	/** 当前活动上下文环境 */
	private Context context;

	/** 活动视图绑定的活动 */
	private Activity activity;

	/** 状态参数 */
	private static WindowManager.LayoutParams layoutParams = null;

	/** 居中时的区域 */
	private RectF hitArea;

	/** 用来约定距离视口(Viewport)的边距的高度值 */
	public int margin;

	/**
	 * True when the last touch passed to updateTouch since the last show was inside hitArea. hide
	 * reports a dismissal only in that case; each show starts it false.
	 */
	private boolean inArea = false;

	/**
	 * 构造底部提示浮层控制器
	 * 
	 * @param activity
	 *            当前上下文执行的活动
	 * @param listener
	 *            浮层在感知区域内被移除时回调
	 */
	public BottomTrashWindow(Activity activity,
			OnDismissListener listener) {
		// The activity doubles as the context for resources and inflation; margin is converted
		// from 20 dp to pixels here and neither show nor hide changes it.
		this.activity = activity;
		this.context = this.activity;
		this.dismissListener = listener;
		margin = Util.dip2px(this.activity, 20);
	}

	private void initViews() {
		layoutParams = new WindowManager.LayoutParams();
		windowManager = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		layoutParams.format = PixelFormat.RGBA_8888;
		int width = 200;
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			width = 320;
		}
		int contentWidth = Util.dip2px(context, width);

		int contentHeight = Util.dip2px(context, 130);

		int offset = Util.dip2px(context, 50);

		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = Util.dip2px(context, 180);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL
				| Gravity.BOTTOM;

		rootView = LayoutInflater.from(context).inflate(Layout2.trashWindow, null);

		iconView = (ImageView) rootView.findViewById(Id.trashIcon);
		labelView = (TextView) rootView.findViewById(Id.trashLabel);
		float screenWidth = Util.getScreenWidth(context);
		float screenHeight = Util.getScreenHeight(context);

		// 屏幕底部居中的感知区域
		hitArea = new RectF(screenWidth / 2 - contentWidth / 2, screenHeight
				- contentHeight - offset, screenWidth / 2 + contentWidth / 2,
				screenHeight);
	}

	/** 隐藏这个垃圾桶 */
	public final void hide() {
		if (shown) {
			// Clearing shown before removing the view makes a repeated hide a no-op, and since
			// show resets inArea the listener fires at most once per show.
			shown = false;
			windowManager.removeView(rootView);
			if (inArea && dismissListener != null) {
				dismissListener.onDismiss();
			}
		}
	}

	/** 显示这个垃圾桶 */
	public final void show() {
		if (!shown) {
			shown = true;
			// Everything is rebuilt on each show, so an orientation change between shows is picked
			// up: the target is 200 dp wide in portrait, 320 dp in landscape.
			inArea = false;
			layoutParams = new WindowManager.LayoutParams();
			windowManager = (WindowManager) activity
					.getSystemService(Context.WINDOW_SERVICE);
			// A panel that is not focusable and not touch-modal, so key input stays with the
			// activity and touches outside it go to the windows behind.
			layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
			layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

			layoutParams.format = PixelFormat.RGBA_8888;
			int width = 200;
			if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				width = 320;
			}
			int contentWidth = Util.dip2px(context, width);

			int contentHeight = Util.dip2px(context, 130);

			int offset = Util.dip2px(context, 50);

			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = Util.dip2px(context, 180);
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL
					| Gravity.BOTTOM;

			rootView = LayoutInflater.from(context).inflate(Layout2.trashWindow, null);

			iconView = (ImageView) rootView.findViewById(Id.trashIcon);
			labelView = (TextView) rootView.findViewById(Id.trashLabel);
			float screenWidth = Util.getScreenWidth(context);
			float screenHeight = Util.getScreenHeight(context);

			// 屏幕底部居中的感知区域
			hitArea = new RectF(screenWidth / 2 - contentWidth / 2,
					screenHeight - contentHeight - offset, screenWidth / 2
							+ contentWidth / 2, screenHeight);
			windowManager.addView(rootView, layoutParams);
		}
	}

	/**
	 * 用一个动作坐标，来更新视图状态
	 * 
	 * @param x
	 *            X坐标
	 * @param y
	 *            Y坐标
	 */
	public final void updateTouch(float x, float y) {
		if (shown) {
			// hitArea comes from Util.getScreenWidth and getScreenHeight, so x and y must be given
			// in that same screen coordinate space.
			if (this.hitArea.contains(x, y)) {
				updateHighlight(true);
			} else {
				updateHighlight(false);
			}
		}
	}

	private void setViewVisible(boolean visible) {
		if (visible) {
			rootView.setVisibility(View.VISIBLE);
		} else {
			rootView.setVisibility(View.GONE);
		}
	}

	private void updateHighlight(boolean isInArea) {
		// Stored first so hide sees the latest result; icon and label color are reset on every
		// call, changed or not.
		inArea = isInArea;

		if (isInArea) {
			iconView.setImageResource(Drawable2.trashIconActive);
			labelView.setTextColor(context.getResources().getColor(
					ColorRes.trashActiveText));
		} else {
			iconView.setImageResource(Drawable2.trashIconNormal);
			labelView.setTextColor(context.getResources().getColor(ColorRes.grayText));
		}
	}
}
