package com.dorrevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.dorrevik.data.request.PendingRequests;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.dialog.PictureDialog;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.google.gson.JsonObject;
import com.quicksdk.Extend;

import channel.server.ChannelServer;
import io.dcloud.PandoraEntryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 11: the SDK's init, from callFunction(120) through the channel's splash to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {
    private ChannelServer server;
    private Activity game;
    /**
     * The application context, where the SDK keeps its preferences and database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = ChannelServer.start(0);
        System.setProperty("dorrevik.server", server.baseUrl());
        // The bare game activity, with no login, so only init runs.
        game = Robolectric.buildActivity(PandoraEntryActivity.class).setup().get();
    }

    @After
    public void stop() {
        PendingRequests.cancelAll();
        DatabaseUtil.destroy();
        server.stop();
        System.clearProperty("dorrevik.server");
    }

    /** The game asks for the channel splash; the splash it starts for a result runs. */
    private SdkLoadActivity splash() {
        Extend.getInstance().callFunction(game, 120);
        // The splash is started for a result, so it is read from that queue.
        Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SdkLoadActivity.class, intent).setup().get();
    }

    /** Runs the main looper, where Volley and AsyncTask deliver, until the condition holds (or 10 s pass). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 400 × 25 ms, about 10 s, then asserts.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean preloaded() {
        // The screen picture is fetched after the init reply is handled, so its request shows that
        // init has run through.
        return !server.received("pic/screen.png").isEmpty();
    }

    @Test
    public void initStoresTheRepliedSettingsOptionsAndAdvertsAndTellsTheListener() throws Exception {
        SdkLoadActivity splash = splash();
        // The splash finishes once init has replied and been stored.
        await(splash::isFinishing);

        ChannelServer.Call call = server.received("sdkv4/initV2").get(0);
        assertEquals(context.getPackageName(), call.params.get("pkg"));
        assertEquals("1.0", call.params.get("ver"));
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
        assertEquals(6, Util.getFromSharedPreferences("dj_key_username_min", context, 0));
        assertEquals(server.baseUrl() + "pic/title.png",
                Util.getFromSharedPreferences("dj_float_title_pic_url", context, (String) null));
        DatabaseUtil db = DatabaseUtil.getInstance(context);
        assertEquals(4, db.getThirdLogins().size());
        assertEquals(3, db.getThirdRegists().size());
        // Adverts and VIP privileges are stored after the splash finishes, so they are awaited.
        await(() -> db.getAdvsByTriggerPoint(128).size() == 1);
        await(() -> Util.getFromSharedPreferences("dj_key_vip_privilege_last_update_time", context, 0L) > 0);
        assertNotNull(Util.getFromSharedPreferences("dj_key_svip_privilege_info", context, (String) null));
    }

    @Test
    public void aNewerVersionShowsTheUpgradeDialogAndTheSameVersionNone() throws Exception {
        splash();
        // Init has run through, so no upgrade dialog here means none, not a late one.
        await(this::preloaded);
        assertFalse(ShadowDialog.getLatestDialog() instanceof PictureDialog);

        // The stored init reply is live. A version above the app's 1.0 makes the next reply offer
        // an upgrade.
        JsonObject upgrade = ((JsonObject) server.store.get("init")).getAsJsonObject("settings").getAsJsonObject("upgrade");
        upgrade.addProperty("version_code", "2");
        upgrade.addProperty("version_name", "2.0");
        splash();
        await(() -> ShadowDialog.getLatestDialog() instanceof PictureDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String hint = ((TextView) dialog.findViewById(ResourceIds.Id.hint)).getText().toString();
        assertTrue(hint, hint.startsWith("V2.0") && hint.endsWith("修复已知问题"));
    }

    @Test
    public void offlineShowsTheNoNetworkDialogWhoseRetrySendsTheRequestAgain() throws Exception {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network reads as offline. The current one is kept to restore.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("网络未连接", ((TextView) dialog.findViewById(ResourceIds.Id.title)).getText().toString());
        // Offline, the init request is never sent.
        assertTrue(server.received("sdkv4/initV2").isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Back online, the cancelButton click retries init.
        dialog.findViewById(ResourceIds.Id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        await(() -> !server.received("sdkv4/initV2").isEmpty());
    }

    @Test
    public void aVersionAssetThatDoesNotMatchShowsItsErrorDialogAndSendsNothing() throws Exception {
        // A temp apk whose dorrevik_sdk_ver asset holds a version that does not match.
        File apk = File.createTempFile("sdkver", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/dorrevik_sdk_ver"));
            zip.write("sdkversion=4.4.0.1\n".getBytes("UTF-8"));
        }
        AssetManager assets = context.getAssets();
        // The shipped assets are kept so they can be restored. The added path makes the temp apk's
        // asset the one read.
        ApkAssets[] shipped = assets.getApkAssets();
        assets.addAssetPath(apk.getPath());
        try {
            splash();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("assets/dorrevik_sdk_ver文件配置错误",
                    ((TextView) dialog.findViewById(ResourceIds.Id.message)).getText().toString());
            assertFalse(shadowOf(dialog).isCancelable());
            // Gives any request 300 ms of real time to arrive before checking that none did.
            Thread.sleep(300);
            assertTrue(server.received("sdkv4/initV2").isEmpty());
        } finally {
            // Restored even on failure, so later tests read the shipped asset.
            assets.setApkAssets(shipped, true);
        }
    }

    @Test
    public void aFailedInitRequestShowsTheInitError() throws Exception {
        // With the server stopped, the init request fails.
        server.stop();
        splash();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Init Error！", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
