/* Stand-in for the ipaynow WeChat pay plugin (a payment service, not rebuilt): answers unpaid; only a test's own markPaid call makes an order paid. */
package com.ipaynow.wechatpay.plugin.api;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.HashSet;
import java.util.Set;

public class WechatPayPlugin {
    private static final WechatPayPlugin instance = new WechatPayPlugin();
    private static final Set<String> paidOrders = new HashSet<String>();

    public interface OnPluginPayListener {
        void onSuccess(int code, String message);

        void onFailed(int code, String message);

        void onCancel();
    }

    public static WechatPayPlugin getInstance() {
        return instance;
    }

    /** For tests only: the given order is answered as paid. */
    public static synchronized void markPaid(String order) {
        paidOrders.add(order);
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
        boolean paid;
        synchronized (WechatPayPlugin.class) {
            paid = paidOrders.contains(order);
        }
        if (paid) {
            listener.onSuccess(0, "paid");
        } else {
            listener.onFailed(-1, "not paid");
        }
    }
}
