/* Stand-in for QuickSDK (not served): a small working replacement, written from its callers in this project. */
package com.quicksdk.ex;

import android.util.Log;

/** Logs the errors the channel reports; nothing is uploaded. */
public class ExCollector {
    public static void reportError(Throwable e, ExNode node) {
        Log.e("quicksdk", node + ": " + e);
    }
}
