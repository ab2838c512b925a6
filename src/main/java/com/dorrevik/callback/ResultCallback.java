/*
 * Callback that reports an operation's success message, error code, or progress as current and
 * total counts.
 */
package com.dorrevik.callback;

public interface ResultCallback{
	public void onSuccess(String successMsg);
	public void onError(int errorCode);
	public void onProgress(long current, long total);
}
