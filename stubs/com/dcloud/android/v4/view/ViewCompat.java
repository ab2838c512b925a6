/* Stand-in for the DCloud engine's copy of the support library's ViewCompat (not served): hands on to support-v4's. */
package com.dcloud.android.v4.view;

import android.view.View;

public class ViewCompat {
    public static void postInvalidateOnAnimation(View view) {
        android.support.v4.view.ViewCompat.postInvalidateOnAnimation(view);
    }
}
