package com.dorrevik.db;

/**
 * The columns of the message_site table, in the order DatabaseUtil inserts their values.
 */
final class SiteMessageColumns {

  private SiteMessageColumns() {
  }

  /**
   * Eleven names. Inserted values must follow this same order.
   */
  static String allColumns() {
    return "_id,content,createTime,isNotice,objId,readStatus,receiveMid,sendMid,sourceId,sendTag,sessionId";
  }
}
