package com.dorrevik.data.to;

/**
 * The reply to marking a conversation's messages read: its status only.
 */
public class CheckReadMessageTO extends BaseTO {
}
