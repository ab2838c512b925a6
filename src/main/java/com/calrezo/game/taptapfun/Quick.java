package com.calrezo.game.taptapfun;

import android.content.Context;
import android.content.res.Configuration;

import com.quicksdk.QuickSDK;

/**
 * The app's join to QuickSDK: once the application is created, QuickSDK loads the channel's
 * adapters and hands them the application, before anything looks up a resource id.
 */
final class Quick {
  private Context base;

  void attachBaseContext(Context base) {
    this.base = base;
  }

  void onCreate() {
    // base is the context attachBaseContext kept, so that must run first; before it, QuickSDK is
    // handed null.
    QuickSDK.getInstance().onApplicationInit(base);
  }

  void onConfigurationChanged(Configuration config) {
  }
}
