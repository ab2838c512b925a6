package com.dorrevik.util;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice message at a time, known by its local path.
 */
public final class AudioUtil {

	/**
	 * Null whenever nothing plays; playingPath is set and cleared together with it.
	 */
	private static MediaPlayer player;
	private static String playingPath;

	private AudioUtil() {
	}

	public static boolean isPlaying(String path) {
		return player != null && path != null && path.equals(playingPath);
	}

	/**
	 * Stops what plays, then plays source (a file or a URL) under the name path; done runs when it
	 * ends by itself.
	 */
	public static void startPlaying(String path, String source, final Runnable done) throws IOException {
		// The previous message stops first, even if this start then fails, so at most one player
		// exists.
		stopPlaying();
		MediaPlayer mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The fields are cleared before done runs, so done sees isPlaying false and may
				// start the next message.
				stopPlaying();
				done.run();
			}
		});
		try {
			mediaPlayer.setDataSource(source);
			mediaPlayer.prepare();
		} catch (IOException | RuntimeException e) {
			mediaPlayer.release();
			// setDataSource can also throw unchecked exceptions; wrapping them leaves callers one
			// type to catch.
			throw e instanceof IOException ? (IOException) e : new IOException(e);
		}
		mediaPlayer.start();
		// Set only after start, so a failed start leaves nothing marked as playing.
		player = mediaPlayer;
		playingPath = path;
	}

	public static void stopPlaying() {
		if (player != null) {
			player.release();
			player = null;
			playingPath = null;
		}
	}
}
