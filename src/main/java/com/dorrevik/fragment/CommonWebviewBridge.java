package com.dorrevik.fragment;

import android.webkit.JavascriptInterface;

/**
 * The page's "androidtojs" object: what the SDK's own pages ask of the web page that shows them.
 */
final class CommonWebviewBridge {

	private final CommonWebviewFragment fragment;

	CommonWebviewBridge(CommonWebviewFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The page logged the user out: the page closes and the SDK logs out.
	 */
	@JavascriptInterface
	public void logout() {
		// JavaScript calls arrive on a WebView background thread, not the UI thread.
		fragment.logoutDelayed();
	}
}
