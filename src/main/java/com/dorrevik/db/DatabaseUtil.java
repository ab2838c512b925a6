/*
 * Stores the SDK's local data in two SQLite databases. One is a file under the app's files
 * directory that holds the saved user accounts, reached through the static userDb. The other is
 * opened by DbHelper and holds cached tables for ads, third-party login and registration entries,
 * system messages, the float menu, the message center, site messages, unread counts, timestamps
 * and announcement read flags. getInstance must run first: it builds the single instance, records
 * appContext, opens userDb and adds any missing user columns. replace* methods clear a table and
 * then insert rows in a transaction, and get* methods turn cursor rows into transfer objects. Most
 * methods catch their own exceptions and return empty or default values.
 */
package com.dorrevik.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.to.AdvTO;
import com.dorrevik.data.to.AnnouncementDetailTO;
import com.dorrevik.data.to.CenterMessageTO;
import com.dorrevik.data.to.FloatMenuItemTO;
import com.dorrevik.data.to.MessageTO;
import com.dorrevik.data.to.SiteMessageDetailListTO;
import com.dorrevik.data.to.SystemMessageTO;
import com.dorrevik.data.to.ThirdLoginTO;
import com.dorrevik.data.to.ThirdRegistTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 该类描述了DataBase基本操作类，主要对user表的增加，删除，修改，查询
 */
public class DatabaseUtil {

  private static final String TAG = DatabaseUtil.class.getSimpleName();
  /**
   * File name of the user-account database, created inside SDK_DIR_PATH below the app's files
   * directory.
   */
  public static final String DB_FILE_NAME = "user.db.dorrevik";
  public static final String USER_TABLE = "user";
  /**
   * Appended directly to the absolute files-dir path, so it needs its leading and trailing slashes
   * to form a subdirectory.
   */
  public static final String SDK_DIR_PATH = "/dorrevik/SDK3.1/";

  /**
   * Opens the database that holds the cached tables. insertUser, updateUserRow and deleteUserRows
   * also require it to be non-null, even though they write to userDb.
   */
  private DbHelper dbHelper;

  /**
   * Created lazily by getInstance and set back to null by destroy and closeAll, so the next
   * getInstance builds a fresh one.
   */
  private static DatabaseUtil instance = null;

  /**
   * Static handle on the user-account file. It stays null until getInstance or createUserDatabase
   * opens it, and queryUser returns null while it is unset.
   */
  private static SQLiteDatabase userDb;
  /**
   * Closed and cleared together with userDb by destroy and closeAll.
   */
  private static SQLiteDatabase secondaryDb;

  /**
   * Obtained once in the constructor. shouldShowAnnouncement reads through it and returns false
   * when it is null.
   */
  private SQLiteDatabase writableDb;
  public static String cachedValue = null;
  static protected String cachedString;
  /**
   * Saved by the first getInstance call. createUserDatabase and the unread and timestamp methods
   * read the current user through it, so they depend on getInstance having run.
   */
  private static Context appContext;

  static {
    // Runs when the class is first initialised, before any native method below can be called. If
    // the library cannot be loaded, that first use of the class fails.
    System.loadLibrary("dcn_encrypt");
  }

  /**
   * These methods have no Java body. Calls are bound to functions in the native library loaded
   * above, and they return whatever those functions produce.
   */
  public static native String sdkEncrypt(String src);

  public static native String getUdid(Context context, String appid);

  public static native String getDeviceStats(Context context);

  public static native String hashDeviceInfo(Context context);

  public static native String hashDeviceInfo_v45(Context context);

  public static native boolean load(String libraryPath);

  public static native void unload();

  public static native String getVersion();

  /**
   * Forwards to the native signParam with a null Context, so callers without a Context can still
   * sign a list of values.
   */
  public static String signParams(String... params) {
    return signParam(null, params);
  }

  public static native String signParam(Context context, String... params);

  /**
   * Passes its arguments unchanged to the native signParam2 and adds no logic of its own.
   */
  private static String signParamsWithKey(Context context, String key, int keySource, String... params) {
    return signParam2(context, key, keySource, params);
  }

  public static native String signParam2(Context context, String key, int keySource, String... params);

  @Deprecated
  private static String hackedMarker() {
    return "hacked";
  }

  @Deprecated
  private static String crackedMarker() {
    return "cracked";
  }

  /**
   * Synchronized, so concurrent first calls cannot build two instances. Only the first call does
   * any setup, and later calls return the same object whatever context they pass. Setup order:
   * construct the helper database, remember the context, make the directory, open the user file,
   * create the table only for a new file, then add missing columns.
   */
  public static synchronized DatabaseUtil getInstance(Context context) {
    if (instance == null) {
      instance = new DatabaseUtil(context);
      appContext = context;
      try {
        // Whether the file existed is checked before opening, because openOrCreateDatabase creates
        // the file. Afterwards the two cases could no longer be told apart.
        boolean needCreate = true;
        File root = context.getFilesDir();
        File file = new File(root.getAbsolutePath() + SDK_DIR_PATH);
        if (!file.exists()) {
          file.mkdirs();
        }
        File dbFile = new File(file, DB_FILE_NAME);
        if (dbFile.exists()) {
          needCreate = false;
        }
        if (needCreate) {
          userDb = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
          // Only a brand-new file gets the table. An existing file keeps its table and is brought
          // up to date by the ensureColumn calls below.
          createUserTable(userDb);
        } else {
          userDb = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }
        // These run on every open so that files built with an older layout gain later columns. On
        // a new file, createUserTable already defines ENCRYPTED_STR_V4, AVATAR and PH. In that
        // case only ENCRYPTED_STR, ENCRYPTED_STR_V4_5 and LAST_LOGIN_TYPE are actually added.
        ensureColumn(userDb, USER_TABLE, "ENCRYPTED_STR_V4");
        ensureColumn(userDb, USER_TABLE, "ENCRYPTED_STR");
        ensureColumn(userDb, USER_TABLE, "AVATAR");
        ensureColumn(userDb, USER_TABLE, "PH");
        ensureColumn(userDb, USER_TABLE, "ENCRYPTED_STR_V4_5");
        ensureColumn(userDb, USER_TABLE, "LAST_LOGIN_TYPE", "Integer");
      } catch (Exception e) {
        e.printStackTrace();
        Log.e("downjor", "未能读取历史账号信息");
      }
    }
    return instance;
  }

