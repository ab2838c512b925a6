/* Stand-in for the UnionPay SDK's pay activity (a payment service, not rebuilt): answers "pay_result" "fail" at once; only a test's own markPaid call makes a trade number paid. */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class PayActivity extends Activity {
    private static final Set<String> paidTradeNumbers = new HashSet<String>();

    /** For tests only: the given trade number is answered as paid. */
    public static synchronized void markPaid(String tn) {
        paidTradeNumbers.add(tn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean paid;
        synchronized (PayActivity.class) {
            paid = paidTradeNumbers.contains(getIntent().getStringExtra("tn"));
        }
        setResult(RESULT_OK, new Intent().putExtra("pay_result", paid ? "success" : "fail"));
        finish();
    }
}
