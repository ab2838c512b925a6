package com.dorrevik.voice;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;

import com.dorrevik.Dorrevik;
import com.dorrevik.data.to.MessageTO;
import com.dorrevik.util.AudioUtil;

import java.io.File;
import java.io.IOException;

/**
 * Plays voice messages: from the local copy when one is kept, otherwise from the message's media
 * URL, animating the row's voice icon while it plays.
 */
public final class VoiceManager {

	private static final VoiceManager instance = new VoiceManager();

	private VoiceManager() {
	}

	public static VoiceManager getInstance() {
		return instance;
	}

	/**
	 * Where a voice message's local copy is kept, by the message's id.
	 */
	public static String getLocalPath(String messageId) {
		return new File(new File(Dorrevik.getContext().getCacheDir(), "voice"), messageId + ".amr").getPath();
	}

	public void play(MessageTO message, final AnimationDrawable animation) {
		String path = getLocalPath(message.getId());
		String source = new File(path).exists() ? path : message.getMediaUrl();
		try {
			AudioUtil.startPlaying(path, source, new Runnable() {
				@Override
				public void run() {
					animation.stop();
					animation.selectDrawable(0);
				}
			});
			animation.start();
		} catch (IOException e) {
			Log.w("VoiceManager", "cannot play " + source, e);
		}
	}
}
