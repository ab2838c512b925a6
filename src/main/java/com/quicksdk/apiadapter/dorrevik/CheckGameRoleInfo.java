package com.quicksdk.apiadapter.dorrevik;

import com.quicksdk.entity.GameRoleInfo;

/**
 * The last game role the game reported; each getter gives "" before a role is reported.
 */
public class CheckGameRoleInfo {

	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		gameRoleInfo = roleInfo;
	}

	public static String getServerID() {
		return gameRoleInfo == null ? "" : gameRoleInfo.getServerID();
	}

	public static String getServerName() {
		return gameRoleInfo == null ? "" : gameRoleInfo.getServerName();
	}

	public static String getGameRoleID() {
		return gameRoleInfo == null ? "" : gameRoleInfo.getGameRoleID();
	}

	public static String getGameRoleName() {
		return gameRoleInfo == null ? "" : gameRoleInfo.getGameRoleName();
	}
}
