package com.dorrevik.widget.media;

import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * 视频浮层：用流量播放前先提示大约需要的流量，点击提示后开始播放；可切换全屏
 */
public class StreamWarningView extends FrameLayout implements DLMediaController.FullscreenListener {
	private final VideoView videoView;
	private final DLMediaController controller;
	private ViewGroup.LayoutParams windowParams;
	private String videoUrl;

	public StreamWarningView(Activity activity) {
		super(activity);
		videoView = new VideoView(activity);
		addView(videoView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
		controller = new DLMediaController(activity);
		controller.attachTo(this);
		controller.setMediaPlayer(videoView);
		controller.setFullscreenListener(this);
		controller.setFlowClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
				videoView.setVideoURI(Uri.parse(videoUrl));
				videoView.start();
				controller.updatePausePlay();
			}
		});
	}

	/**
	 * The title goes to the controller's title line, beside the traffic the video needs.
	 */
	public void setVideo(String videoUrl, String title, long maxBytes) {
		this.videoUrl = videoUrl;
		controller.setFlowWarning(title, maxBytes);
		controller.show(0);
	}

	@Override
	public void onFullscreenChanged(boolean fullscreen) {
		if (fullscreen) {
			windowParams = getLayoutParams();
			setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		} else if (windowParams != null) {
			setLayoutParams(windowParams);
		}
	}
}
