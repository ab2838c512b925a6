/* Stand-in for QuickSDK (not served): a small working replacement, written from its callers in this project. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/** Login, logout and role reports, handed on to the channel's user adapter; keeps the logged-in user. */
public class User {
    private static final User instance = new User();
    private UserInfo userInfo;

    public static User getInstance() {
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void login(Activity activity) {
        if (QuickSDK.getInstance().getAdapterFactory() != null) {
            QuickSDK.getInstance().getAdapterFactory().adtUser().login(activity);
        } else if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed("no channel adapter found", "");
        }
    }

    public void logout(Activity activity) {
        if (QuickSDK.getInstance().getAdapterFactory() != null) {
            QuickSDK.getInstance().getAdapterFactory().adtUser().logout(activity);
        } else if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed("no channel adapter found", "");
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        if (QuickSDK.getInstance().getAdapterFactory() != null) {
            QuickSDK.getInstance().getAdapterFactory().adtUser().setGameRoleInfo(activity, roleInfo, isCreate);
        }
    }
}
