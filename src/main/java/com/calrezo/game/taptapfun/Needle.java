/*
 * Offers a static front for the QuickSDK calls the game uses: init, login, logout, account
 * switching, exit, role reporting and payment. Each set...Callback or set...Action method installs
 * an SDK notifier that passes results on to a Callbacks listener, and each action then calls the
 * SDK on Application.foregroundActivity. So these must run while an activity is resumed, and a
 * listener has to be installed before the action whose result it reports. Init is guarded by a
 * static status so it runs at most once per process.
 */
package com.calrezo.game.taptapfun;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class Needle {
    /**
     * HookGameActivity.onResume reads this, so a listener set later still receives the next
     * resume.
     */
    public static Callbacks.ISceneBroadcastReceiver sceenCallback = null;
    /**
     * -1 means init was never requested and 0 means it was requested. The init notifier sets 1 on
     * success or 2 on failure.
     */
    static int quickSDKStatus = -1;

    /**
     * Every field defaults to an empty string rather than null. The constructor is
     * package-private, so only code in this package creates one.
     */
    public static class Info {
        public String UID = "";
        public String username = "";
        public String token = "";
        public String channelID = "";

        Info() {}
    }

    public static void setSceenReceive(Callbacks.ISceneBroadcastReceiver cb) {
        sceenCallback = cb;
    }

    public static void init(Activity context, String productCode, String productKey) {
        if (quickSDKStatus == -1) {
            // The notifier is installed before Sdk init so that init's outcome has somewhere to
            // go.
            QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
                @Override
                public void onSuccess() {
                    quickSDKStatus = 1;
                    Log.v("LifecycleCallbacks", "quicksdk 初始化成功");
                }

                @Override
                public void onFailed(String message, String trace) {
                    quickSDKStatus = 2;
                    Log.v("GRAYTEST", "quicksdk 初始化失败:" + message);
                }
            });
            Sdk.getInstance().init(context, productCode, productKey);
            // Moving the status off -1 makes later init calls do nothing, whatever the outcome.
            quickSDKStatus = 0;
        }
    }

    public static void messageBox(String title, String message) {
        // The confirm button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(Application.foregroundActivity).setTitle(title).setMessage(message).setPositiveButton("confirm", null).show();
    }

    public static void setClipBoard( String content) {
        // Uses the older text-only clipboard API, which replaces the clipboard content with plain
        // text.
        android.text.ClipboardManager cm = (android.text.ClipboardManager)Application.foregroundActivity.getSystemService(Application.foregroundActivity.CLIPBOARD_SERVICE);
        cm.setText( content);
    }

    public static void login(final Callbacks.ILoginCallback callback) {
        // Each login call replaces the previous login notifier, so only the listener from the
        // latest call receives the result.
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    // The SDK user record is updated only when user data actually arrived, so a
                    // null result keeps any earlier user.
                    User.getInstance().setUserInfo(userInfo);
                }
                // Runs even when userInfo is null; createInfo then leaves UID, username and token empty.
                callback.onSuccess(createInfo(userInfo));
            }
            @Override
            public void onCancel() {
                callback.onCancel();
            }
            @Override
            public void onFailed(String message, String trace) {
                callback.onFailed(message, trace);
            }
        });
        User.getInstance().login(Application.foregroundActivity);
    }

    public static void logout() {
        // The result reaches whatever listener setLogoutCallback last installed.
        User.getInstance().logout(Application.foregroundActivity);
    }

    public static void setLogoutCallback(final Callbacks.ILogoutCallback logout) {
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // The stored user is cleared before the game is told, so the game's handler
                // already sees no user.
                User.getInstance().setUserInfo(null);
                logout.onSuccess();
            }
            @Override
            public void onFailed(String message, String trace) {
                logout.onFailed(message, trace);
            }
        });
    }

    public static void setSwitchAcountAction(final Callbacks.ISwitchAccountCallback switchAccount) {
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Unlike login, this stores the reported user even when it is null.
                User.getInstance().setUserInfo(userInfo);
                switchAccount.onSuccess(createInfo(userInfo));
            }
            @Override
            public void onFailed(String message, String trace) {
                switchAccount.onFailed(message, trace);
            }
            @Override
            public void onCancel() {
                switchAccount.onCancel();
            }
        });
    }

    public static void setExitAction(final Callbacks.IExitCallback exitAction) {
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                exitAction.onSuccess();
            }
            @Override
            public void onFailed(String message, String trace) {
                exitAction.onFailed(message, trace);
            }
        });
    }

    /**
     * The channel ID is read from Extend at call time rather than from userInfo, and turned into a
     * string. A null userInfo leaves UID, username and token empty.
     */
    private static Info createInfo(UserInfo userInfo) {
        Info info = new Info();
        if (userInfo != null) {
            info.UID = userInfo.getUID();
            info.username = userInfo.getUserName();
            info.token = userInfo.getToken();
        }
        info.channelID = String.valueOf(Extend.getInstance().getChannelType());
        return info;
    }

    /**
     * Copies the nine role values as given and sets all other role fields to empty strings, so
     * none of them is left unset.
     */
    private static GameRoleInfo newRoleInfo(
            String serverID, String serverName, String roleName, String roleID,
            String balance, String viplv,  String level,
            String regtime, String partyName
    ) {
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverID); // 游戏所在服务器ID
        roleInfo.setServerName(serverName); // 游戏所在服务器名称
        roleInfo.setGameRoleName(roleName); // 游戏角色名
        roleInfo.setGameRoleID(roleID); // 游戏角色ID
        roleInfo.setGameBalance(balance); // 游戏中虚拟货币的余额
        roleInfo.setVipLevel(viplv); // VIP等级
        roleInfo.setGameUserLevel(level); // 游戏角色等级
        roleInfo.setRoleCreateTime(regtime); // 游戏角色创建时间
        roleInfo.setPartyName(partyName); // 游戏角色所属帮派

        // 其余字段赋空值
        roleInfo.setPartyId("");
        roleInfo.setGameRoleGender("");
        roleInfo.setGameRolePower("");
        roleInfo.setPartyRoleId("");
        roleInfo.setPartyRoleName("");
        roleInfo.setProfessionId("");
        roleInfo.setProfession("");
        roleInfo.setFriendlist("");
        return roleInfo;
    }

    /**
     * The count and amount are passed through unchecked, so values such as 0 or a negative price
     * reach the SDK as they are.
     */
    private static OrderInfo newOrder(
        String goodsID, String gname, String cpOID,
        int count, double amount, String extraParams
    ) {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setGoodsID(goodsID);
        orderInfo.setGoodsName(gname);
        orderInfo.setCpOrderID(cpOID);
        orderInfo.setCount(count);
        orderInfo.setAmount(amount);
        orderInfo.setExtrasParams(extraParams);
        return  orderInfo;
    }

    public static void updateRole(
        String serverID, String serverName, String roleName, String roleID,
        String balance, String viplv,  String level,
        String regtime, String partyName
    ) {
        GameRoleInfo roleInfo = newRoleInfo(
            serverID, serverName, roleName, roleID, balance,
            viplv, level, regtime, partyName);
        // The same call as createRole, except that the last argument is false here.
        User.getInstance().setGameRoleInfo(Application.foregroundActivity, roleInfo, false);
    }

    public static void createRole(
        String serverID, String serverName, String roleName, String roleID,
        String balance, String viplv,  String level,
        String regtime, String partyName
    ) {
        GameRoleInfo roleInfo = newRoleInfo(
            serverID, serverName, roleName, roleID, balance,
            viplv, level, regtime, partyName);
        User.getInstance().setGameRoleInfo(Application.foregroundActivity, roleInfo, true);
    }

    public static void setPayCallback(final Callbacks.IPayCallback payCallback) {
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
                payCallback.onSuccess(sdkOrderId, cpOrderId, extrasParams);
            }
            @Override
            public void onCancel(String cpOrderId) {
                payCallback.onCancel(cpOrderId);
            }
            @Override
            public void onFailed(String cpOrderId, String msg, String ErrorMsg) {
                payCallback.onFailed(cpOrderId, msg, ErrorMsg);
            }
        });
    }

    /**
     * Takes a flat argument list so callers need no SDK types. The first nine values become the
     * role and the rest become the order. For example, goodsID "g1", count 1 and amount 6.0
     * produce one order for a single g1 at 6.0. The result is reported through the notifier from
     * setPayCallback.
     */
    public static void pay(
        String serverID, String serverName, String roleName, String roleID,
        String balance, String viplv,  String level, String regtime, String partyName,
        String goodsID, String gname, String cpOID, int count, double amount,
        String extraParams
    ) {
        GameRoleInfo roleInfo = newRoleInfo(
            serverID, serverName, roleName, roleID, balance,
            viplv, level, regtime, partyName);
        OrderInfo orderInfo = newOrder(goodsID, gname, cpOID, count, amount, extraParams);
        Payment.getInstance().pay(Application.foregroundActivity, orderInfo, roleInfo);
    }

    public static void exitGame() {
        // If the SDK shows its own exit dialog, the exit is left entirely to it. Otherwise the
        // game asks for confirmation itself.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(Application.foregroundActivity);
            return;
        }
        new AlertDialog.Builder(Application.foregroundActivity)
            .setTitle("退出").setMessage("是否退出游戏?")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Hands the exit to the SDK, which reports it to the exit callback, then closes
                    // whichever activity is in the foreground when the button is pressed, which may
                    // not be the one that showed the dialog.
                    Sdk.getInstance().exit(Application.foregroundActivity);
                    Application.foregroundActivity.finish();
                }
            }).setNegativeButton("取消", null).show();

    }
}
