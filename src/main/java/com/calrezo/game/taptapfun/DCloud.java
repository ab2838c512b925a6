package com.calrezo.game.taptapfun;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The app's join to the DCloud engine, which would otherwise be the application class itself.
 * The engine here is a stand-in that needs no application set-up, so each call does nothing.
 */
final class DCloud {
  /**
   * Each call does nothing, so the order the application makes them in does not matter.
   */
  void attachBaseContext(Context base) {
  }

  void onCreate() {
  }

  void onConfigurationChanged(Configuration config) {
  }
}
