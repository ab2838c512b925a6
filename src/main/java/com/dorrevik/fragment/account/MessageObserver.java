package com.dorrevik.fragment.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 持有消息BroadcastReceiver变量，同时向持有者提供注册消息监听
 * 和反注册消息监听的方法。<br/>
 */
public final class MessageObserver {

    /**消息广播的action**/ 
    public static final String ACTION_MESSAGE = "com.dorrevik.sdk.BROADCAST_MESSAGE";

    /**
     * A non-null receiver means one is currently registered. Both register and unregister rely
     * on this.
     */
    private BroadcastReceiver receiver = null;

    /**
     * 注册消息广播
     * @param context 上下文
     * @param listener 接收广播后调用的接口
     */
    public void register(final Context context, final MessageListener listener) {
        // Only the first call takes effect. Its listener stays bound until unregister, and
        // listeners passed to later calls are ignored.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                
                @Override
                public void onReceive(Context context, Intent intent) {
                    // With a null listener the receiver is still registered but does nothing.
                    if (listener != null) {
                        listener.onMessageBroadcast();
                    }
                }
            };
            
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_MESSAGE);
            // From TIRAMISU on, the receiver is marked not exported, so only this app's broadcasts
            // reach it. Older versions register it without the flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
    }
    
    /**
     * Does nothing when no receiver is registered.
     */
    public void unregister(Context context) {
        if (receiver != null) {
            // Clearing the field lets a later register create a fresh receiver, and it makes a
            // second unregister do nothing.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * The action matches the filter used in register, so every registered observer's listener
     * is called.
     */
    public static void sendMessageBroadcast(Context context) {
        // The only thing the intent carries is the action, so listeners learn that something
        // changed, not what changed.
        Intent intent = new Intent();
        intent.setAction(ACTION_MESSAGE);
        context.sendBroadcast(intent);
    }
    
    /**
     * 清除某类型消息的未读数：告诉服务器该类型消息已读，再取回新的未读数
     * @param context 上下文
     * @param msgType 某类型消息id
     */
    public static void clearUnreadCount(Context context, long msgType) {
        // Everything is delegated to MessageHelper; this class only gives it a place next to the
        // broadcast.
        MessageHelper.markTypeRead(context, msgType);
    }

    /**
     * <p> 消息监听接口</p>
     * 当接收到消息广播的时候将回调此方法
     */
    public interface MessageListener {
        public void onMessageBroadcast();
    }
}
