/* Stand-in for QuickSDK (not served): a small working replacement, written from its callers in this project. */
package com.quicksdk;

import android.content.Context;
import android.util.Log;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;

/**
 * Holds the game's notifiers and the channel's adapters. The channel is named by
 * quicksdk_channel_name in the app's config; its adapters are com.quicksdk.apiadapter.CHANNEL.AdapterFactory.
 */
public class QuickSDK {
    private static final QuickSDK instance = new QuickSDK();
    private IAdapterFactory adapterFactory;
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private ExitNotifier exitNotifier;
    private PayNotifier payNotifier;

    public static QuickSDK getInstance() {
        return instance;
    }

    /** Reads the config, loads the channel's adapters and hands them the application. */
    public void onApplicationInit(Context app) {
        AppConfig.getInstance().init(app);
        String channel = AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        try {
            adapterFactory = (IAdapterFactory) Class.forName("com.quicksdk.apiadapter." + channel + ".AdapterFactory")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.e("quicksdk", "no adapter for channel " + channel, e);
            return;
        }
        adapterFactory.adtActivity().onApplicationInit(app);
    }

    /** The channel's adapters, or null when none was found. */
    public IAdapterFactory getAdapterFactory() {
        return adapterFactory;
    }

    public boolean isShowExitDialog() {
        return adapterFactory != null && adapterFactory.adtSdk().isShowExitDialog();
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public void setInitNotifier(InitNotifier initNotifier) {
        this.initNotifier = initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public void setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.logoutNotifier = logoutNotifier;
    }

    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
        this.switchAccountNotifier = switchAccountNotifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }

    public void setExitNotifier(ExitNotifier exitNotifier) {
        this.exitNotifier = exitNotifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public void setPayNotifier(PayNotifier payNotifier) {
        this.payNotifier = payNotifier;
    }
}
