package com.dorrevik.db;

/**
 * The columns of the message_center table, in the order DatabaseUtil inserts their values.
 */
final class MessageCenterColumns {

  private MessageCenterColumns() {
  }

  /**
   * Thirteen names, one per message_center column. Inserted values must follow this same order.
   */
  static String allColumns() {
    return "_id,name,icon,latest_msg_time,latest_msg_content,new_msg_num,sender_mid,session_id,media_type,media_url,"
        + "media_file_size,media_duration,media_obj_id";
  }
}
