package com.dorrevik.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's cache database in the app's own storage: adverts, third-party login and register
 * options, system messages, the float menu, the message center, site messages and the small
 * per-account tables. The account history lives apart, in DatabaseUtil's user.db.
 */
class DbHelper extends SQLiteOpenHelper {

  /**
   * Passed to SQLiteOpenHelper. onCreate runs only when this file does not exist yet.
   */
  static final String DB_NAME = "dorrevik_sdk.db";
  /**
   * Raising this number makes SQLiteOpenHelper call onUpgrade with the old and new versions
   * instead of onCreate.
   */
  static final int DB_VERSION = 1;

  DbHelper(Context context) {
    super(context, DB_NAME, null, DB_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // No table has a primary key or a unique constraint, so inserting the same row twice keeps
    // both copies.
    db.execSQL("create table adv(id integer, title text, pic text, url text, scheme_url text, trigger_point integer, lottery_id integer)");
    db.execSQL("create table third_login(title text, login_type integer, pic text, pic_press text, url text, support integer)");
    db.execSQL("create table third_regist(title text, regist_type integer, pic text, pic_press text, url text, support integer)");
    db.execSQL("create table systemmsg(id text, sender_nickname text, title text, url text, business_category integer, content text,"
        + " contentText text, publish_time text, read integer, media_type integer, media_url text, media_file_size integer, media_duration integer)");
    db.execSQL("create table menu(action integer, pic text, pic_press text, title text, long_title text, url text, support text,"
        + " trigger_point integer, id integer)");
    // The column order matches MessageCenterColumns.allColumns, which DatabaseUtil uses for its
    // inserts.
    db.execSQL("create table message_center(_id integer, name text, icon text, latest_msg_time integer, latest_msg_content text,"
        + " new_msg_num text, sender_mid integer, session_id text, media_type integer, media_url text, media_file_size integer,"
        + " media_duration integer, media_obj_id text)");
    // The column order matches SiteMessageColumns.allColumns.
    db.execSQL("create table message_site(_id integer, content text, createTime integer, isNotice text, objId text, readStatus integer,"
        + " receiveMid integer, sendMid integer, sourceId integer, sendTag integer, sessionId text)");
    db.execSQL("create table ann_read_flag(id text, needshow integer)");
    // MID is a text column in these two tables, so lookups compare it as a string.
    db.execSQL("create table unread(MID text, UNREAD integer)");
    db.execSQL("create table timestamp(MID text, TIMESTAMP text)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
