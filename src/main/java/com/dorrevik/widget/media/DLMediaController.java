/*
 * A playback control bar for a MediaController.MediaPlayerControl that adds itself to an anchor
 * ViewGroup, docked at the bottom, when shown and removes itself when hidden. attachTo must come
 * first: it inflates the layout and binds every child view, and show does nothing to the view tree
 * until an anchor is set. A handler carries two messages. One is a delayed hide. The other is a
 * progress refresh that updates the seek bar and time label and, while playing, reposts itself for
 * the next whole second. The seek bar uses a fixed 0..1000 scale. The bar also shows a data-usage
 * warning text, a loading indicator and a fullscreen toggle reported to a listener.
 */
package com.dorrevik.widget.media;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorrevik.util.ResourceIds;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

public class DLMediaController extends FrameLayout {

	/**
	 * stringForTime resets builder to empty before each use, because formatter writes into it.
	 */
	StringBuilder builder;
	Formatter formatter;
	private MediaController.MediaPlayerControl player;
	private ViewGroup anchor;
	private SeekBar seekBar;
	private static final int MSG_HIDE = 1;
	private static final int MSG_PROGRESS = 2;
	private Handler handler = new ControlHandler(this);
	private boolean attached;
	private boolean dragging;
	private ImageView playPauseButton;
	private ImageView closeButton;
	private ImageView fullscreenButton;
	private TextView timeLabel;
	private static final int TIMEOUT_MS = 3000;
	private Context context;
	private FullscreenListener fullscreenListener;
	private View loadingView;
	private TextView flowButton;
	private TextView flowHint;
	private TextView titleText;

	/**
	 * Holds the controller only weakly, so queued delayed messages do not keep it reachable.
	 */
	private static final class ControlHandler extends Handler {
		private final WeakReference<DLMediaController> controllerRef;

		ControlHandler(DLMediaController controller) {
			controllerRef = new WeakReference<DLMediaController>(controller);
		}

		@Override
		public final void handleMessage(Message msg) {
			DLMediaController controller = controllerRef.get();
			if (controller != null) {
				// Messages that arrive while no player is set are dropped, which also ends the
				// refresh chain.
				if (controller.player == null) {
					return;
				}

				switch (msg.what) {
				case MSG_HIDE:
					controller.hide();
					break;
				case MSG_PROGRESS:
					int pos = controller.setProgress();
					// keep refreshing on the next whole second while playing
					if (!controller.dragging && controller.attached && controller.player.isPlaying()) {
						msg = obtainMessage(MSG_PROGRESS);
						// For example, at position 12,300 ms the next refresh comes 700 ms later,
						// at 13,000.
						sendMessageDelayed(msg, 1000 - (pos % 1000));
					}
					break;
				}
			}
		}
	}

