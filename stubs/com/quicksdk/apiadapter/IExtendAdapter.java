/* Stand-in for QuickSDK (not served): a small working replacement, written from its callers in this project. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface IExtendAdapter {
    String callFunction(Activity activity, int funcCode);

    boolean isFunctionSupported(int funcCode);
}
