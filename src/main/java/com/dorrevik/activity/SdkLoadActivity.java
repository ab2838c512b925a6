package com.dorrevik.activity;

import android.app.Activity;

/**
 * The channel's splash, where the SDK's own init runs.
 */
public class SdkLoadActivity extends Activity {
}
