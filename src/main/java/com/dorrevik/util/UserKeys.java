package com.dorrevik.util;

import com.dorrevik.data.to.UserTO;

/**
 * The keys that keep each account's own settings apart.
 */
public final class UserKeys {

	private UserKeys() {
	}

	/**
	 * The account's key: its member id.
	 */
	public static String getKey(UserTO user) {
		// Accounts with equal member ids share one key, and so they share their settings.
		return String.valueOf(user.getMid());
	}
}
