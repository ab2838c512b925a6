/* Stand-in for the Alipay SDK's PayTask (a payment service, not rebuilt): answers unpaid; only a test's own markPaid call makes an order paid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PayTask {
    private static final Set<String> paidOrders = new HashSet<String>();

    public PayTask(Activity activity) {
    }

    /** For tests only: the given order string is answered as paid. */
    public static synchronized void markPaid(String orderInfo) {
        paidOrders.add(orderInfo);
    }

    /** "9000" for an order marked paid, else "4000" (the order was not paid). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        synchronized (PayTask.class) {
            result.put("resultStatus", paidOrders.contains(orderInfo) ? "9000" : "4000");
        }
        return result;
    }
}
