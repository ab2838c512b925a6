/*
 * Holds the listener interfaces that game code implements. Needle wraps the matching QuickSDK
 * notifiers and hands each SDK outcome (success, cancel or failure) straight to one of these
 * listeners.
 */
package com.calrezo.game.taptapfun;

public class Callbacks {
    /**
     * 支付回调
     */
    public interface IPayCallback {
        /**
         * 支付成功
         */
        void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams);

        /**
         * 支付取消
         */
        void onCancel(String cpOrderId);

        /**
         * 支付失败
         */
        void onFailed(String cpOrderId, String msg, String ErrorMsg);
    }

    /**
     * onSuccess can receive an Info whose UID, username and token are empty when the SDK reported
     * success without user data.
     */
    public interface ILoginCallback {
        void onSuccess(Needle.Info info);
        void onCancel();
        void onFailed(String message, String trace);
    }

    public interface ILogoutCallback {
        void onSuccess();
        void onFailed(String message, String trace);
    }

    public interface IExitCallback {
        void onSuccess();
        void onFailed(String message, String trace);
    }

    public interface ISwitchAccountCallback {
        void onSuccess(Needle.Info info);
        void onFailed(String message, String trace);
        void onCancel();
    }

    /**
     * Called from HookGameActivity.onResume with Intent.ACTION_USER_PRESENT, once
     * Needle.setSceenReceive has installed it.
     */
    public interface ISceneBroadcastReceiver {
        public void onReceive(String action);
    }
}
