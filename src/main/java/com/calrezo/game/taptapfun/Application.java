/*
 * Sets up the app process: it creates Quick and DCloud helpers and forwards three process-level
 * events to them in a fixed order, Quick first. It tracks which activity is in the foreground for
 * the static Needle helpers, and registers a HookGameActivity that drives the QuickSDK lifecycle
 * for PandoraEntryActivity. It prepares the X5 web engine on every package name except one.
 */
package com.calrezo.game.taptapfun;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.tencent.smtt.sdk.QbSdk;

import io.dcloud.PandoraEntryActivity;

// 记录前台Activity, 并挂接PandoraEntryActivity的生命周期
public final class Application extends android.app.Application {
  /**
   * Set when an activity resumes and cleared when it pauses, so it is null between one activity's
   * pause and the next one's resume. Every Needle call that shows UI or talks to the SDK reads it
   * during that gap as well.
   */
  public static Activity foregroundActivity = null;

  DCloud dcloud;
  Quick quick;

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Built here rather than in onCreate because attachBaseContext runs first and both helpers
    // need the base context before onCreate forwards to them.
    quick = new Quick();
    dcloud = new DCloud();
    quick.attachBaseContext(base);
    dcloud.attachBaseContext(base);
    registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }
      @Override
      public void onActivityStarted(Activity activity) {
      }
      @Override
      public void onActivityResumed(Activity activity) {
        foregroundActivity = activity;
      }
      @Override
      public void onActivityPaused(Activity activity) {
        foregroundActivity = null;
      }
      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }
      @Override
      public void onActivityStopped(Activity activity) {
      }
      @Override
      public void onActivityDestroyed(Activity activity) {
      }
    });
    // Registered after the foreground tracker, so for PandoraEntryActivity that tracker sees each
    // event before the SDK hook does.
    registerActivityLifecycleCallbacks(new HookGameActivity(PandoraEntryActivity.class));
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // For the one listed package name, none of the X5 download, cache-clearing or init calls run.
    if (!("com.tencent.tmgp.syc.ttbpdgs".equals(getPackageName()))) {
      QbSdk.setDownloadWithoutWifi(true);
      QbSdk.clearAllWebViewCache(this, false);
      QbSdk.initX5Environment(getApplicationContext(), null);
    }

    quick.onCreate();
    dcloud.onCreate();
  }

  @Override
  public void onConfigurationChanged(Configuration config) {
    super.onConfigurationChanged(config);
    quick.onConfigurationChanged(config);
    dcloud.onConfigurationChanged(config);
  }
}
