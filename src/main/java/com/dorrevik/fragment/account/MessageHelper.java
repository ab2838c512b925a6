/*
 * Static helpers for the signed-in user's message center: marking messages read on the server,
 * refetching the message list, and filtering lists before display. Both mark-read methods send a
 * request through RequestSender and on success can call fetchCenterMessages, which requests
 * messages for the kept type ids, stores the result in the database and hands it to the Dorrevik
 * hint state. Each network method sends nothing when no user is stored, and its error listener
 * ignores failures. The two filters work on lists only: one keeps enabled categories, the other
 * drops popups already shown.
 */
package com.dorrevik.fragment.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.dorrevik.Dorrevik;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestSender;
import com.dorrevik.data.to.CenterMessageListTO;
import com.dorrevik.data.to.CenterMessageTO;
import com.dorrevik.data.to.CheckReadMessageTO;
import com.dorrevik.data.to.MsgTypeTo;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.util.Util;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>消息Helper类</p>
 * <ul>
 * <li>发送某类型的消息已读</li>
 * <li>获取新消息</li>
 * <li>注册消息观察者</li>
 * <li>反注册观察者</li> 
 * <li>发送消息更新广播</li>
 * <li>过滤消息信息</li>
 * <li>弹框信息已显示（去除重复）</li>
 * </ul>
 */
public final class MessageHelper {
    
