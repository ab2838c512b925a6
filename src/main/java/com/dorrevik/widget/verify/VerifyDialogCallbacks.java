package com.dorrevik.widget.verify;

/**
 * What a VerifyDialog reports back.
 */
public final class VerifyDialogCallbacks {

	public interface Listener {
		/**
		 * The code the user typed, sent again with the login that asked for it.
		 */
		void onVerified(String vcode);
	}
}
