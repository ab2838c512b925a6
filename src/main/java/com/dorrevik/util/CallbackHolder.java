package com.dorrevik.util;

import com.dorrevik.CallbackListener;
import com.dorrevik.LoginInfo;

/**
 * The listeners the game handed to the SDK, kept while its screens run.
 */
public class CallbackHolder {

	/**
	 * The login in progress reports here; Dorrevik sets it when it opens the login screen.
	 */
	public static CallbackListener<LoginInfo> loginCallback;

	/**
	 * Each field holds one listener at a time; setting it again replaces the last.
	 */
	public static CallbackListener<String> payCallback;

	/**
	 * Hears that the SDK's init reply came; the channel's splash sets it while it runs the init.
	 */
	public static InitListener initListener;

	/**
	 * Runs once the init reply comes; initListener holds at most one.
	 */
	public interface InitListener {
		void onInitComplete();
	}
}
