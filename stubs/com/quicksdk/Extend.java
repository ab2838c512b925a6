/* Stand-in for QuickSDK (not served): a small working replacement, written from its callers in this project. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.utility.AppConfig;

/** The channel's extra functions, and the channel's type number from the app's config. */
public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        String type = AppConfig.getInstance().getConfigValue("quicksdk_channel_type");
        return type == null ? 0 : Integer.parseInt(type.trim());
    }

    public boolean isFunctionSupported(int funcCode) {
        return QuickSDK.getInstance().getAdapterFactory() != null
                && QuickSDK.getInstance().getAdapterFactory().adtExtend().isFunctionSupported(funcCode);
    }

    public String callFunction(Activity activity, int funcCode) {
        if (!isFunctionSupported(funcCode)) {
            return null;
        }
        return QuickSDK.getInstance().getAdapterFactory().adtExtend().callFunction(activity, funcCode);
    }
}
