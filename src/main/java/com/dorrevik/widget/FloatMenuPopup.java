/*
 * Wraps a FloatMenuView in a focusable popup of fixed width with a transparent background. It
 * forwards a selection callback to that view, whose item click listener calls it before acting on
 * a default row.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.dorrevik.data.to.FloatMenuItemTO;
import com.dorrevik.util.Util;

import java.util.List;

public final class FloatMenuPopup
		extends
			PopupWindow {
	/**
	 * Popup width in dp. It is 5 dp wider than FloatMenuView.MENU_WIDTH_DP, which the inner menu
	 * layout uses.
	 */
	public static final int WIDTH_DP = 185;

	private FloatMenuView menuView;
	private List<FloatMenuItemTO> items;
	private MenuCallback callback;

	public FloatMenuPopup(Context context, WebView webView,
			List<FloatMenuItemTO> items) {
		super(context);
		menuView = new FloatMenuView(context, webView);
		this.items = items;
		setContentView(menuView);
		setFocusable(true);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setWidth(Util.dip2px(context, WIDTH_DP));
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@SuppressWarnings("unused")
	private MenuCallback getCallback() {
		return callback;
	}

	/**
	 * Both this popup and the menu view keep the callback, but only the view's copy is invoked
	 * when a row is clicked.
	 */
	public final void setCallback(MenuCallback callback) {
		this.callback = callback;
		menuView.setCallback(callback);
	}

	public static interface MenuCallback {
		public void onItemSelected();
	}

	@SuppressWarnings("unused")
	private void dimBackground() {
		View container = getContentView().getRootView();
		Context context = getContentView().getContext();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams p = (WindowManager.LayoutParams) container
				.getLayoutParams();
		p.dimAmount = 0.6f;
		p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		wm.updateViewLayout(container, p);
	}
}
