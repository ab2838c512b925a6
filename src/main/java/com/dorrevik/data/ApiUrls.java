package com.dorrevik.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.dorrevik.Dorrevik;
import com.dorrevik.data.to.GtSecondVerifyTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.util.Util;

import java.util.List;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The addresses of the channel server's calls. The server comes from the app's setting
 * (assets/dorrevik.properties, key server), or from the system property dorrevik.server when set.
 */
public final class ApiUrls {

    /**
     * Read from the app's assets, so it ships with the build.
     */
    public static final String SETTING_FILE = "dorrevik.properties";

    /** Whether the server is reached over HTTPS, as the scheme of its address says. */
    public static boolean useHttps;

    /**
     * Null until init runs; server() triggers init on first need.
     */
    private static String server;

    private static boolean fakeImei;

    private static boolean testMode;

    private ApiUrls() {
    }

    /** Reads the server's address from the app's setting. */
    public static void init(Context context) {
        Properties setting = new Properties();
        try {
            // A missing or unreadable file is only logged: server then stays null and useHttps
            // false.
            InputStream in = context.getAssets().open(SETTING_FILE);
            try {
                setting.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The value must end in "/", as every call's path is appended straight after it.
        server = setting.getProperty("server");
        // Set from the file only; a system property read in server() overrides it.
        useHttps = server != null && server.startsWith("https:");
        // Only "true", in any letter case, turns test mode on; absent or other text leaves it off.
        testMode = Boolean.parseBoolean(setting.getProperty("test_mode"));
    }

    /** The init call, with the app's signature digest, package and version name. */
    public static String buildInitV2Url(Context context, String sign, String pkg, String ver) {
        // appid comes from the QuickSDK config on every call, not from this setting.
        return Uri.parse(server() + "sdkv4/initV2").buildUpon()
                .appendQueryParameter("appid", Dorrevik.getAppId())
                .appendQueryParameter("sign", sign)
                .appendQueryParameter("pkg", pkg)
                .appendQueryParameter("ver", ver)
                .build().toString();
    }

    /** The server's address, ending in "/". */
    private static String server() {
        // The system property wins over the setting and is read on every call; it also resets
        // useHttps to its scheme.
        String address = System.getProperty("dorrevik.server");
        if (!TextUtils.isEmpty(address)) {
            useHttps = address.startsWith("https:");
            return address;
        }
        // Retried on every call while server is null.
        if (server == null) {
            init(Dorrevik.getContext());
        }
        return server;
    }

    /** Takes up the fake IMEI the init reply handed out (the setting dj_key_fake_imei), if any. */
    public static void refreshDeviceInfo(Context context) {
        // Any non-empty stored value counts. Call this again after the stored key changes, as
        // nothing else here updates the flag.
        fakeImei = !TextUtils.isEmpty(Util.getFromSharedPreferences("dj_key_fake_imei", context, ""));
    }

    /** Whether the device id in use is a fake IMEI the server handed out. */
    public static boolean isFakeImei() {
        return fakeImei;
    }

    /** Gives an address of the server's pages the scheme the server is reached with. */
    public static String adjustScheme(String url) {
        // Empty and null come back unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (useHttps && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        if (!useHttps && url.startsWith("https://")) {
            return "http://" + url.substring("https://".length());
        }
        return url;
    }

    /** The collect call, reporting an event (CollectEvent) with its description. */
    public static Uri buildCollectUri(String event, String desc) {
        // appendQueryParameter percent-encodes each value, so desc may hold any text.
        return Uri.parse(server() + "sdkv4/coll").buildUpon()
                .appendQueryParameter("event", event)
                .appendQueryParameter("desc", desc)
                .build();
    }

    /**
     * The VIP and SVIP privilege tables; with a member logged in, the reply also holds the
     * member's VIP level and points.
     */
    public static String buildPrivilegeInfoUrl(Context context) {
        // Without a login, mid and token are left out, and the reply holds only the tables.
        Uri.Builder builder = Uri.parse(server() + "sdkv4/vip/privilege").buildUpon();
        UserTO user = Util.getUserTO(context);
        if (user != null) {
            builder.appendQueryParameter("mid", String.valueOf(user.getMid()))
                    .appendQueryParameter("token", user.getToken());
        }
        return builder.build().toString();
    }

    /** The member's VIP center page. */
    public static String getVipCenterUrl(Context context, UserTO user) {
        // user must not be null.
        return Uri.parse(server() + "sdkv4/vip/center").buildUpon()
                .appendQueryParameter("mid", String.valueOf(user.getMid()))
                .appendQueryParameter("token", user.getToken())
                .build().toString();
    }

    /** Sends a registration code to the email; the password is the one the account will have. */
    public static Uri buildSendEmailUri(Context context, String email, String password) {
        // A null password is sent as an empty value.
        return Uri.parse(server() + "sdkv4/email/code").buildUpon()
                .appendQueryParameter("email", email)
                .appendQueryParameter("password", password == null ? "" : password)
                .build();
    }

    /**
     * Registers the email with the code it was sent, and logs the new account in. The token and
     * session key are those of a verification the server asked for, else empty.
     */
    public static Uri buildVerifyRegisterUri(Context context, String account, String email, String vcode,
            String password, String token, String sessionKey) {
        return Uri.parse(server() + "sdkv4/email/register").buildUpon()
                .appendQueryParameter("account", account)
                .appendQueryParameter("email", email)
                .appendQueryParameter("vcode", vcode)
                .appendQueryParameter("password", password == null ? "" : password)
                .appendQueryParameter("token", token)
                .appendQueryParameter("session_key", sessionKey)
                .build();
    }
    /** Sends a login code by SMS to the phone. */
    public static Uri buildSmsUri(Context context, String phone) {
        return Uri.parse(server() + "sdkv4/sms/code").buildUpon()
                .appendQueryParameter("phone", phone)
                .build();
    }

    /**
     * Logs in with the phone and the SMS code it was sent (registering a new phone); vcode and gt
     * carry the answer to a check the server asked for.
     */
    public static Uri buildPhoneLoginUri(Context context, String phone, String smscode, String vcode,
            GtSecondVerifyTO gt) {
        // A null vcode is sent empty; the three GT values come only with gt.
        Uri.Builder builder = Uri.parse(server() + "sdkv4/phone/login").buildUpon()
                .appendQueryParameter("phone", phone)
                .appendQueryParameter("smscode", smscode)
                .appendQueryParameter("vcode", vcode == null ? "" : vcode);
        if (gt != null) {
            builder.appendQueryParameter("challenge", gt.getChallenge())
                    .appendQueryParameter("validate", gt.getValidate())
                    .appendQueryParameter("seccode", gt.getSeccode());
        }
        return builder.build();
    }

    /** Logs in with an account of another platform: "qq" or "sina" (Weibo). */
    public static Uri buildOauthCallbackUri(Context context, String platform) {
        // platform goes into the path as it is, unencoded, so it must be a plain name like "qq".
        return Uri.parse(server() + "sdkv4/oauth/" + platform);
    }

    /** The form of an oauth login; an absent value is sent empty. */
    public static HashMap<String, String> buildOauthParams(String code, String openid, String accessToken,
            String nickname, String gender, String phone, String realName, String cardId) {
        // Every key is always present, so the server gets a fixed form.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("code", code == null ? "" : code);
        params.put("openid", openid == null ? "" : openid);
        params.put("access_token", accessToken == null ? "" : accessToken);
        params.put("nickname", nickname == null ? "" : nickname);
        params.put("gender", gender == null ? "" : gender);
        params.put("phone", phone == null ? "" : phone);
        params.put("real_name", realName == null ? "" : realName);
        params.put("card_id", cardId == null ? "" : cardId);
        return params;
    }

    /** A page link the server handed out: a path is taken on the server, an address as it is. */
    public static String buildWebUrl(String link) {
        // Full addresses, those with "://", only get their scheme adjusted.
        if (TextUtils.isEmpty(link) || link.contains("://")) {
            return adjustScheme(link);
        }
        // Leading slashes are dropped because server() ends in "/": "//news/1" becomes the server
        // plus "news/1".
        return server() + link.replaceFirst("^/+", "");
    }

    /** Checks a closed-beta code for the logged-in account of the token. */
    public static String buildValidateCodeUrl(Context context, String token, String code) {
        return Uri.parse(server() + "sdkv4/closetest/validate").buildUpon()
                .appendQueryParameter("token", token)
                .appendQueryParameter("code", code)
                .build().toString();
    }

    /**
     * The recharge page for the game's order: the member (mid, token), the amount in yuan and what
     * is bought, the game's order number (transNo) and notify value (transExt), and the role.
     */
    public static String buildConsumeV3Url(Context context, long mid, String token, float money, String body,
            String productName, String transNo, String userName, String transExt, String zoneId,
            String zoneName, String roleId, String roleName) {
        // money goes as Float.toString: 6f gives "6.0" and 0.1f gives "0.1". Amounts of 10 million
        // or more take exponent form, such as "1.0E7".
        return Uri.parse(server() + "sdkv4/pay/consumeV3").buildUpon()
                .appendQueryParameter("appid", Dorrevik.getAppId())
                .appendQueryParameter("mid", String.valueOf(mid))
                .appendQueryParameter("token", token)
                .appendQueryParameter("username", userName)
                .appendQueryParameter("money", String.valueOf(money))
                .appendQueryParameter("body", body)
                .appendQueryParameter("productName", productName)
                .appendQueryParameter("transNo", transNo)
                .appendQueryParameter("transExt", transExt)
                .appendQueryParameter("zoneId", zoneId)
                .appendQueryParameter("zoneName", zoneName)
                .appendQueryParameter("roleId", roleId)
                .appendQueryParameter("roleName", roleName)
                .build().toString();
    }

    /** The recharge page for an order the server already holds (its order number). */
    public static String buildServerConsumeUrl(Context context, long mid, String token, String userName,
            String orderNo) {
        return Uri.parse(server() + "sdkv4/pay/serverConsume").buildUpon()
                .appendQueryParameter("appid", Dorrevik.getAppId())
                .appendQueryParameter("mid", String.valueOf(mid))
                .appendQueryParameter("token", token)
                .appendQueryParameter("username", userName)
                .appendQueryParameter("orderNo", orderNo)
                .build().toString();
    }

    /** Where the WeChat pay plugin has the payment notified. */
    public static String getWxPayNotifyUrl() {
        return server() + "sdkv4/pay/wxNotify";
    }

    /** Whether the app's setting points the SDK at the channel's test server (test_mode=true). */
    public static boolean isTestMode() {
        return testMode;
    }

    /** The params every page of the server is sent in the header HEAD. */
    public static Map<String, String> buildEncodedParams(Context context, String url) {
        // Holds appid alone, the same for every page.
        Map<String, String> params = new HashMap<String, String>();
        params.put("appid", Dorrevik.getAppId());
        return params;
    }

    /** The page telling an order's result: code 200 paid, -1 failed, -2 cancelled. */
    public static String buildOrderResultUrl(Context context, String seqId, int code, String msg) {
        // This path lies outside sdkv4/, straight under the server.
        return Uri.parse(server() + "order/getResult.do").buildUpon()
                .appendQueryParameter("seqId", seqId)
                .appendQueryParameter("code", String.valueOf(code))
                .appendQueryParameter("msg", msg)
                .build().toString();
    }

    /** The welfare hall's data: the member, its welfare type (4 members, 8 others) and the query type. */
    public static Uri buildWelfareDataUri(Context context, long userId, int welfareType, int queryType) {
        return Uri.parse(server() + "sdkv4/welfare/data").buildUpon()
                .appendQueryParameter("mid", String.valueOf(userId))
                .appendQueryParameter("type", String.valueOf(welfareType))
                .appendQueryParameter("query_type", String.valueOf(queryType))
                .build();
    }

    /** The welfare hall's data as it stands now, when the hall comes back in view. */
    public static Uri buildWelfareRefreshUri(Context context, long userId) {
        return Uri.parse(server() + "sdkv4/welfare/refresh").buildUpon()
                .appendQueryParameter("mid", String.valueOf(userId))
                .build();
    }

    /** Claims the reward of one of the member's missions. */
    public static Uri buildMissionRewardUri(Context context, long userId, long taskId) {
        return Uri.parse(server() + "sdkv4/welfare/mission/reward").buildUpon()
                .appendQueryParameter("mid", String.valueOf(userId))
                .appendQueryParameter("task_id", String.valueOf(taskId))
                .build();
    }

    /** Uses one of the member's coupons. */
    public static Uri buildCouponUseUri(Context context, long userId, long couponId) {
        return Uri.parse(server() + "sdkv4/welfare/coupon/use").buildUpon()
                .appendQueryParameter("mid", String.valueOf(userId))
                .appendQueryParameter("coupon_id", String.valueOf(couponId))
                .build();
    }

    /** A page of announcements. */
    public static Uri buildAnnounceListUri(Context context, int pageSize, int page) {
        return Uri.parse(server() + "sdkv4/message/announce/list").buildUpon()
                .appendQueryParameter("page_size", String.valueOf(pageSize))
                .appendQueryParameter("page", String.valueOf(page))
                .build();
    }

    /** A page of the member's system messages of the categories given. */
    public static Uri buildSystemMessageUri(Context context, long userId, String token, int page, List<Integer> categories) {
        // Categories are joined by commas: [1, 3] gives "1,3", and an empty list gives an empty
        // value.
        return Uri.parse(server() + "sdkv4/message/system/list").buildUpon()
                .appendQueryParameter("mid", String.valueOf(userId))
                .appendQueryParameter("token", token)
                .appendQueryParameter("page", String.valueOf(page))
                .appendQueryParameter("categories", TextUtils.join(",", categories))
                .build();
    }

    /** Marks the member's messages of one category read. */
    public static Uri buildReadByBusinessUri(Context context, String token, long category, long userId) {
        return Uri.parse(server() + "sdkv4/message/read_by_business").buildUpon()
                .appendQueryParameter("token", token)
                .appendQueryParameter("category", String.valueOf(category))
                .appendQueryParameter("mid", String.valueOf(userId))
                .build();
    }

    /** Marks the messages a sender sent the member in one conversation read. */
    public static Uri buildSetSiteMessageReadUri(Context context, String token, long userId, String sessionId,
            Long senderMid, long receiverMid) {
        // senderMid is a Long, so a null one is sent as the text "null".
        return Uri.parse(server() + "sdkv4/message/site/read").buildUpon()
                .appendQueryParameter("token", token)
                .appendQueryParameter("mid", String.valueOf(userId))
                .appendQueryParameter("session_id", sessionId)
                .appendQueryParameter("sender_mid", String.valueOf(senderMid))
                .appendQueryParameter("receiver_mid", String.valueOf(receiverMid))
                .build();
    }

    /** The message center's categories (ids joined by commas) with the member's new messages in each. */
    public static String buildMsgTypeListUrl(Context context, String token, String ids) {
        return Uri.parse(server() + "sdkv4/message/types").buildUpon()
                .appendQueryParameter("token", token)
                .appendQueryParameter("ids", ids)
                .build().toString();
    }

    /**
     * The account login: the account (its id or user name) with its password's SHA-256, or with
     * a session token and key; the code or GT result when the server asked for a check.
     */
    public static Uri buildLoginUri(Context context, String account, String password, String token, String key,
            String vcode, GtSecondVerifyTO gtVerify) {
        // Each absent value is sent empty, so the server always gets all five keys; the three GT
        // values come only with gtVerify.
        Uri.Builder builder = Uri.parse(server() + "sdkv4/login").buildUpon()
                .appendQueryParameter("account", account)
                .appendQueryParameter("password", password == null ? "" : password)
                .appendQueryParameter("token", token == null ? "" : token)
                .appendQueryParameter("key", key == null ? "" : key)
                .appendQueryParameter("vcode", vcode == null ? "" : vcode);
        if (gtVerify != null) {
            builder.appendQueryParameter("challenge", gtVerify.getChallenge())
                    .appendQueryParameter("validate", gtVerify.getValidate())
                    .appendQueryParameter("seccode", gtVerify.getSeccode());
        }
        return builder.build();
    }

    /** The remarks of the saved accounts; null when there are none to ask about. */
    public static Uri buildGetRemarkUri(Context context, List<UserTO> users) {
        // Callers must check for null before sending.
        if (users == null || users.isEmpty()) {
            return null;
        }
        StringBuilder mids = new StringBuilder();
        for (UserTO user : users) {
            // Mids are joined by commas: accounts 5 and 9 give "5,9".
            mids.append(mids.length() == 0 ? "" : ",").append(user.getMid());
        }
        return Uri.parse(server() + "sdkv4/remark").buildUpon()
                .appendQueryParameter("mids", mids.toString())
                .build();
    }

    /** Ends the session of the token. */
    public static Uri buildLogoutUri(Context context, String token) {
        // A null token is sent empty rather than left out.
        return Uri.parse(server() + "sdkv4/logout").buildUpon()
                .appendQueryParameter("token", token == null ? "" : token)
                .build();
    }

    /** The feedback call: the player's text (param content) and token. */
    public static String buildFeedbackUrl(Context context) {
        return server() + "sdkv4/feedback";
    }

    /** 1 when the device has NFC (the pay pages then offer NFC payment), else 0. */
    public static int getNfcFlag(Context context) {
        // Only the feature's presence counts, not whether NFC is switched on.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC) ? 1 : 0;
    }
}
