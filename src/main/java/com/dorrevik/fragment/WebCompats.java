package com.dorrevik.fragment;

import android.webkit.WebView;

/**
 * WebView 兼容处理
 */
public class WebCompats {

	/**
	 * 在页面注入自己的 JS 对象之前，移除系统自带的、可被页面利用的 JS 对象
	 */
	public static class AddJavascriptInterfaceListener {

		private final WebView mWebView;

		public AddJavascriptInterfaceListener(WebView webView) {
			mWebView = webView;
		}

		/**
		 * Removes only these three names, so interfaces added under other names stay. Call it
		 * before the page loads.
		 */
		public void apply() {
			mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
			mWebView.removeJavascriptInterface("accessibility");
			mWebView.removeJavascriptInterface("accessibilityTraversal");
		}
	}
}
