package com.dorrevik.db;

/**
 * The columns of the account history's user table that DatabaseUtil reads.
 */
final class UserColumns {

  private UserColumns() {
  }

  /**
   * Cursor indices follow this order: 0 is MID and 10 is LAST_LOGIN_TYPE.
   */
  static String[] allColumns() {
    return new String[]{"MID", "TOKEN", "USERNAME", "NICKNAME", "LAST_LOGIN_TIME", "IS_FAST", "ENCRYPTED_STR_V4",
        "AVATAR", "PH", "ENCRYPTED_STR_V4_5", "LAST_LOGIN_TYPE"};
  }
}
