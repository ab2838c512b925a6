package com.dorrevik;

/**
 * Receives a result of the SDK: status 2000 is success, 2001 failure and 2002 cancel.
 */
public interface CallbackListener<T> {

	/**
	 * data may be null: Dorrevik's exit and logout results always pass null.
	 */
	void callback(int status, T data);
}