  /**
   * Repeats getInstance's file-opening and column steps using the saved appContext. If getInstance
   * has not run, appContext is null and the resulting exception is caught and logged below.
   */
  private static void createUserDatabase() {
    try {
      boolean needCreate = true;
      File root = appContext.getFilesDir();
      File file = new File(root.getAbsolutePath() + SDK_DIR_PATH);
      if (!file.exists()) {
        file.mkdirs();
      }
      File dbFile = new File(file, DB_FILE_NAME);
      if (dbFile.exists()) {
        needCreate = false;
      }
      if (needCreate) {
        userDb = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        createUserTable(userDb);
      } else {
        userDb = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
      }
      ensureColumn(userDb, USER_TABLE, "ENCRYPTED_STR_V4");
      ensureColumn(userDb, USER_TABLE, "ENCRYPTED_STR");
      ensureColumn(userDb, USER_TABLE, "AVATAR");
      ensureColumn(userDb, USER_TABLE, "PH");
      ensureColumn(userDb, USER_TABLE, "ENCRYPTED_STR_V4_5");
      ensureColumn(userDb, USER_TABLE, "LAST_LOGIN_TYPE", "Integer");
    } catch (Exception e) {
      e.printStackTrace();
      Log.e("downjor", "未能读取历史账号信息");
    }
  }

  /**
   * Adds the column as varchar(800) when no type is given.
   */
  private static boolean ensureColumn(SQLiteDatabase db, final String tblName, final String colName) {
    return ensureColumn(db, tblName, colName, "varchar(800)");
  }

  /**
   * Detects a column by reading the column names of a one-row SELECT. The cursor carries column
   * metadata even when the table has no rows. Returns true when the column already existed,
   * meaning nothing was changed.
   */
  private static boolean ensureColumn(SQLiteDatabase db, final String tblName,
                                      final String colName, final String type) {
    final String queryStr = "SELECT * FROM " + tblName + " LIMIT 1";

    boolean exists = false;
    Cursor c = null;

    try {
      c = db.rawQuery(queryStr, null);
      // getColumnIndex returns -1 for a name that is not in the result's columns.
      if (c != null && c.getColumnIndex(colName) != -1) {
        exists = true;
      }
    } catch (Exception e) {
    } finally {
      // Any query failure leaves exists false, so the ALTER below is attempted.
      if (c != null && !c.isClosed()) {
        c.close();
      }
    }

    String ddl = "alter table user add column " + colName + " " + type + " ;";
    // The ALTER runs only for a missing column and is executed on userDb. If it throws, the
    // exception leaves this method and is caught by getInstance or createUserDatabase.
    if (!exists) {
      userDb.execSQL(ddl);
    }

    return exists;
  }

