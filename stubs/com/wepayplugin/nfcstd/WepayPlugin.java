/* Stand-in for the Wepay NFC payment plugin (a payment service, not rebuilt): its pay activity answers unpaid; only a test's own markPaid call makes a request paid. */
package com.wepayplugin.nfcstd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class WepayPlugin {
    public static int reqCod = 0x6E66;
    private static final WepayPlugin instance = new WepayPlugin();
    private static final Set<String> paidRequests = new HashSet<String>();

    public static WepayPlugin getInstance() {
        return instance;
    }

    /** For tests only: the given request is answered as paid. */
    public static synchronized void markPaid(String request) {
        paidRequests.add(request);
    }

    public void genWepayPayRequestJar(Activity activity, String request, boolean debug) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class).putExtra("request", request), reqCod);
    }

    /** Answers "result" "success" for a request marked paid, else "fail". */
    public static class PayActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            boolean paid;
            synchronized (WepayPlugin.class) {
                paid = paidRequests.contains(getIntent().getStringExtra("request"));
            }
            setResult(RESULT_OK, new Intent().putExtra("result", paid ? "success" : "fail"));
            finish();
        }
    }
}
