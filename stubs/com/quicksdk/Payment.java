/* Stand-in for QuickSDK (not served): a small working replacement, written from its callers in this project. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** Payments, handed on to the channel's pay adapter. */
public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    /**
     * QuickSDK's own server would give the order a callback order id; this stand-in has none, so
     * the adapter falls back to the game's order id.
     */
    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        if (QuickSDK.getInstance().getAdapterFactory() != null) {
            QuickSDK.getInstance().getAdapterFactory().adtPay().pay(activity, null,
                    orderInfo == null ? null : orderInfo.getExtrasParams(), orderInfo, roleInfo);
        } else if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(),
                    "no channel adapter found", "");
        }
    }
}