    /**
     * 将某类型消息设置为已读
     * @param context 上下文
     * @param msgType 某类型消息id
     */
    public static void markTypeRead(final Context context, long msgType) {
        // Without a stored user nothing is sent; type 113 is also skipped, so no request goes out
        // for it.
        UserTO userInfo = Util.getUserTO(context);
        if (userInfo != null && msgType != 113) {
        	// Fixed to true, so each successful response below triggers a full refetch of the
        	// message list.
        	final boolean enabled = true;
            Uri uri = ApiUrls.buildReadByBusinessUri(context, userInfo.getToken(), msgType, userInfo.getMid());
            // A POST whose response body is ignored; the listener only needs to know the call
            // succeeded. Failures are dropped silently, so the local list simply keeps its old
            // read state.
            RequestSender.send(context, 
                    new StringRequest(Request.Method.POST, 
                        uri.toString(),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                refresh();
                            }
                            
							private void refresh() {
								if (enabled) {
									MessageHelper.fetchCenterMessages(context);
								}
							}
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // 忽略错误
                            }
                        }));
        }
    }
    
    /**
     * 标记消息已读
     * @param context 上下文
     * @param message 消息
     * @param refresh 是否刷新
     */
    public static void markMessageRead(final Context context, CenterMessageTO message, final boolean refresh) {
        UserTO userInfo = Util.getUserTO(context);
        if (userInfo != null) {
            // The session id and sender mid identify the conversation; the current user's mid
            // fills both the first and the last user slot of the URL.
            Uri uri = ApiUrls.buildSetSiteMessageReadUri(context, userInfo.getToken(),
                    userInfo.getMid(), message.getSessionId(), message.getSenderMid(),
                    userInfo.getMid());
            RequestSender.send(context, new JsonRequest<CheckReadMessageTO>(Request.Method.GET,
                    uri.toString(), new Response.Listener<CheckReadMessageTO>() {
                        @Override
                        public void onResponse(CheckReadMessageTO response) {
                            refresh();
                        }
                        
						private void refresh() {
							// With refresh false the read mark is still sent, but the stored list
							// and hints stay as they were until the next fetch.
							if (refresh) {
								MessageHelper.fetchCenterMessages(context);
							}
						}
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // 忽略错误
                        }
                    }, null, CheckReadMessageTO.class));
            
        }
    }
    
    /**
     * 获取新消息
     * @param context 上下文
     */
    public static void fetchCenterMessages(final Context context) {
        final UserTO userInfo = Util.getUserTO(context);
        if (userInfo == null) {
            return;
        }
        // Kept type ids are read from stored JSON; a missing entry becomes an empty list, so the
        // request still goes out with an empty id string.
        List<MsgTypeTo> types = (List<MsgTypeTo>) Util.getObject(context,
                "dj_KEY_MSG_TYPES",
                new TypeToken<List<MsgTypeTo>>() {
                }.getType());
        if (types == null) {
            types = new ArrayList<MsgTypeTo>();
        }
        // Ids are joined with commas and the trailing comma is then cut: ids 3 and 7 give "3,7,"
        // and then "3,7".
        String ids = "";
        if (types.size() != 0) {
            for (int i = 0; i < types.size(); i++) {
                ids = ids + types.get(i).getId() + ",";
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }

        String url = ApiUrls.buildMsgTypeListUrl(context,
                userInfo.getToken(), ids);
        JsonRequest<CenterMessageListTO> msgListRequest =
                new JsonRequest<CenterMessageListTO>(Request.Method.GET, url,
                        new Response.Listener<CenterMessageListTO>() {
                            @Override
                            public void onResponse(CenterMessageListTO response) {
                                // Only code 2000 updates the hints and the kept categories (the
                                // account page lists them). Other codes and network errors leave
                                // them unchanged.
                                if (response.getCode().longValue() == 2000l) {
                                    List<CenterMessageTO> list =
                                            response.getList();
                                    // The whole stored message center is replaced by the new list,
                                    // then the same list is handed to the hint state with false as
                                    // its flag.
                                    DatabaseUtil.getInstance(context).replaceMessageCenter(list);
                                    Dorrevik.getInstance().setAllMsgToHint(list, false);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // 忽略错误
                            }
                        }, null, CenterMessageListTO.class);
        RequestSender.send(context, msgListRequest);
    }
    
    /**
     * 过滤消息，只保留设置中未关闭的消息类型
     * @param context 上下文
     * @param msgList 消息信息
     * @return 消息信息
     */
    public static List<CenterMessageTO> filterEnabledMessages(Context context, List<CenterMessageTO> msgList) {
        // Builds a new list and leaves msgList unchanged; a message is kept when the setting
        // stored under its center id is true, and a missing setting counts as true, so a category
        // shows until it is turned off.
        List<CenterMessageTO> enabledMsg = new ArrayList<CenterMessageTO>();
        for (int i = 0; i < msgList.size(); i ++) {
            if (Util.getFromSharedPreferences(
                    "dj_KEY_SETTING_PREFIX_" + msgList.get(i).getCenterId(), context, true)) {
                enabledMsg.add(msgList.get(i));
            }
        }
        return enabledMsg;
    }

    /**
     * <p> 过滤已经显示过的消息（弹框信息）</p>
     * @param context 上下文
     * @param msgList 消息
     * @return 消息
     */
    public static List<CenterMessageTO> removeSeenPopupMessages(Context context, List<CenterMessageTO> msgList) {
        // Unlike the filter above, this edits msgList in place and returns the same list object.
        List<CenterMessageTO> shownMessages = new ArrayList<CenterMessageTO>();
        for (int i = 0; i < msgList.size(); i ++) {
            if (msgList.get(i).getCenterId() == 8888) {// 弹框信息
                CenterMessageTO message = msgList.get(i);
                // The stored time for the session defaults to 0, so a popup never shown is kept; a
                // message at time 500 is dropped once 500 or later is stored for its session.
                long lastShowTime = Util.getFromSharedPreferences(
                        "dj_MESSAGE_SP_KEY" + message.getSessionId(), context, 0l);
                if (message.getLatestMsgTime() <= lastShowTime) {
                    shownMessages.add(message);
                }
            }
        }
        // Removal is collected first and done after the loop, so the index walk is not disturbed
        // by a shrinking list.
        msgList.removeAll(shownMessages);
        return msgList;
    }
    
}
