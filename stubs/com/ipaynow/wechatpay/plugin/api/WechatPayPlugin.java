/* Stand-in for the ipaynow WeChat pay plugin (a payment service, not rebuilt): answers unpaid. */
package com.ipaynow.wechatpay.plugin.api;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class WechatPayPlugin {
    private static final WechatPayPlugin instance = new WechatPayPlugin();

    public interface OnPluginPayListener {
        void onSuccess(int code, String message);

        void onFailed(int code, String message);

        void onCancel();
    }

    public static WechatPayPlugin getInstance() {
        return instance;
    }

    public WechatPayPlugin init(Activity activity) {
        return this;
    }

    public void onActivityDestroy() {
    }

    /** A WeChat app would take the wap pay url over; there is none, so nothing opens. */
    public void requestWCPay(Fragment fragment, String url) {
    }

    public void pay(String notifyUrl, String order, OnPluginPayListener listener) {
        listener.onFailed(-1, "not paid");
    }
}
