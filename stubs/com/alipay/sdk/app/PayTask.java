/* Stand-in for the Alipay SDK's PayTask (a payment service, not rebuilt): answers unpaid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** "4000": the order was not paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Ignores the order; Alipay's payV2 opens its cashier first.
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "4000");
        return result;
    }
}
