/*
 * Keeps one warning view in an activity's content area and removes it again, finding it each time
 * by a fixed ID so repeated show calls reuse the same view. If the content root is not a
 * FrameLayout, a full-size FrameLayout with CONTAINER_ID is added and used as host, and hide
 * removes that container as well. show sizes the view as a centred 16:9 box and passes it the
 * video details.
 */
package com.dorrevik.widget.media;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorrevik.util.Util;

public class VideoOverlay {

	/**
	 * Both IDs come from the class hash, so show and hide compute the same values. The container
	 * ID is one higher.
	 */
	private static final int WARNING_VIEW_ID = VideoOverlay.class.hashCode();

	private static final int CONTAINER_ID = WARNING_VIEW_ID + 1;

	public static void show(Activity activity, String videoUrl, String title, long maxBytes) {
		ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
		if (!(content instanceof FrameLayout)) {
			FrameLayout container = new FrameLayout(activity);
			container.setId(CONTAINER_ID);
			content.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			content = container;
		}
		StreamWarningView streamWarningView = (StreamWarningView) content.findViewById(WARNING_VIEW_ID);
		if (streamWarningView == null) {
			streamWarningView = new StreamWarningView(activity);
			streamWarningView.setId(WARNING_VIEW_ID);
			content.addView(streamWarningView);
		}

		// centered 16:9 box, 300dp wide
		int width = Util.dip2px(activity, 300.0F);
		// For example, a width of 900 px gives a height of 8100 / 16 = 506 px, after truncation.
		int height = width * 9 / 16;
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, height);
		Point size = Util.getRealScreenSize(activity);
		// Equal margins on each side centre the box within the real screen size.
		int left = (size.x - width) / 2;
		int top = (size.y - height) / 2;
		frameParams.leftMargin = left;
		frameParams.topMargin = top;
		streamWarningView.setLayoutParams(frameParams);

		streamWarningView.setVideo(videoUrl, title, maxBytes);
	}

	public static void hide(Activity activity) {
		ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
		if (!(content instanceof FrameLayout)) {
			// The container is removed from content first, and the warning view is then looked up
			// inside it.
			View container = content.findViewById(CONTAINER_ID);
			content.removeView(container);
			content = (ViewGroup) container;
		}
		View streamWarningView = content.findViewById(WARNING_VIEW_ID);
		if (streamWarningView != null) {
			content.removeView(streamWarningView);
		}
	}
}