	/**
	 * The button's selected state means fullscreen, and the icon offers the opposite action. The
	 * listener receives the new state.
	 */
	private View.OnClickListener fullscreenClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View v) {
			boolean selected = v.isSelected();
			v.setSelected(!selected);
			if (selected) {
				fullscreenButton.setImageResource(ResourceIds.drawable.media_fullscreen);
			} else {
				fullscreenButton.setImageResource(ResourceIds.drawable.media_fullscreen_exit);
			}

			if (fullscreenListener != null) {
				fullscreenListener.onFullscreenChanged(!selected);
			}
		}
	};

	private View.OnClickListener closeClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View v) {
			// Requires the context to be an Activity, and removes the whole overlay that holds
			// this bar.
			VideoOverlay.hide((Activity) getContext());
		}
	};

	private View.OnClickListener playPauseClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View v) {
			if (player != null) {
				if (player.isPlaying()) {
					player.pause();
				} else {
					player.start();
				}
				updatePausePlay();
			}
			// Every click restarts the auto-hide timer.
			show(TIMEOUT_MS);
		}
	};

	private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public final void onStartTrackingTouch(SeekBar bar) {
			// One hour keeps the bar up during the drag. Refreshes stop so they cannot move the
			// thumb under the finger, and setProgress also returns early while dragging is set.
			show(3600000);

			dragging = true;
			handler.removeMessages(MSG_PROGRESS);
		}

		@Override
		public final void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
			// Changes made by setProgress itself are not from the user, so they are ignored here,
			// otherwise every refresh would seek.
			if (player == null || !fromuser) {
				return;
			}

			int duration = player.getDuration();
			// Maps the 0..1000 bar back to milliseconds; e.g. progress 250 of a 200,000 ms clip
			// seeks to 50,000. The product is computed in long, so long media do not overflow it.
			long newposition = ((long) duration * progress) / 1000;
			player.seekTo((int) newposition);
			updateTimeText((int) newposition, duration);
		}

		@Override
		public final void onStopTrackingTouch(SeekBar bar) {
			dragging = false;
			setProgress();
			updatePausePlay();
			show(TIMEOUT_MS);

			// Restarts the refresh loop that onStartTrackingTouch stopped.
			handler.sendEmptyMessage(MSG_PROGRESS);
		}
	};

	/**
	 * Stays null until inflateView runs, so onFinishInflate binds views only if the layout was
	 * already inflated.
	 */
	private View controlView = null;

	public DLMediaController(Context context) {
		this(context, null);
	}

	public DLMediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		if (controlView != null) {
			bindViews(controlView);
		}
	}

	/**
	 * May come before or after attachTo, because updatePausePlay returns early while the views are
	 * unbound.
	 */
	public final void setMediaPlayer(MediaController.MediaPlayerControl player) {
		this.player = player;
		updatePausePlay();
	}

	/**
	 * Only records the anchor and replaces this view's children with a fresh inflation. Joining
	 * the anchor happens in show.
	 */
	public final void attachTo(ViewGroup anchor) {
		this.anchor = anchor;
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		removeAllViews();
		addView(inflateView(), frameParams);
	}

	private View inflateView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		controlView = inflater.inflate(ResourceIds.layout.media_controller, null);
		bindViews(controlView);
		return controlView;
	}

	private void bindViews(View v) {
		playPauseButton = (ImageView) v.findViewById(ResourceIds.id.media_play_pause);
		playPauseButton.setOnClickListener(playPauseClickListener);
		seekBar = (SeekBar) v.findViewById(ResourceIds.id.media_seek_bar);
		seekBar.setOnSeekBarChangeListener(seekListener);
		// Sets the 0..1000 scale that setProgress and onProgressChanged both use.
		seekBar.setMax(1000);
		closeButton = (ImageView) v.findViewById(ResourceIds.id.media_close);
		closeButton.setOnClickListener(closeClickListener);
		fullscreenButton = (ImageView) v.findViewById(ResourceIds.id.media_fullscreen_button);
		fullscreenButton.setOnClickListener(fullscreenClickListener);
		timeLabel = (TextView) v.findViewById(ResourceIds.id.media_time);
		builder = new StringBuilder();
		formatter = new Formatter(builder, Locale.getDefault());
		loadingView = v.findViewById(ResourceIds.id.media_loading);
		flowButton = (TextView) v.findViewById(ResourceIds.id.media_flow_button);
		flowHint = (TextView) v.findViewById(ResourceIds.id.media_flow_hint);
		titleText = (TextView) v.findViewById(ResourceIds.id.media_title);
	}

	public final void show() {
		show(TIMEOUT_MS);
	}

	private void updatePlayEnabled() {
		if (this.player != null) {
			try {
				// Disables play/pause when the player cannot pause. An
				// IncompatibleClassChangeError from the call is printed and the enabled state is
				// left as it was.
				if (!this.player.canPause()) {
					playPauseButton.setEnabled(false);
				} else {
					playPauseButton.setEnabled(true);
				}
			} catch (IncompatibleClassChangeError e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Joins the anchor only once, tracked by attached. A timeout of 0 queues no new hide, and a
	 * hide already queued stays pending.
	 */
	public final void show(int timeout) {
		if (!this.attached && (anchor != null)) {
			setProgress();
			updatePlayEnabled();

			LayoutParams tlp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			anchor.addView(this, tlp);

			this.attached = true;
		}

		updatePausePlay();

		handler.sendEmptyMessage(MSG_PROGRESS);

		Message msg = handler.obtainMessage(MSG_HIDE);
		if (timeout != 0) {
			handler.removeMessages(MSG_HIDE);
			handler.sendMessageDelayed(msg, timeout);
		}
	}

	public final boolean isShowing() {
		return (this.attached);
	}

	/**
	 * attached is cleared even when removal throws IllegalArgumentException, which is only
	 * printed.
	 */
	public final void hide() {
		if (this.anchor != null) {
			try {
				this.anchor.removeView(this);
				handler.removeMessages(MSG_PROGRESS);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			this.attached = false;
		}
	}

	/**
	 * Drops partial seconds. For example, 3,725,000 ms gives 1:02:05 and 65,000 ms gives 01:05.
	 */
	private String stringForTime(int timeMs) {
		int totalSeconds = timeMs / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		builder.setLength(0);
		if (hours > 0) {
			return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
		} else {
			return formatter.format("%02d:%02d", minutes, seconds).toString();
		}
	}

	/**
	 * Returns the current position in ms, or 0 when there is no player or a drag is in progress.
	 */
	private int setProgress() {
		if (player == null || dragging) {
			return 0;
		}
		int position = player.getCurrentPosition();
		int duration = player.getDuration();
		if (seekBar != null) {
			if (duration >= 1000) {
				// use long to avoid overflow
				long pos = 1000L * (position / 1000) / (duration / 1000);
				seekBar.setProgress((int) pos);
			}
			int percent = player.getBufferPercentage();
			// The buffer percentage, 0..100, times 10 fits the 0..1000 scale.
			seekBar.setSecondaryProgress(percent * 10);
		}

		updateTimeText(position, duration);
		return position;
	}

	public final boolean isFullscreen() {
		// The button's selected state is the only record of fullscreen mode.
		return fullscreenButton.isSelected();
	}

	public final void exitFullscreen() {
		if (fullscreenButton.isSelected()) {
			// performClick runs the same listener, so the icon and fullscreenListener stay in
			// step.
			fullscreenButton.performClick();
		}
	}

	public final void updatePausePlay() {
		if (controlView == null || playPauseButton == null || player == null) {
			return;
		}
		if (player.isPlaying()) {
			playPauseButton.setImageResource(ResourceIds.drawable.media_pause);
		} else {
			playPauseButton.setImageResource(ResourceIds.drawable.media_play);
		}
	}

	private void doPauseResume() {
		if (this.player == null) {
			return;
		}

		if (this.player.isPlaying()) {
			this.player.pause();
		} else {
			this.player.start();
		}
		updatePausePlay();
	}

	private void updateTimeText(int position, int duration) {
		if (timeLabel != null) {
			// For example, "01:05/03:00".
			StringBuilder timeText = new StringBuilder();
			timeText.append(stringForTime(position));
			timeText.append("/");
			timeText.append(stringForTime(duration));
			timeLabel.setText(timeText.toString());
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Needs the views bound by attachTo. updatePlayEnabled then overrides the play button with
		// the player's canPause.
		playPauseButton.setEnabled(enabled);
		seekBar.setEnabled(enabled);
		updatePlayEnabled();
		super.setEnabled(enabled);
	}

	public final void setFullscreenListener(FullscreenListener l) {
		fullscreenListener = l;
	}

	public final void setFlowWarning(String title, long maxBytes) {
		titleText.setText(title);

		String sizeStr = android.text.format.Formatter.formatFileSize(getContext(), maxBytes);
		StringBuilder flowButtonStr = new StringBuilder();
		flowButtonStr.append(sizeStr);
		flowButtonStr.append("流量");
		SpannableStringBuilder spanableStr = new SpannableStringBuilder(flowButtonStr.toString());
		// Colours only the size prefix of the button text.
		spanableStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ResourceIds.color.media_flow_highlight)), 0, sizeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		flowButton.setText(spanableStr);

		StringBuilder hintStr = new StringBuilder();
		hintStr.append("您正在使用流量播放，大约需要");
		hintStr.append(sizeStr);
		flowHint.setText(hintStr.toString());
	}

	public final void setFlowClickListener(View.OnClickListener clickListener) {
		flowButton.setOnClickListener(clickListener);
	}

	/**
	 * While loading, the indicator takes the place of the play/pause button.
	 */
	public final void setLoadingState(boolean loading) {
		if (loading) {
			loadingView.setVisibility(View.VISIBLE);
			playPauseButton.setVisibility(View.GONE);
		} else {
			loadingView.setVisibility(View.GONE);
			playPauseButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first down event of Back is consumed to hide the bar. Repeats and up events go
		// to the superclass.
		boolean isDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isDown) {
			hide();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Told the new fullscreen state after each toggle.
	 */
	interface FullscreenListener {
		void onFullscreenChanged(boolean fullscreen);
	}
}