  /**
   * MID is the primary key, which is what lets saveUser and the update paths treat MID as the
   * identity of one account row. Failures such as an existing table are printed and ignored.
   */
  private static void createUserTable(SQLiteDatabase db) {
    try {
      db.execSQL("create table " + USER_TABLE + " ( "
          + "MID Long primary key,"
          + "TOKEN varchar(100),"
          + "USERNAME varchar(100),"
          + "NICKNAME varchar(100),"
          + "LAST_LOGIN_TIME Long,"
          + "IS_FAST integer,"
          + "LOGIN_STR varchar(200),"
          + "ENCRYPTED_STR_V4 varchar(800),"
          + "PASSWORD varchar(100),"
          + "AVATAR varchar(800),"
          + "PH varchar(800));");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * If the helper cannot open its database, dbHelper and writableDb stay null. Methods that check
   * them return defaults, and most others hit the null inside their own try and return empty
   * results.
   */
  private DatabaseUtil(Context context) {
    try {
      dbHelper = new DbHelper(context);
      writableDb = dbHelper.getWritableDatabase();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * instance is cleared first, so a later getInstance rebuilds and reopens everything. appContext
   * is left as it was.
   */
  public static void destroy() {
    if (instance != null) {
      DatabaseUtil old = instance;
      instance = null;
      if (old.dbHelper != null) {
        old.dbHelper.close();
        old.dbHelper = null;
      }
      if (userDb != null) {
        userDb.close();
        userDb = null;
      }
      if (secondaryDb != null) {
        secondaryDb.close();
        secondaryDb = null;
      }
    }
  }

  /**
   * Does the same teardown as destroy, but is called on an instance and does not check whether
   * instance is already null.
   */
  private void closeAll() {
    instance = null;
    if (dbHelper != null) {
      dbHelper.close();
      dbHelper = null;
    }

    if (userDb != null) {
      userDb.close();
      userDb = null;
    }

    if (secondaryDb != null) {
      secondaryDb.close();
      secondaryDb = null;
    }
  }

  /**
   * 获取全部用户实体
   *
   * @return 全部用户列表
   */
  public static List<UserTO> getAllUsers() {
    // Rows come back sorted by LAST_LOGIN_TIME descending, so the most recent login is first. If
    // userDb is not open, queryUser returns null and the list stays empty.
    Cursor cursor = null;
    List<UserTO> list = new ArrayList<UserTO>();
    try {
      cursor = queryUser(UserColumns.allColumns(), null, null, "LAST_LOGIN_TIME desc");
      if (cursor != null) {
        // On an empty cursor, moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          UserTO user = new UserTO();

          user.setMid(cursor.getLong(cursor.getColumnIndex("MID")));
          user.setToken(cursor.getString(cursor.getColumnIndex("TOKEN")));
          user.setUsername(cursor.getString(cursor.getColumnIndex("USERNAME")));
          user.setNickname(cursor.getString(cursor.getColumnIndex("NICKNAME")));
          user.setLastLoginTime(cursor.getLong(cursor.getColumnIndex("LAST_LOGIN_TIME")));
          // saveUser stores IS_FAST as 1 or 0. Any value other than 1 reads back as false.
          user.setFast(cursor.getInt(cursor.getColumnIndex("IS_FAST")) == 1);
          user.setEncryptedStrV4(cursor.getString(cursor.getColumnIndex("ENCRYPTED_STR_V4")));
          user.setAvatar(cursor.getString(cursor.getColumnIndex("AVATAR")));
          user.setPh(cursor.getString(cursor.getColumnIndex("PH")));

          // These columns may be absent from old files until ensureColumn adds them, which is why
          // getInstance migrates before any read.
          user.setEncryptedStrV45(cursor.getString(cursor.getColumnIndex("ENCRYPTED_STR_V4_5")));
          user.setLastLoginType(cursor.getInt(cursor.getColumnIndex("LAST_LOGIN_TYPE")));
          list.add(user);
          cursor.moveToNext();
        }
      }
    } catch (Exception e) {
      // On an error, the list holds the users read before the failure and is still returned.
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return list;
  }

  /**
   * 更新用户
   */
  private void updateUser(UserTO user) {
    // A null user is ignored. PH is then replaced with the native signature of the user's sign
    // source, so both the insert path and the update path store a fresh value.
    if (user == null) return;
    //更新签名
    user.setPh(signParam(null, user.getSignSource()));
    // saveUser returns true only when it inserted a new row. A false result means the MID already
    // exists or the insert failed, and the existing row is updated instead.
    if (!saveUser(user)) {
      String where = "MID=?";
      String[] selectionArgs = new String[]{Long.toString(user.getMid())};
      ContentValues values = new ContentValues();
      // Only non-empty fields are written, so blanks in the object never erase stored values. For
      // example, a user with an empty nickname and LAST_LOGIN_TIME 0 leaves both columns
      // unchanged. IS_FAST is not touched on this path.
      if (!TextUtils.isEmpty(user.getToken())) {
        values.put("TOKEN", user.getToken());
      }
      if (!TextUtils.isEmpty(user.getUsername())) {
        values.put("USERNAME", user.getUsername());
      }
      if (!TextUtils.isEmpty(user.getNickname())) {
        values.put("NICKNAME", user.getNickname());
      }
      if (user.getLastLoginTime() > 0) {
        values.put("LAST_LOGIN_TIME", user.getLastLoginTime());
      }

      // The encrypted columns are written only when ApiUrls.isFakeImei() is true. Otherwise the
      // stored values stay as they were.
      if (!TextUtils.isEmpty(user.getEncryptedStrV4()) && ApiUrls.isFakeImei()) {
        values.put("ENCRYPTED_STR_V4", user.getEncryptedStrV4());
      }
      if (!TextUtils.isEmpty(user.getAvatar())) {
        values.put("AVATAR", user.getAvatar());
      }
      if (!TextUtils.isEmpty(user.getPh())) {
        values.put("PH", user.getPh());
      }

      if (!TextUtils.isEmpty(user.getEncryptedStrV45()) && ApiUrls.isFakeImei()) {
        values.put("ENCRYPTED_STR_V4_5", user.getEncryptedStrV45());
      }

      // LAST_LOGIN_TYPE is always written, even when it is 0.
      values.put("LAST_LOGIN_TYPE", user.getLastLoginType());

      updateUserRow(values, where, selectionArgs);

    }
  }

  /**
   * 保存未读消息数
   */
  private boolean saveUnreadCount(int unread) {
    // Counts are keyed by the current user's MID. With no current user, nothing is written and
    // false is returned.
    UserTO user = Util.getUserTO(appContext);
    boolean isAdd = false;
    if (user != null) {
      String[] selectionArgs = new String[]{String.valueOf(user.getMid())};
      Cursor cursor = null;
      try {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Keeps one row per MID: it inserts when no row exists yet and otherwise updates the
        // UNREAD value.
        cursor = db.query("unread", null, "mid=?", selectionArgs, null, null, null);
        if (cursor != null) {
          if (!cursor.moveToFirst()) {
            ContentValues values = new ContentValues();
            values.put("MID", String.valueOf(user.getMid()));
            values.put("UNREAD", unread);
            long id = db.insert("unread", null, values);
            isAdd = id != -1;
          } else {
            ContentValues values = new ContentValues();
            values.put("UNREAD", unread);
            // update returns the number of rows changed, so isAdd is true here whenever the call
            // does not throw.
            long id = db.update("unread", values, "mid = " + String.valueOf(user.getMid()), null);
            isAdd = id != -1;
          }
        }
      } catch (Exception exception) {
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return isAdd;
  }

  /**
   * 读取未读消息数
   */
  private synchronized String getUnreadCount() {
    // Returns "-1" when there is no current user, no row, or an empty value, and returns the
    // stored count as a string otherwise. Synchronized on the instance.
    UserTO user = Util.getUserTO(appContext);
    if (user != null) {
      Cursor cursor = null;
      String unreadCount = null;
      try {
        String where = "mid=?";
        String[] selectionArgs = new String[]{String.valueOf(user.getMid())};
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        cursor = db.query("unread", null, where, selectionArgs, null, null, null);
        if (cursor != null) {
          if (cursor.moveToFirst()) {
            unreadCount = cursor.getString(cursor.getColumnIndex("UNREAD"));
            if (TextUtils.isEmpty(unreadCount)) {
              return "-1";
            }

            return unreadCount;
          } else {
            return "-1";
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        // On an exception, unreadCount is returned. It is null unless the value had already been
        // read.
        return unreadCount;
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return "-1";
  }

  /**
   * 保存用户
   */
  public final boolean saveUser(UserTO userTO) {
    // Inserts a row only for a MID not yet in the table and returns true only in that case. An
    // existing MID returns false and is not written, which is how updateUser tells the two cases
    // apart.
    boolean ret = false;
    // 先查询user表中是否已有该MID的记录，有则表示存在，没有则直接添加
    if (userTO != null) {
      Cursor cursor = null;
      boolean isExist = false;
      String where = "MID=?";
      String[] selectionArgs = new String[]{Long.toString(userTO.getMid())};
      try {
        String[] columns = new String[]{"MID"};
        cursor = queryUser(columns, where, selectionArgs, null);
        isExist = cursor != null && cursor.getCount() > 0;
      } catch (Exception exception) {
        // If the existence check fails, any row for this MID is deleted and isExist stays false,
        // so the insert below starts from no row.
        deleteUser(userTO.getMid());
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
      if (!isExist) {
        ContentValues values = new ContentValues();
        // Every field is written as is, so null strings are stored as NULL.
        values.put("MID", userTO.getMid());
        values.put("TOKEN", userTO.getToken());
        values.put("USERNAME", userTO.getUsername());
        values.put("NICKNAME", userTO.getNickname());
        values.put("LAST_LOGIN_TIME", userTO.getLastLoginTime());
        values.put("IS_FAST", userTO.isFast() ? 1 : 0);
        // The encrypted columns are included only when ApiUrls.isFakeImei() is true. Otherwise
        // they stay NULL in the new row.
        if (ApiUrls.isFakeImei()) {
          values.put("ENCRYPTED_STR_V4", userTO.getEncryptedStrV4());
        }
        values.put("AVATAR", userTO.getAvatar());
        values.put("PH", userTO.getPh());

        if (ApiUrls.isFakeImei()) {
          values.put("ENCRYPTED_STR_V4_5", userTO.getEncryptedStrV45());
        }

        values.put("LAST_LOGIN_TYPE", userTO.getLastLoginType());
        // SQLiteDatabase.insert returns the new positive rowid or -1 on failure, and insertUser
        // returns 0 when it cannot try. The > 0 check treats both of those as failure.
        if (insertUser(values) > 0) {
          ret = true;
        } else {
          ret = false;
        }
      }
    }
    return ret;
  }

  /**
   * Returns null when userDb is not open or the query throws. Callers must check for null and
   * close any cursor they get.
   */
  private static Cursor queryUser(String[] columns, String selection,
                                  String[] selectionArgs, String sortOrder) {
    Cursor c = null;

    if (userDb == null) {
      return c;
    }

    try {
      c = userDb.query(USER_TABLE, columns, selection, selectionArgs, null, null, sortOrder);
    } catch (Exception ex) {
    }
    return c;
  }

  /**
   * Returns 0 when dbHelper is null or the insert throws, and returns -1 when SQLite reports a
   * failed insert.
   */
  private long insertUser(ContentValues contentValues) {
    long rowId = 0;
    if (dbHelper != null) {
      try {
        rowId = userDb.insert(USER_TABLE, null, contentValues);
      } catch (Exception exception) {
      }
    }
    return rowId;
  }

  /**
   * Applies the same selective update rules as updateUser's update branch, without refreshing PH
   * and without trying an insert first. Returns the number of rows changed.
   */
  private int updateUserRecord(UserTO userTO) {
    String where = "MID=?";
    String[] selectionArgs = new String[]{Long.toString(userTO.getMid())};
    ContentValues values = new ContentValues();
    if (!TextUtils.isEmpty(userTO.getToken())) {
      values.put("TOKEN", userTO.getToken());
    }
    if (!TextUtils.isEmpty(userTO.getUsername())) {
      values.put("USERNAME", userTO.getUsername());
    }
    if (!TextUtils.isEmpty(userTO.getNickname())) {
      values.put("NICKNAME", userTO.getNickname());
    }
    if (userTO.getLastLoginTime() > 0) {
      values.put("LAST_LOGIN_TIME", userTO.getLastLoginTime());
    }

    if (!TextUtils.isEmpty(userTO.getEncryptedStrV4()) && ApiUrls.isFakeImei()) {
      values.put("ENCRYPTED_STR_V4", userTO.getEncryptedStrV4());
    }
    if (!TextUtils.isEmpty(userTO.getAvatar())) {
      values.put("AVATAR", userTO.getAvatar());
    }
    if (!TextUtils.isEmpty(userTO.getPh())) {
      values.put("PH", userTO.getPh());
    }

    if (!TextUtils.isEmpty(userTO.getEncryptedStrV45()) && ApiUrls.isFakeImei()) {
      values.put("ENCRYPTED_STR_V4_5", userTO.getEncryptedStrV45());
    }

    values.put("LAST_LOGIN_TYPE", userTO.getLastLoginType());

    return updateUserRow(values, where, selectionArgs);
  }

  /**
   * Returns the number of updated rows. It returns 0 when dbHelper is null or the update throws.
   */
  public final int updateUserRow(ContentValues values, String where, String[] selectionArgs) {
    int rowAffected = 0;
    if (dbHelper != null) {
      try {
        rowAffected = userDb.update(USER_TABLE, values, where, selectionArgs);
      } catch (Exception exception) {
      }
    }
    return rowAffected;
  }

  /**
   * 删除用户
   */
  public final int deleteUser(long mid) {
    int rowAffectedCnt = 0;
    try {
      rowAffectedCnt = deleteUserRows("MID=?", new String[]{Long.toString(mid)});
    } catch (Exception e) {
    }
    return rowAffectedCnt;
  }

  /**
   * Requires dbHelper to be non-null but deletes from userDb. Failures give 0.
   */
  private int deleteUserRows(String where, String[] whereArgs) {
    int rowAffected = 0;
    if (dbHelper != null) {
      try {
        rowAffected = userDb.delete(USER_TABLE, where, whereArgs);
      } catch (Exception exception) {
      }
    }
    return rowAffected;
  }

  /**
   * 替换广告数据
   */
  public final void replaceAdvs(List<AdvTO> advs) {
    // The delete runs outside the transaction, so a null or empty list still empties the adv
    // table. If an insert throws, endTransaction without success rolls back the inserts while the
    // delete remains, leaving the table empty.
    try {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      db.execSQL("delete from adv");
      if (advs == null || advs.size() == 0) {
        return;
      }
      db.beginTransaction();
      try {
        for (AdvTO info : advs) {
          // All values are bound as strings, so numeric fields pass through String.valueOf.
          db.execSQL("insert into adv(id,title,pic,url,scheme_url,trigger_point,lottery_id) values(?,?,?,?,?,?,?)", new String[]{String.valueOf(info.getId()), info.getTitle(), info.getPic(), info.getUrl(), info.getSchemeUrl(), String.valueOf(info.getTriggerPoint()), String.valueOf(info.getLotteryId())});
        }
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Returns true unless a row exists with this id and needshow 0. markAnnouncementRead writes
   * exactly such a row, so after marking, this returns false. Returns false when writableDb is
   * null or the query throws.
   */
  public final boolean shouldShowAnnouncement(String id) {
    try {
      boolean shouldShow = false;
      if (writableDb == null) {
        return false;
      }
      String selection = "id=? and needshow=?";
      String[] selectionArgs = new String[]{id, "0"};
      Cursor cursor = writableDb.query("ann_read_flag", null, selection, selectionArgs, null, null, null);
      if (cursor != null) {
        // A count of 0 means the announcement was never marked, so it should be shown.
        shouldShow = cursor.getCount() <= 0 || !cursor.moveToFirst();
        cursor.close();
      } else {
        shouldShow = true;
      }
      return shouldShow;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Creates or updates the read-flag row for this id so that needshow becomes 0.
   */
  public final void markAnnouncementRead(String id) {
    try {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      String selection = "id=?";
      String[] selectionArgs = new String[]{id};
      Cursor cursor = db.query("ann_read_flag", null, selection, selectionArgs, null, null, null);
      ContentValues values = new ContentValues();
      values.put("id", id);
      values.put("needshow", 0);
      if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
        // The update key is read back as an int and turned into a string again, rather than
        // reusing the id argument.
        int idKey = cursor.getInt(cursor.getColumnIndex("id"));
        db.update("ann_read_flag", values, "id=?", new String[]{String.valueOf(idKey)});
      } else {
        db.insert("ann_read_flag", null, values);
      }

      if (cursor != null) {
        cursor.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 获取广告数据
   */
  public final List<AdvTO> getAdvs() {
    // Returns every cached ad with the highest id first. getColumnIndexOrThrow turns a missing
    // column into an exception, which ends the read with the ads collected so far.
    List<AdvTO> advs = new ArrayList<AdvTO>();
    Cursor cursor = null;
    try {
      SQLiteDatabase db = dbHelper.getReadableDatabase();
      cursor = db.query("adv", null, null, null, null, null, "id desc");
      if (cursor != null) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          AdvTO info = new AdvTO();
          info.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
          info.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
          info.setPic(cursor.getString(cursor.getColumnIndexOrThrow("pic")));
          info.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
          info.setSchemeUrl(cursor.getString(cursor.getColumnIndexOrThrow("scheme_url")));
          info.setTriggerPoint(cursor.getInt(cursor.getColumnIndexOrThrow("trigger_point")));
          info.setLotteryId(cursor.getInt(cursor.getColumnIndexOrThrow("lottery_id")));
          advs.add(info);
          cursor.moveToNext();
        }
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return advs;
  }

  /**
   * Because getAdvsByTriggerPoint sorts by id descending, this returns the matching ad with the
   * highest id. It returns null when none match.
   */
  public final AdvTO getFirstAdv(int triggerPoint) {

    List<AdvTO> allAdvs = getAdvsByTriggerPoint(triggerPoint);
    if (allAdvs.size() > 0) {
      return allAdvs.get(0);
    } else {
      return null;
    }
  }

  /**
   * Reads all ads and filters in Java by exact equality of trigger_point. Unlike
   * getFloatMenuItems, this is not a bit test: a stored 5 matches a request for 5 only.
   */
  public final List<AdvTO> getAdvsByTriggerPoint(int triggerPoint) {
    List<AdvTO> advs = new ArrayList<AdvTO>();
    Cursor cursor = null;
    try {
      SQLiteDatabase db = dbHelper.getReadableDatabase();
      cursor = db.query("adv", null, null, null, null, null, "id desc");
      if (cursor != null) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          AdvTO info = new AdvTO();
          info.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
          info.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
          info.setPic(cursor.getString(cursor.getColumnIndexOrThrow("pic")));
          info.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
          info.setSchemeUrl(cursor.getString(cursor.getColumnIndexOrThrow("scheme_url")));
          int trigger = cursor.getInt(cursor.getColumnIndexOrThrow("trigger_point"));
          info.setTriggerPoint(trigger);
          info.setLotteryId(cursor.getInt(cursor.getColumnIndexOrThrow("lottery_id")));
          if (triggerPoint == trigger) {
            advs.add(info);
          }
          cursor.moveToNext();
        }
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return advs;
  }

  /**
   * 替换第三方登录配置
   * 用之前，先删除所有的登录配置
   */
  public final void replaceThirdLogins(List<ThirdLoginTO> list) {
    // Follows the same pattern as replaceAdvs. The delete is outside the transaction, so an empty
    // list clears the table and a failed insert leaves it empty.
    try {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      db.execSQL("delete from third_login");
      if (list == null || list.size() == 0) {
        return;
      }
      db.beginTransaction();
      try {
        for (ThirdLoginTO info : list) {
          db.execSQL("insert into third_login(title,login_type,pic,pic_press,url,support) values(?,?,?,?,?,?)",
              new String[]{info.getTitle(), String.valueOf(info.getLoginType()), info.getPic(), info.getPicPress(), info.getUrl(), String.valueOf(info.getSupport())});
        }
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * 获取所有第三方登录配置
   */
  public final List<ThirdLoginTO> getThirdLogins() {
    // No sort order is given, so rows come back in whatever order SQLite returns them.
    List<ThirdLoginTO> list = new ArrayList<ThirdLoginTO>();
    Cursor cursor = null;
    try {
      SQLiteDatabase db = dbHelper.getReadableDatabase();
      cursor = db.query("third_login", null, null, null, null, null, null);
      if (cursor != null) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          ThirdLoginTO info = new ThirdLoginTO();
          info.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
          info.setLoginType(cursor.getInt(cursor.getColumnIndexOrThrow("login_type")));
          info.setPic(cursor.getString(cursor.getColumnIndexOrThrow("pic")));
          info.setPicPress(cursor.getString(cursor.getColumnIndexOrThrow("pic_press")));
          info.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
          info.setSupport(cursor.getInt(cursor.getColumnIndexOrThrow("support")));
          list.add(info);
          cursor.moveToNext();
        }
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return list;
  }

  /**
   * 替换第三方注册配置
   * 用之前，先删除所有注册配置
   */
  public final void replaceThirdRegists(List<ThirdRegistTO> list) {
    // Follows the same clear-then-insert pattern as replaceThirdLogins, applied to registration
    // entries.
    try {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      db.execSQL("delete from third_regist");
      if (list == null || list.size() == 0) {
        return;
      }
      db.beginTransaction();
      try {
        for (ThirdRegistTO info : list) {
          db.execSQL("insert into third_regist(title,regist_type,pic,pic_press,url,support) values(?,?,?,?,?,?)",
              new String[]{info.getTitle(), String.valueOf(info.getRegistType()), info.getPic(), info.getPicPress(), info.getUrl(), String.valueOf(info.getSupport())});
        }
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * 获取所有第三方注册配置
   */
  public final List<ThirdRegistTO> getThirdRegists() {
    // Reads all registration entries without a sort order. A missing column stops the read through
    // the catch.
    List<ThirdRegistTO> list = new ArrayList<ThirdRegistTO>();
    Cursor cursor = null;
    try {
      SQLiteDatabase db = dbHelper.getReadableDatabase();
      cursor = db.query("third_regist", null, null, null, null, null, null);
      if (cursor != null) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          ThirdRegistTO info = new ThirdRegistTO();
          info.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
          info.setRegistType(cursor.getInt(cursor.getColumnIndexOrThrow("regist_type")));
          info.setPic(cursor.getString(cursor.getColumnIndexOrThrow("pic")));
          info.setPicPress(cursor.getString(cursor.getColumnIndexOrThrow("pic_press")));
          info.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
          info.setSupport(cursor.getInt(cursor.getColumnIndexOrThrow("support")));
          list.add(info);
          cursor.moveToNext();
        }
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return list;
  }

  /**
   * <p>
   * 替换所有系统内部消息
   * </p>
   */
  private void replaceSystemMessages(List<SystemMessageTO> list) {
    // Clears the whole systemmsg table, not a single category. Entries whose inner message is null
    // are skipped, and the read flag comes from the outer SystemMessageTO.
    try {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      db.execSQL("delete from systemmsg");
      if (list == null || list.size() == 0) {
        return;
      }
      db.beginTransaction();
      try {
        for (SystemMessageTO info : list) {
          MessageTO message = info.getMessage();
          if (message != null) {
            db.execSQL("insert into systemmsg(id,sender_nickname,title,url,business_category,content,contentText,publish_time,read,media_type, media_url, media_file_size, media_duration) "
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?)", new String[]{message.getId(), message.getSenderNickname(), message.getTitle(),
                message.getUrl(), String.valueOf(message.getBusinessCategory()), message.getContent(), message.getContentText(), String.valueOf(message.getPublishTime()),
                String.valueOf(info.getRead()), String.valueOf(message.getMediaType()), message.getMediaUrl(),
                String.valueOf(message.getMediaFileSize()), String.valueOf(message.getMediaDuration())});
          }
        }
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }

  }

  /**
   * <p>
   * 获取所有系统消息，未读在前，已读在后
   * </p>
   */
  private List<MessageTO> getSystemMessages() {
    // Ordered by read ascending, then publish_time descending. Unread messages (read 0) therefore
    // come first, each group newest first. Exceptions are swallowed without a trace.
    List<MessageTO> messages = new ArrayList<MessageTO>();
    Cursor cursor = null;
    try {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      cursor = db.query("systemmsg", null, null, null, null, null, "read ASC,publish_time DESC");
      if (cursor != null) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          MessageTO message = new MessageTO();
          message.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
          message.setSenderNickname(cursor.getString(cursor.getColumnIndexOrThrow("sender_nickname")));
          message.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
          message.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
          message.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
          message.setContentText(cursor.getString(cursor.getColumnIndexOrThrow("contentText")));
          // publish_time is stored as text. A value that does not parse as a long falls back to 0
          // and is still returned.
          String publishTimeStr = cursor.getString(cursor.getColumnIndexOrThrow("publish_time"));
          long publishTime = 0;
          try {
            publishTime = Long.parseLong(publishTimeStr);
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
          message.setPublishTime(publishTime);
          message.setBusinessCategory(cursor.getInt(cursor.getColumnIndexOrThrow("business_category")));
          message.setRead(cursor.getInt(cursor.getColumnIndexOrThrow("read")));
          // The media columns use getColumnIndex, which returns -1 rather than throwing when a
          // column is absent.
          message.setMediaType(cursor.getInt(cursor.getColumnIndex("media_type")));
          message.setMediaUrl(cursor.getString(cursor.getColumnIndex("media_url")));
          message.setMediaFileSize(cursor.getLong(cursor.getColumnIndex("media_file_size")));
          message.setMediaDuration(cursor.getLong(cursor.getColumnIndex("media_duration")));
          messages.add(message);
          cursor.moveToNext();
        }
      }
    } catch (Exception exception) {
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return messages;
  }

  /**
   * <p>
   * 替换某一种类别的系统消息
   * 比如替换所有类别为0的系统消息
   * </p>
   */
  public final void replaceSystemMessagesByCategory(List<SystemMessageTO> list, String category) {
    // Only rows whose business_category equals the argument are removed. Because categories are
    // stored with String.valueOf, passing "0" clears the rows written for category 0 and leaves
    // the others.
    try {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      db.execSQL("delete from systemmsg where business_category=?", new String[]{category});// 删除type等于category的所有系统内部消息
      if (list == null || list.size() == 0) {
        return;
      }
      db.beginTransaction();
      try {
        for (SystemMessageTO info : list) {
          MessageTO message = info.getMessage();
          if (message != null) {
            db.execSQL("insert into systemmsg(id,sender_nickname,title,url,business_category,content,contentText,publish_time,read,media_type, media_url, media_file_size, media_duration) "
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?)", new String[]{message.getId(), message.getSenderNickname(), message.getTitle(),
                message.getUrl(), String.valueOf(message.getBusinessCategory()), message.getContent(), message.getContentText(), String.valueOf(message.getPublishTime()),
                String.valueOf(info.getRead()), String.valueOf(message.getMediaType()), message.getMediaUrl(),
                String.valueOf(message.getMediaFileSize()), String.valueOf(message.getMediaDuration())});
          }
        }
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }

  }

  /**
   * <p>
   * 获取公告列表
   * </p>
   */
  private List<AnnouncementDetailTO> getAnnouncementDetails(String businessCategory) {
    // Returns the messages of one category with no ordering. Only title, url, content, contentText
    // and publish time are filled in.
    List<AnnouncementDetailTO> messages = new ArrayList<AnnouncementDetailTO>();
    Cursor cursor = null;
    try {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      cursor = db.query("systemmsg", null, "business_category=?",
          new String[]{businessCategory}, null, null, null);
      if (cursor != null) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          AnnouncementDetailTO message = new AnnouncementDetailTO();
          message.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
          message.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
          message.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
          message.setContentText(cursor.getString(cursor.getColumnIndexOrThrow("contentText")));
          String publishTimeStr = cursor.getString(cursor.getColumnIndexOrThrow("publish_time"));
          long publishTime = 0;
          try {
            publishTime = Long.parseLong(publishTimeStr);
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
          message.setPublishTime(publishTime);
          messages.add(message);
          cursor.moveToNext();
        }
      }
    } catch (Exception e) {
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return messages;
  }

  /**
   * <p>
   * 获取分类消息，已读在后，未读在前
   * </p>
   */
  public final List<MessageTO> getMessagesByCategory(String businessCategory) {
    // Uses the same mapping as getSystemMessages but limited to one business_category: unread
    // first, then newest publish_time.
    List<MessageTO> messages = new ArrayList<MessageTO>();
    Cursor cursor = null;
    try {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      cursor = db.query("systemmsg", null, "business_category=?",
          new String[]{businessCategory}, null, null, "read ASC,publish_time DESC");
      if (cursor != null) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          MessageTO message = new MessageTO();
          message.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
          message.setSenderNickname(cursor.getString(cursor.getColumnIndexOrThrow("sender_nickname")));
          message.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
          message.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
          message.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
          message.setContentText(cursor.getString(cursor.getColumnIndexOrThrow("contentText")));
          String publishTimeStr = cursor.getString(cursor.getColumnIndexOrThrow("publish_time"));
          long publishTime = 0;
          try {
            publishTime = Long.parseLong(publishTimeStr);
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
          message.setPublishTime(publishTime);
          message.setBusinessCategory(cursor.getInt(cursor.getColumnIndexOrThrow("business_category")));
          message.setRead(cursor.getInt(cursor.getColumnIndexOrThrow("read")));
          message.setMediaType(cursor.getInt(cursor.getColumnIndex("media_type")));
          message.setMediaUrl(cursor.getString(cursor.getColumnIndex("media_url")));
          message.setMediaFileSize(cursor.getLong(cursor.getColumnIndex("media_file_size")));
          message.setMediaDuration(cursor.getLong(cursor.getColumnIndex("media_duration")));
          messages.add(message);
          cursor.moveToNext();
        }
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return messages;
  }

  /**
   * <p>
   * 删除所有系统消息
   * </p>
   */
  public final int deleteSystemMessages() {
    // Returns the number of rows removed, or 0 if the delete throws.
    int rowAffected = 0;
    try {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      rowAffected = db.delete("systemmsg", null, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return rowAffected;
  }

  /**
   * 替换所有悬浮菜单配置
   * 用之前，先删除悬浮菜单配置
   */
  public final void replaceFloatMenu(List<FloatMenuItemTO> menu) {
    // Each URL passes through ApiUrls.adjustScheme before it is stored. The inner catch swallows
    // an insert failure before setTransactionSuccessful, so the inserts roll back, and the table
    // stays empty because the delete came first.
    try {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      db.execSQL("delete from menu");
      if (menu == null || menu.size() == 0) {
        return;
      }
      db.beginTransaction();
      try {
        for (FloatMenuItemTO info : menu) {
          String url = ApiUrls.adjustScheme(info.getUrl());
          db.execSQL("insert into menu(action,pic,pic_press,title,long_title,url,support,trigger_point, id) "
                  + "values(?,?,?,?,?,?,?,?,?)",
              new String[]{
                  String.valueOf(info.getAction()), info.getPic(), info.getPicPress(), info.getTitle(),
                  info.getLongTitle(), url, info.getSupport(),
                  String.valueOf(info.getTriggerPoint()),
                  String.valueOf(info.getId())
              });
        }
        db.setTransactionSuccessful();
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        db.endTransaction();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * 获取触发点匹配且支持的悬浮菜单配置
   */
  public final List<FloatMenuItemTO> getFloatMenuItems(int triggerPoint) {
    // Only rows with support = 1 are considered. trigger_point is treated as a bit mask: a row is
    // kept when any bit matches. For example, a stored 5 (binary 101) matches a request of 4 but
    // not a request of 2.
    List<FloatMenuItemTO> menu = new ArrayList<FloatMenuItemTO>();
    Cursor cursor = null;
    try {
      SQLiteDatabase db = dbHelper.getReadableDatabase();
      cursor = db.query("menu", null, "support=1", null, null, null, null);
      if (cursor != null) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          int trigger = cursor.getInt(cursor.getColumnIndexOrThrow("trigger_point"));
          if ((trigger & triggerPoint) != 0) {
            FloatMenuItemTO info = new FloatMenuItemTO();
            info.setAction(cursor.getInt(cursor.getColumnIndexOrThrow("action")));
            info.setPic(cursor.getString(cursor.getColumnIndexOrThrow("pic")));
            info.setPicPress(cursor.getString(cursor.getColumnIndexOrThrow("pic_press")));
            info.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
            info.setLongTitle(cursor.getString(cursor.getColumnIndexOrThrow("long_title")));
            info.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
            info.setSupport(cursor.getString(cursor.getColumnIndexOrThrow("support")));
            info.setTriggerPoint(trigger);
            info.setId(cursor.getInt(cursor.getColumnIndex("id")));

            menu.add(info);
          }
          cursor.moveToNext();
        }
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return menu;
  }

  /**
   * <p>
   * 将指定的内部消息标记为已读
   * </p>
   */
  private void markSystemMessagesRead(List<String> messageIds) {
    // Sets read to 1 for each id in a separate update with no transaction. Ids with no row are
    // skipped silently, and a null list is caught.
    try {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      for (String messageId : messageIds) {
        ContentValues cv = new ContentValues();
        cv.put("read", 1);
        db.update("systemmsg", cv, "id=?",
            new String[]{String.valueOf(messageId)});
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Works like saveUnreadCount but stores a TIMESTAMP string per MID in the timestamp table. It
   * returns false when there is no current user or an exception occurs.
   */
  private boolean saveTimestamp(String timestamp) {
    UserTO user = Util.getUserTO(appContext);
    boolean isAdd = false;
    if (user != null) {
      String[] selectionArgs = new String[]{String.valueOf(user.getMid())};
      Cursor cursor = null;
      try {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        cursor = db.query("timestamp", null, "mid=?", selectionArgs, null, null, null);
        if (cursor != null) {
          if (!cursor.moveToFirst()) {
            ContentValues values = new ContentValues();
            values.put("MID", String.valueOf(user.getMid()));
            values.put("TIMESTAMP", timestamp);
            long id = db.insert("timestamp", null, values);
            isAdd = id != -1;
          } else {
            ContentValues values = new ContentValues();
            values.put("TIMESTAMP", timestamp);
            long id = db.update("timestamp", values, "mid = " + String.valueOf(user.getMid()), null);
            isAdd = id != -1;
          }
        }
      } catch (Exception exception) {
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return isAdd;
  }

  /**
   * 读取时间戳
   */
  private synchronized String getTimestamp() {
    // Returns "-1" when there is no user, no row, or an empty value. On an exception it returns
    // the value read so far, which is usually null.
    UserTO user = Util.getUserTO(appContext);
    if (user != null) {
      Cursor cursor = null;
      String timestamp = null;
      try {
        String where = "mid=?";
        String[] selectionArgs = new String[]{String.valueOf(user.getMid())};
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        cursor = db.query("timestamp", null, where, selectionArgs, null, null, null);
        if (cursor != null) {
          if (cursor.moveToFirst()) {
            timestamp = cursor.getString(cursor.getColumnIndex("TIMESTAMP"));
            if (TextUtils.isEmpty(timestamp)) {
              return "-1";
            }
            return timestamp;
          } else {
            return "-1";
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        return timestamp;
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return "-1";
  }

  /**
   * Placeholder count (13) and value order must line up with the column list from
   * MessageCenterColumns.allColumns(). The delete is outside the transaction, as in the other
   * replace methods.
   */
  public final void replaceMessageCenter(List<CenterMessageTO> list) {
    try {

      SQLiteDatabase db = dbHelper.getWritableDatabase();
      db.execSQL("delete from message_center");
      if (list == null || list.size() == 0) {
        return;
      }
      db.beginTransaction();
      try {
        for (CenterMessageTO info : list) {
          db.execSQL("insert into message_center(" + MessageCenterColumns.allColumns() + ") values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
              new String[]{String.valueOf(info.getCenterId()), info.getName(), info.getIcon(),
                  String.valueOf(info.getLatestMsgTime()), info.getLatestMsgContent(), info.getNewMsgNum(),
                  String.valueOf(info.getSenderMid()), info.getSessionId(), String.valueOf(info.getMediaType()), info.getMediaUrl(), String.valueOf(info.getMediaFileSize()), String.valueOf(info.getMediaDuration()), info.getObjId()});
        }
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  public final List<CenterMessageTO> getMessageCenter() {
    List<CenterMessageTO> list = new ArrayList<CenterMessageTO>();
    Cursor cursor = null;
    try {
      SQLiteDatabase db = dbHelper.getReadableDatabase();
      cursor = db.query("message_center", null, null, null, null, null, null);
      if (cursor != null) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          CenterMessageTO info = new CenterMessageTO();
          // The centre id is read from the _id column and objId from media_obj_id.
          info.setCenterId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
          info.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
          info.setIcon(cursor.getString(cursor.getColumnIndexOrThrow("icon")));
          info.setLatestMsgTime(cursor.getLong(cursor.getColumnIndexOrThrow("latest_msg_time")));
          info.setLatestMsgContent(cursor.getString(cursor.getColumnIndexOrThrow("latest_msg_content")));
          info.setNewMsgNum(cursor.getString(cursor.getColumnIndexOrThrow("new_msg_num")));
          info.setSenderMidValue(Long.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("sender_mid"))));
          info.setSessionId(cursor.getString(cursor.getColumnIndexOrThrow("session_id")));
          info.setMediaType(cursor.getInt(cursor.getColumnIndex("media_type")));
          info.setMediaUrl(cursor.getString(cursor.getColumnIndex("media_url")));
          info.setMediaFileSize(cursor.getLong(cursor.getColumnIndex("media_file_size")));
          info.setMediaDuration(cursor.getLong(cursor.getColumnIndex("media_duration")));
          info.setObjId(cursor.getString(cursor.getColumnIndex("media_obj_id")));
          list.add(info);
          cursor.moveToNext();
        }
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return list;
  }

  /**
   * Clears and replaces only the rows of one session. Each row's first value is the constant "1",
   * and the session id is bound last. The 11 placeholders must match
   * SiteMessageColumns.allColumns().
   */
  public final void replaceSiteMessages(List<SiteMessageDetailListTO> list, String sessionId) {
    try {
      SQLiteDatabase db = dbHelper.getWritableDatabase();
      db.execSQL("delete from message_site  where sessionId = ?", new String[]{sessionId});
      if (list == null || list.size() == 0) {
        return;
      }
      db.beginTransaction();
      try {
        for (SiteMessageDetailListTO info : list) {
          db.execSQL("insert into message_site(" + SiteMessageColumns.allColumns() + ") values(?,?,?,?,?,?,?,?,?,?,?)",
              new String[]{"1", info.getContent(), String.valueOf(info.getCreateTime()), String.valueOf(info.isNotice()), info.getObjId(), String.valueOf(info.getReadStatus())
                  , String.valueOf(info.getReceiverMid()), String.valueOf(info.getSenderMid()), String.valueOf(info.getSourceId()), String.valueOf(info.getSendTag()),sessionId});
        }
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Returns one session's messages with no ordering. Numeric fields stored as text are read back
   * with getLong and getInt.
   */
  public final List<SiteMessageDetailListTO> getSiteMessages(String sessionId) {
    List<SiteMessageDetailListTO> list = new ArrayList<SiteMessageDetailListTO>();
    Cursor cursor = null;
    try {
      SQLiteDatabase db = dbHelper.getReadableDatabase();
      cursor = db.rawQuery("select * from message_site where sessionId = ?", new String[]{sessionId});
      if (cursor != null) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          SiteMessageDetailListTO info = new SiteMessageDetailListTO();
          info.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("createTime")));
          info.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
          String noticeStr = cursor.getString(cursor.getColumnIndexOrThrow("isNotice"));
          // Only the exact text "true" sets the flag. A NULL value throws, which ends the read
          // through the catch.
          if (noticeStr.equals("true")) {
            info.setNotice(true);
          } else {
            info.setNotice(false);
          }
          info.setObjId(cursor.getString(cursor.getColumnIndexOrThrow("objId")));
          info.setReadStatus(cursor.getInt(cursor.getColumnIndexOrThrow("readStatus")));
          info.setReceiverMid(cursor.getLong(cursor.getColumnIndexOrThrow("receiveMid")));
          info.setSenderMid(cursor.getLong(cursor.getColumnIndexOrThrow("sendMid")));
          info.setSourceId(cursor.getInt(cursor.getColumnIndexOrThrow("sourceId")));
          info.setSendTag(cursor.getInt(cursor.getColumnIndexOrThrow("sendTag")));
          list.add(info);
          cursor.moveToNext();
        }
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return list;
  }

}
