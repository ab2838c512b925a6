package com.dorrevik.data;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dorrevik.Dorrevik;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.util.Util;

import java.io.InputStream;
import java.util.Properties;

/**
 * The addresses of the channel server's calls. The server comes from the app's setting
 * (assets/dorrevik.properties, key server), or from the system property dorrevik.server when set.
 */
public final class ApiUrls {

    public static final String SETTING_FILE = "dorrevik.properties";

    /** Whether the server is reached over HTTPS, as the scheme of its address says. */
    public static boolean useHttps;

    private static String server;

    private static boolean fakeImei;

    private ApiUrls() {
    }

    /** Reads the server's address from the app's setting. */
    public static void init(Context context) {
        Properties setting = new Properties();
        try {
            InputStream in = context.getAssets().open(SETTING_FILE);
            try {
                setting.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        server = setting.getProperty("server");
        useHttps = server != null && server.startsWith("https:");
    }

    /** The server's address, ending in "/". */
    private static String server() {
        String address = System.getProperty("dorrevik.server");
        if (!TextUtils.isEmpty(address)) {
            useHttps = address.startsWith("https:");
            return address;
        }
        if (server == null) {
            init(Dorrevik.getContext());
        }
        return server;
    }

    /** Takes up the fake IMEI the init reply handed out (the setting dj_key_fake_imei), if any. */
    public static void refreshDeviceInfo(Context context) {
        fakeImei = !TextUtils.isEmpty(Util.getFromSharedPreferences("dj_key_fake_imei", context, ""));
    }

    /** Whether the device id in use is a fake IMEI the server handed out. */
    public static boolean isFakeImei() {
        return fakeImei;
    }

    /** Gives an address of the server's pages the scheme the server is reached with. */
    public static String adjustScheme(String url) {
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
        return Uri.parse(server() + "sdkv4/vip/center").buildUpon()
                .appendQueryParameter("mid", String.valueOf(user.getMid()))
                .appendQueryParameter("token", user.getToken())
                .build().toString();
    }
}
