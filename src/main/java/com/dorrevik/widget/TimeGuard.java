package com.dorrevik.widget;

/**
 * The time of the last guarded action; the SDK's init resets it to 0.
 */
public final class TimeGuard {

	public static long lastTime;

	private TimeGuard() {
	}
}
