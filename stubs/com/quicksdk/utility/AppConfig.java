/* Stand-in for QuickSDK (not served): a small working replacement, written from its callers in this project. */
package com.quicksdk.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The SDK's settings, read from the file quicksdk.properties that the app ships in its assets. */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private final Properties values = new Properties();

    public static AppConfig getInstance() {
        return instance;
    }

    public void init(Context context) {
        try (InputStream in = context.getAssets().open("quicksdk.properties")) {
            values.load(in);
        } catch (IOException e) {
            Log.e("quicksdk", "no quicksdk.properties in the assets", e);
        }
    }

    public String getConfigValue(String key) {
        return values.getProperty(key);
    }
}
