/* Stand-in for the Wepay NFC payment plugin (a payment service, not rebuilt): its pay activity answers unpaid. */
package com.wepayplugin.nfcstd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WepayPlugin {
    public static int reqCod = 0x6E66;
    private static final WepayPlugin instance = new WepayPlugin();

    public static WepayPlugin getInstance() {
        return instance;
    }

    public void genWepayPayRequestJar(Activity activity, String request, boolean debug) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class), reqCod);
    }

    /** Answers "result" "fail": the request was not paid. */
    public static class PayActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_OK, new Intent().putExtra("result", "fail"));
            finish();
        }
    }
}
