package com.dorrevik;

/**
 * What a login reports to the game: the account on success, the reason otherwise.
 */
public class LoginInfo {

	private String message;
	/**
	 * Empty rather than null after a failed login, while message stays null after a success.
	 */
	private String uid = "";
	private String userName = "";
	private String token = "";

	public LoginInfo(String message) {
		this.message = message;
	}

	public LoginInfo(String uid, String userName, String token) {
		this.uid = uid;
		this.userName = userName;
		this.token = token;
	}

	public String getMessage() {
		return message;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
