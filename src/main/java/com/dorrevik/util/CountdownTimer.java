package com.dorrevik.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Counts down the wait before a code can be sent again on the view that sends it: the view is
 * disabled and shows the seconds left, then takes the given text (its own text when that is
 * empty) and is enabled again.
 */
public final class CountdownTimer implements Runnable {

	/**
	 * One tick per second: the view shows 60 at once, 1 about 59 s later, and the finish text
	 * after about 60 s.
	 */
	public static final int SECONDS = 60;

	private final Activity activity;
	private final TextView view;
	private final String finishText;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int secondsLeft;

	public CountdownTimer(Activity activity, TextView view, String finishText) {
		this.activity = activity;
		this.view = view;
		// Read at construction, so the text the view has then is the text that returns.
		this.finishText = TextUtils.isEmpty(finishText) ? String.valueOf(view.getText()) : finishText;
	}

	public void start() {
		secondsLeft = SECONDS;
		view.setEnabled(false);
		run();
	}

	@Override
	public void run() {
		// Ends the chain without enabling the view again once the activity is finishing.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (secondsLeft > 0) {
			view.setText(secondsLeft + "秒后重新发送");
			// Decremented after it is shown, so 0 is never shown.
			secondsLeft--;
			// Later ticks run on the main looper; start itself touches the view, so call it on the
			// main thread.
			handler.postDelayed(this, 1000L);
		} else {
			view.setText(finishText);
			view.setEnabled(true);
		}
	}
}
