/*
 * Runs SDK startup for one activity. init loads the native database library, checks the bundled
 * version asset, then posts the init request signed with the MD5 of the app's certificate. The
 * reply goes through InitInfoListener to applyInitInfo. When the data version changed,
 * applyInitInfo first reloads the library in an InitInfoTask. saveInitInfo then writes preferences
 * and tables, refreshes VIP privileges and, once adverts are stored, shows the upgrade dialog or
 * preloads the stored pictures. Every dialog this class shows goes through showDialog, and the
 * static nested listeners reach the activity and application context through the helper they hold.
 */
package com.dorrevik.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevik.Dorrevik;
import com.dorrevik.activity.SdkLoadActivity;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestSender;
import com.dorrevik.data.to.AdvTO;
import com.dorrevik.data.to.AnnouncementListTO;
import com.dorrevik.data.to.AnnouncementWapperTO;
import com.dorrevik.data.to.BgImageTo;
import com.dorrevik.data.to.InitInfoTO;
import com.dorrevik.data.to.InitVipPrivilegeTO;
import com.dorrevik.data.to.UpgradeTO;
import com.dorrevik.data.to.VipDetailTO;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.alert.MessageDialog;
import com.dorrevik.dialog.LoadingDialog;
import com.dorrevik.dialog.PictureDialog;
import com.dorrevik.util.ActionHelper;
import com.dorrevik.util.CallbackHolder;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.dorrevik.util.ImageLoader;
import com.dorrevik.widget.TimeGuard;
import com.dorrevik.widget.WidgetManager;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class SdkInitHelper {

    /**
     * Package-private so the static nested listeners can open links against it; it also owns every
     * dialog shown here.
     */
    Activity activity;
    /**
     * The application context taken from the activity; preferences, assets, database access and
     * requests all use it.
     */
    Context appContext;
    private LoadingDialog loadingDialog;
    /**
     * Set only when the host is a SdkLoadActivity; otherwise null, and a failed init request then
     * only dismisses loading, with no error screen.
     */
    private SdkLoadActivity sdkLoadActivity;

    public SdkInitHelper(Activity activity) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        if (activity instanceof SdkLoadActivity) {
            sdkLoadActivity = (SdkLoadActivity) activity;
        }
    }

    /**
     * Dismiss loading dialog.
     */
    final synchronized void dismissLoading() {
        // Clearing the reference after dismissing makes a second call do nothing; a dialog that
        // exists but is not showing stays referenced.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * The single dialog that showDialog tracks; each call replaces it.
     */
    private Dialog currentDialog;

    /**
     * Dismisses the tracked dialog if it is still up, so a retry or error dialog replaces the
     * previous one rather than stacking on it. The cancel listener is set after show() and still
     * applies to later back presses; null leaves the dialog with no cancel action. Synchronized
     * with dismissLoading on this helper.
     */
    final synchronized void showDialog(Dialog dialog, DialogInterface.OnCancelListener dismissListener) {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
        dialog.setOwnerActivity(activity);
        dialog.show();
        dialog.setOnCancelListener(dismissListener);
        currentDialog = dialog;
    }

    /**
     * Bound to the Looper of the thread that builds the helper, so that thread needs one. Code
     * 100027 sends the init request again; 100028 shows an error whose OK button ends the process.
     * Any other code returns false, which leaves the message to the Handler's own handleMessage.
     */
    public Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message msg) {
            boolean handled = false;
            switch (msg.what) {
            case 100027: {
                requestInitInfo();
                handled = true;
            }
                break;

            case 100028: {
                dismissLoading();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setPositiveButton(appContext.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        });
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialog) {
                    }
                });
                builder.setTitle("Error");
                builder.setMessage("Init Error！");
                showDialog(builder.create(), null);
                handled = true;
            }
                break;
            }
            return handled;
        }
    });

    /**
     * For cancel dialog.
     */
    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public final void onCancel(DialogInterface dialog) {
            // Cancelling a dialog that carries this listener closes the game activity when the SDK
            // singleton exists; with no instance, the cancel only closes the dialog.
            Dorrevik instance = Dorrevik.getInstance();
            if (instance != null) {
                instance.finishGameActivity();
            }
        }
    };

    public final void init() {
        // A null path means the default libdcn_dynamic.so under the app's native library folder is
        // loaded, before anything reads the database.
        loadNativeLib(null);
        // ApiUrls is set up here, before any URL below is built from it.
        ApiUrls.init(appContext);

            String errorTips = "";
            int validFlag = 1;
            // The version asset is closed when the block ends, read or not.
            try (InputStream is = appContext.getAssets().open("dorrevik_sdk_ver")) {
                Properties properties = new Properties();
                properties.load(is);
                String versionText = properties.getProperty("sdkversion");
                if (!TextUtils.isEmpty(versionText)) {
                    String[] strings = versionText.split("\\.");
                    if (strings == null || strings.length < 4) {
                        validFlag = 0;
                    } else {
                        StringBuilder sdkVersionBuilder = new StringBuilder();
                        sdkVersionBuilder.append(strings[0]).append(".").append(strings[1]).append(".")
                                .append(strings[2]);
                        String revisionVersion = strings[3];
                        String sdkVersion = sdkVersionBuilder.toString();
                        boolean isValid = ("4.5.0".equals(sdkVersion)) && (TextUtils.isDigitsOnly(revisionVersion));
                        validFlag = isValid ? 1 : 0;
                    }
                } else {
                    validFlag = 0;
                }
                if (validFlag == 0) {
                    errorTips = "assets/dorrevik_sdk_ver文件配置错误";
                }
            } catch (IOException e) {
                e.printStackTrace();
                validFlag = 0;
                errorTips = "assets/dorrevik_sdk_ver文件缺失或配置错误";
            }
            // A bad or missing version asset shows a dialog that neither back nor outside taps
            // dismiss, and no init request is sent.
            if (validFlag == 0) {
                MessageDialog dialog = new MessageDialog(this.activity);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitleText("配置错误");
                dialog.setMessageText(errorTips);
                dialog.setOwnerActivity(activity);
                showDialog(dialog, cancelListener);
            } else {
                requestInitInfo();
            }

        // These run whether or not the version check passed, and right after requestInitInfo
        // returns rather than after its reply arrives.
        Util.cleanUserTO(appContext);
        TimeGuard.lastTime = 0L;
    }

    private void checkSdkVersion() {
            String errorTips = "";
            int validFlag = 1;
            // The version asset is closed when the block ends, read or not.
            try (InputStream is = appContext.getAssets().open("dorrevik_sdk_ver")) {
                Properties properties = new Properties();
                properties.load(is);
                String versionText = properties.getProperty("sdkversion");
                if (!TextUtils.isEmpty(versionText)) {
                    String[] strings = versionText.split("\\.");
                    if (strings == null || strings.length < 4) {
                        validFlag = 0;
                    } else {
                        StringBuilder sdkVersionBuilder = new StringBuilder();
                        sdkVersionBuilder.append(strings[0]).append(".").append(strings[1]).append(".")
                                .append(strings[2]);
                        String revisionVersion = strings[3];
                        String sdkVersion = sdkVersionBuilder.toString();
                        boolean isValid = ("4.5.0".equals(sdkVersion)) && (TextUtils.isDigitsOnly(revisionVersion));
                        validFlag = isValid ? 1 : 0;
                    }
                } else {
                    validFlag = 0;
                }
                if (validFlag == 0) {
                    errorTips = "assets/dorrevik_sdk_ver文件配置错误";
                }
            } catch (IOException e) {
                e.printStackTrace();
                validFlag = 0;
                errorTips = "assets/dorrevik_sdk_ver文件缺失或配置错误";
            }
            if (validFlag == 0) {
                MessageDialog dialog = new MessageDialog(this.activity);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitleText("配置错误");
                dialog.setMessageText(errorTips);
                dialog.setOwnerActivity(activity);
                showDialog(dialog, cancelListener);
            } else {
                requestInitInfo();
            }
    }
    
    final void requestInitInfo() {
        // Offline: no request is sent; a cancelable retry dialog appears instead. Its button, id
        // 10, dismisses it and calls this method again, which either sends the request or shows a
        // fresh retry dialog. Backing out goes through cancelListener and closes the game
        // activity.
        if (!Util.checkNet(appContext)) {
            MessageDialog dialog = new MessageDialog(this.activity);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitleText(appContext.getString(ResourceIds.Str.dcn_connect_no));
            dialog.setMessageText(appContext.getString(ResourceIds.Str.dcn_no_connect_hint));
            dialog.addButton(appContext.getString(ResourceIds.Str.dcn_connect_setting), 
                    10, new DialogInterface.OnClickListener() {
                
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialog.dismiss();
                    requestInitInfo();
                }
            });
            dialog.setOwnerActivity(activity);
            showDialog(dialog, cancelListener);
        } else {
            // 获取签名
            String sign = getSignatureMd5();
            // 获取包名
            String pkgName = appContext.getPackageName();
            // 获取版本号
            String ver = "";
            try {
                // If the package is not found, the version name stays empty and is still sent.
                ver = appContext.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_META_DATA).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String url = ApiUrls.buildInitV2Url(appContext, sign, pkgName, ver);
            InitInfoListener listener = new InitInfoListener(this);
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                
                @Override
                public void onErrorResponse(VolleyError e) {
                    new StringBuilder("getCommonInitInfoV45 onFailure isUseHttps = ").append(ApiUrls.useHttps);
                    // Loading is dismissed on any failure. ApiUrls test mode picks which error
                    // screen appears, and it appears only when the host is a SdkLoadActivity.
                    dismissLoading();
                    if (ApiUrls.isTestMode()) {
                        if (sdkLoadActivity != null) {
                            sdkLoadActivity.showTestModeError();
                        }
                    } else {
                        if (sdkLoadActivity != null) {
                            sdkLoadActivity.showInitError();
                        }
                    }
                }
            };
            JsonRequest<InitInfoTO> request = new JsonRequest<InitInfoTO>(Method.POST, url, listener, errorListener, null,
                InitInfoTO.class);
            // The reply arrives later through InitInfoListener; nothing here waits for it.
            RequestSender.send(appContext, request);
        }
    }

    /**
     * When the loaded library reports the same data version as the reply, the reply is stored at
     * once. An empty local version or any mismatch, e.g. local "3" against reply "4", first
     * reloads the library in InitInfoTask and stores the reply afterwards. initInfo must be
     * non-null whenever the local version is non-empty, since its data version is read.
     */
    private void applyInitInfo(InitInfoTO initInfo) {
        String oldVersion = DatabaseUtil.getVersion();
        if (!TextUtils.isEmpty(oldVersion) && oldVersion.equals(initInfo.getDbVersion())) {
            saveInitInfo(initInfo);
        } else {
            new InitInfoTask(this, initInfo).execute();
        }
    }

    /**
     * Shows the upgrade dialog only for a newer build that has a download address. Every other
     * path preloads the stored pictures instead, and showing the upgrade dialog skips that
     * preload.
     */
    private void showUpgradeDialog(InitInfoTO initInfo) {
        final UpgradeTO upgradeInfo = initInfo.getUpgrade();
        if (upgradeInfo == null) {
            preloadPictures();
            return;
        }
        int newVerCode = 0;
        try {
            // A missing or unparsable version code counts as 0, so it never beats an installed
            // code of 0 or more. Example: server "12" against installed 11 shows the dialog, while
            // "abc" or "11" does not.
            if (!TextUtils.isEmpty(upgradeInfo.getVersionCode())) {
                newVerCode = Integer.parseInt(upgradeInfo.getVersionCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int oldVerCode = 0;
        try {
           oldVerCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0)
                .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Equal codes, e.g. both 11, or an empty download URL are treated as already up to date.
        if (!(newVerCode > oldVerCode && !TextUtils.isEmpty(upgradeInfo.getDownloadUrl()))) {
            // version is latest, no need update
            preloadPictures();
            return;
        }
        
        // Adverts are read only after saveInitInfo has replaced them off the UI thread. The first
        // advert from getFirstAdv(32) fills the picture; with none, a bundled default image is
        // shown.
        AdvTO adv = DatabaseUtil.getInstance(appContext).getFirstAdv(32);
        
        PictureDialog dialog = new PictureDialog(activity);
	    dialog.setTitleText("游戏更新啦");
	    dialog.getMessageView().setVisibility(View.GONE);
	    if (adv == null) {
	        dialog.setImageResource(ResourceIds.Drawable2.dcn_upgrade_default_adv);
		} else {
			dialog.loadImage(adv.getPic(), ResourceIds.Drawable2.dcn_adv_placeholder);
		}

        // The picture is sized to the dimen width and 138 dp tall (140 minus 2), with 5 dp of
        // margin below.
        NetworkImageView imageView = dialog.getImageView();
        int w = (int) activity.getResources().getDimension(ResourceIds.Dimen.dcn_upgrade_image_width);
        int h = Util.dip2px(appContext, 140 - 2);
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(w ,h);
        lp.bottomMargin = Util.dip2px(activity, 5);
        imageView.setLayoutParams(lp);
        // adv may be null here; AdvClickListener then does nothing on tap.
        dialog.getImageView().setOnClickListener(new AdvClickListener(this, adv));
                
	    // Only the negative button is used, labelled for updating now. The positive one is
	    // INVISIBLE, so it is hidden but still takes its place in the layout.
	    dialog.getPositiveButton().setVisibility(View.INVISIBLE);
	    dialog.setNegativeButton("马上更新", new UpgradeClickListener(SdkInitHelper.this, upgradeInfo, imageView, dialog));
	    TextView hintText = dialog.getHintView();
	    hintText.setVisibility(View.VISIBLE);
	    
		// A size of 0 or less leaves an empty slot between version and description, e.g. "V2.1
		// notes" with two four-space gaps.
		String size = "";
		if (upgradeInfo.getFileSize() > 0) {
			size = Formatter.formatFileSize(appContext, upgradeInfo.getFileSize());
		}
		hintText.setText("V" + upgradeInfo.getVersionName() + "    " + size + "    " + upgradeInfo.getDescription());
		
        // Made non-cancelable only after showDialog, and with no cancel listener, so back cannot
        // close it.
        showDialog(dialog, null);
        dialog.setCancelable(false);
    }

    /**
     * Store initializing information to DB and SP.
     * 
     * @param initInfo
     */
    final void saveInitInfo(InitInfoTO initInfo) {
        // Only a non-null reply with code 2000 is stored. Anything else writes nothing, shows no
        // dialog and leaves loading as it is.
        if (initInfo != null) {
            if (initInfo.getCode() == 2000L) {
                dismissLoading();
                
                // Store some info to SP.
                Util.sharedPreferencesSave("dj_key_pkg_sig_valid", initInfo.getPkgSigValid(), appContext);
                Util.sharedPreferencesSave("dj_key_fqcy_msg", initInfo.getMsgFrequency(), appContext);
                Util.sharedPreferencesSave("dj_key_fqcy_ann", initInfo.getAnnFrequency(), appContext);
                Util.sharedPreferencesSave("dj_key_fqcy_url", initInfo.getUrlFrequency(), appContext);

                Util.sharedPreferencesSave("dj_key_username_min", initInfo.getUsernameMin(), appContext);
                Util.sharedPreferencesSave("dj_key_username_max", initInfo.getUsernameMax(), appContext);
                Util.sharedPreferencesSave("dj_key_password_min", initInfo.getPasswordMin(), appContext);
                Util.sharedPreferencesSave("dj_key_password_max", initInfo.getPasswordMax(), appContext);
                Util.sharedPreferencesSave("dj_key_allow_chinese", initInfo.getAllowChinese(), appContext);
                Util.sharedPreferencesSave("dj_key_need_certification", initInfo.getNeedCertification(), appContext);

                Util.sharedPreferencesSave("dj_key_netcheck_urls", initInfo.getNetcheckUrls(), appContext);
                Util.sharedPreferencesSave("dj_key_report_urls", initInfo.getReportUrls(), appContext);
                
                // Message types are saved as a serialized object, not as a plain preference.
                Util.saveObject(appContext, "dj_KEY_MSG_TYPES", initInfo.getMsgTypes());
                
                // The reply carries at most one announcement, which is wrapped in a one-item list;
                // a reply with none saves null as the announcement list.
                AnnouncementListTO wappers = null;
                if (initInfo.getAnnouncement() != null) {
                    wappers = new AnnouncementListTO();
                    AnnouncementWapperTO wapper = new AnnouncementWapperTO();
                    wapper.setAnnouncement(initInfo.getAnnouncement());
                    wappers.add(wapper);
                }
                Util.saveAnnouncement(appContext, wappers);

                // The reply's privilege update time decides whether loadVipPrivilege fetches the
                // privilege tables again.
                long lastUpdateTime = initInfo.getVipPrivilegeUpdateTime();
                loadVipPrivilege(lastUpdateTime);

                WidgetManager.update(appContext);

                String fakeImei = initInfo.getFakeImei();
                Util.sharedPreferencesSave("dj_key_fake_imei", fakeImei, appContext);
                ApiUrls.refreshDeviceInfo(appContext);

                // Pictures.
                BgImageTo bgImage = initInfo.getBgImage();
                // With no background-image block, null is saved under all five picture keys in
                // place of any earlier URLs.
                if (bgImage != null) {
                    Util.sharedPreferencesSave("dj_screen_pic_url", bgImage.getScreenPicUrl(), appContext);
                    Util.sharedPreferencesSave("dj_login_pic_url", bgImage.getLoginPicUrl(), appContext);
                    Util.sharedPreferencesSave("dj_float_title_pic_url", bgImage.getTitlePicUrl(), appContext);
                    Util.sharedPreferencesSave("dj_acount_title_pic_url", bgImage.getAccountTitlePicUrl(), appContext);
                    Util.sharedPreferencesSave("dj_account_content_pic_url", bgImage.getSquare9PicUrl(),
                        appContext);
                } else {
                    Util.sharedPreferencesSave("dj_screen_pic_url", null, appContext);
                    Util.sharedPreferencesSave("dj_login_pic_url", null, appContext);
                    Util.sharedPreferencesSave("dj_float_title_pic_url", null, appContext);
                    Util.sharedPreferencesSave("dj_acount_title_pic_url", null, appContext);
                    Util.sharedPreferencesSave("dj_account_content_pic_url", null, appContext);
                }

                // Third-party login and register options are replaced as a whole by the reply's
                // lists.
                DatabaseUtil.getInstance(appContext).replaceThirdLogins(initInfo.getThirdLogins());
                DatabaseUtil.getInstance(appContext).replaceThirdRegists(initInfo.getThirdRegists());

                // Store advs, then showing upgrade dialog.
                
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        // Adverts are written on a background thread. onPostExecute, on the UI
                        // thread, shows the upgrade dialog only after that write, because the
                        // dialog reads those adverts.
                        List<AdvTO> advs = initInfo.getAdvs();
                        DatabaseUtil.getInstance(appContext).replaceAdvs(advs);
                        return null;
                    }
                    
                    @Override
                    protected void onPostExecute(Void result) {
                        showUpgradeDialog(initInfo);
                    }
                }.execute();
                
                // Runs after 5 minutes.
				Handler handler = new Handler();
				// 300000 ms is the five minutes; the Handler is bound to the calling thread's
				// Looper.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						ActionHelper.sync(appContext, "", false, false);
					}
				}, 300000);
            }
        }
    }
    
    /**
     * Unloads any loaded library first. It then loads the given path only when that path is
     * non-empty and exists on disk, and otherwise the default libdcn_dynamic.so in the app's
     * native library folder. Returns DatabaseUtil.load's result, which every caller here ignores.
     */
    private boolean loadNativeLib(String specifiedDynamicLibPath) {
        DatabaseUtil.unload();
        boolean useSpecified = !TextUtils.isEmpty(specifiedDynamicLibPath) && isFileExists(specifiedDynamicLibPath);
        if (!useSpecified) {
            String nativeLibraryDir;
            // Before Gingerbread there is no nativeLibraryDir field, so the lib folder beside the
            // files folder is used, created if absent.
            if (Util.hasGingerbread()) {
                nativeLibraryDir = appContext.getApplicationInfo().nativeLibraryDir;
            } else {
                File libDir = new File(appContext.getFilesDir().getParentFile(), "lib");
                if (!libDir.exists()) {
                    libDir.mkdirs();
                }
                nativeLibraryDir = libDir.getAbsolutePath();
            }
            String dynamicLibPath = new File(nativeLibraryDir, "libdcn_dynamic.so").getAbsolutePath();
            return DatabaseUtil.load(dynamicLibPath);
        }
        return DatabaseUtil.load(specifiedDynamicLibPath);
    }
    
    private static boolean isFileExists(String fileName) {
        // Also false for null or empty names, not only for missing files.
        return !TextUtils.isEmpty(fileName) && new File(fileName).exists();
    }

    /**
     * Re-fetches when the stored update time is older than the reply's; e.g. nothing stored reads
     * as 0, so a reply time of 1000 forces a request. With an equal or newer stored time, it
     * re-fetches only if either cached list is missing; equal times with both lists cached send
     * nothing.
     */
    private void loadVipPrivilege(long lastUpdateTime) {
        boolean forceRequest = false;
        long last = Util.getFromSharedPreferences("dj_key_vip_privilege_last_update_time", appContext,
            0L);
        if (last < lastUpdateTime) {
            forceRequest = true;
        } else {
            Type type = new VipPrivilegeTypeToken(this).getType();
            List<?> vipPrivileges = (List<?>) Util.getObject(appContext,
                "dj_key_vip_privilege_info", type);
            List<?> svipPrivileges = (List<?>) Util.getObject(appContext,
                "dj_key_svip_privilege_info", type);
            if (vipPrivileges == null || svipPrivileges == null) {
                forceRequest = true;
            }
        }
        // 没有缓存VIP特权信息, 则重新请求
        if (forceRequest) {
            String url = ApiUrls.buildPrivilegeInfoUrl(appContext);
            // The reply's update time travels with the success listener and is saved only after a
            // successful reply, so the stored time never runs ahead of the cached tables.
            JsonRequest<InitVipPrivilegeTO> request = new JsonRequest<InitVipPrivilegeTO>(Method.POST,
                url, new VipPrivilegeSuccessListener(this, lastUpdateTime), new VipPrivilegeErrorListener(this),
                null, InitVipPrivilegeTO.class);
            RequestSender.send(appContext, request);
        }
    }

    /**
     * Collects the non-empty picture URLs that saveInitInfo stored, in a fixed order, and hands
     * them to ImageLoader in one call; an empty list is passed too.
     */
    private void preloadPictures() {
        ImageLoader imageLoader = new ImageLoader(appContext);
        String backgroundUrl = Util.getFromSharedPreferences("dj_screen_pic_url", appContext, null);
        String welcomeUrl = Util.getFromSharedPreferences("dj_login_pic_url", appContext, null);
        String floatTitleUrl = Util.getFromSharedPreferences("dj_float_title_pic_url",
            appContext, null);
        String gameTitleUrl = Util.getFromSharedPreferences("dj_acount_title_pic_url", appContext,
            null);
        String gameContentUrl = Util.getFromSharedPreferences("dj_account_content_pic_url",
            appContext, null);
        ArrayList<String> imageList = new ArrayList<String>();
        if (!TextUtils.isEmpty(backgroundUrl)) {
            imageList.add(backgroundUrl);
        }
        if (!TextUtils.isEmpty(welcomeUrl)) {
            imageList.add(welcomeUrl);
        }
        if (!TextUtils.isEmpty(floatTitleUrl)) {
            imageList.add(floatTitleUrl);
        }
        if (!TextUtils.isEmpty(gameTitleUrl)) {
            imageList.add(gameTitleUrl);
        }
        if (!TextUtils.isEmpty(gameContentUrl)) {
            imageList.add(gameContentUrl);
        }
        imageLoader.load(imageList, new PreloadCallback(this));
    }

    private void preloadBgImages() {
        ImageLoader imageLoader = new ImageLoader(appContext);
        String backgroundUrl = Util.getFromSharedPreferences("dj_screen_pic_url", appContext, null);
        String welcomeUrl = Util.getFromSharedPreferences("dj_login_pic_url", appContext, null);
        String floatTitleUrl = Util.getFromSharedPreferences("dj_float_title_pic_url",
            appContext, null);
        String gameTitleUrl = Util.getFromSharedPreferences("dj_acount_title_pic_url", appContext,
            null);
        String gameContentUrl = Util.getFromSharedPreferences("dj_account_content_pic_url",
            appContext, null);
        ArrayList<String> imageList = new ArrayList<String>();
        if (!TextUtils.isEmpty(backgroundUrl)) {
            imageList.add(backgroundUrl);
        }
        if (!TextUtils.isEmpty(welcomeUrl)) {
            imageList.add(welcomeUrl);
        }
        if (!TextUtils.isEmpty(floatTitleUrl)) {
            imageList.add(floatTitleUrl);
        }
        if (!TextUtils.isEmpty(gameTitleUrl)) {
            imageList.add(gameTitleUrl);
        }
        if (!TextUtils.isEmpty(gameContentUrl)) {
            imageList.add(gameContentUrl);
        }
        imageLoader.load(imageList, new PreloadCallback(this));
    }

    private static void notifyInitComplete() {
        // Reads the listener from CallbackHolder at call time, so nothing is called when none is
        // registered.
        if (CallbackHolder.initListener != null) {
            CallbackHolder.initListener.onInitComplete();
        }
    }
    
    /**
     * get MD5 signature.
     * 
     * @return MD5 signature string
     */
    private String getSignatureMd5() {
        try {
            // Hashes only the first signing certificate. Any failure is printed and null is
            // returned, and requestInitInfo passes that on as it is.
            Signature sign = appContext.getPackageManager()
                            .getPackageInfo(appContext.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(sign.toByteArray());
            byte[] messageDigest = md5.digest();
            StringBuilder md5Result = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++) {
                // ORing with 0x100 forces three hex digits and the last two are kept, so leading
                // zeros survive. Example: 0x0A gives "10a" then "0a", and -1 gives "1ff" then
                // "ff". The result is 32 lowercase hex characters.
                md5Result.append(Integer.toHexString((messageDigest[i] & 0xff) | 0x100).substring(1, 3));
            }
            return md5Result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String toHexString(byte[] b) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            builder.append(Integer.toHexString((b[i] & 0xff) | 0x100).substring(1, 3));
        }
        return builder.toString();
    }

    /**
     * Hears the init reply: stores it, then tells the init listener.
     */
    static final class InitInfoListener implements Response.Listener<InitInfoTO> {
        private final SdkInitHelper helper;

        InitInfoListener(SdkInitHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onResponse(InitInfoTO response) {
            // notifyInitComplete runs as soon as applyInitInfo returns. On the reload path the
            // reply is stored later, when InitInfoTask finishes, and a reply whose code is not
            // 2000 still reports completion.
            helper.applyInitInfo(response);
            notifyInitComplete();
        }
    }

    /**
     * The reply's data version differs from the loaded library's: the library is loaded again off
     * the UI thread, then the reply is stored.
     */
    static final class InitInfoTask extends AsyncTask<Void, Void, Void> {
        private final SdkInitHelper helper;
        private final InitInfoTO initInfo;

        InitInfoTask(SdkInitHelper helper, InitInfoTO initInfo) {
            this.helper = helper;
            this.initInfo = initInfo;
        }

        @Override
        protected Void doInBackground(Void... params) {
            helper.loadNativeLib(null);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Storing runs whatever the reload returned, and the data versions are not compared
            // again.
            helper.saveInitInfo(initInfo);
        }
    }

    /**
     * The type of the cached privilege tables, as VipFragment reads them.
     */
    static final class VipPrivilegeTypeToken extends TypeToken<List<VipDetailTO>> {
        /**
         * The subclass fixes List<VipDetailTO> as its generic superclass, which is where Gson's
         * TypeToken reads the type from; it takes nothing from the helper.
         */
        VipPrivilegeTypeToken(SdkInitHelper helper) {
        }
    }

    /**
     * Caches the VIP and SVIP privilege tables with the update time they belong to.
     */
    static final class VipPrivilegeSuccessListener implements Response.Listener<InitVipPrivilegeTO> {
        private final SdkInitHelper helper;
        private final long lastUpdateTime;

        VipPrivilegeSuccessListener(SdkInitHelper helper, long lastUpdateTime) {
            this.helper = helper;
            this.lastUpdateTime = lastUpdateTime;
        }

        @Override
        public void onResponse(InitVipPrivilegeTO response) {
            // A null or unsuccessful reply saves nothing. The stored update time stays old, so the
            // next loadVipPrivilege requests again.
            if (response != null && response.isSuccess()) {
                Util.saveObject(helper.appContext, "dj_key_vip_privilege_info", response.getVipPrivilege());
                Util.saveObject(helper.appContext, "dj_key_svip_privilege_info", response.getSvipPrivilege());
                Util.sharedPreferencesSave("dj_key_vip_privilege_last_update_time", lastUpdateTime,
                    helper.appContext);
            }
        }
    }

    /**
     * A failed privilege request leaves the cache as it is; the next init asks again.
     */
    static final class VipPrivilegeErrorListener implements Response.ErrorListener {
        VipPrivilegeErrorListener(SdkInitHelper helper) {
        }

        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }

    /**
     * Preloading only fills the image cache; a picture that fails is fetched again where it shows.
     */
    static final class PreloadCallback implements ImageLoader.Callback {
        PreloadCallback(SdkInitHelper helper) {
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
        }

        @Override
        public void onFailure(Exception exception) {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * The upgrade dialog's advert: its app link, else its page. The default picture (no advert)
     * opens nothing.
     */
    static final class AdvClickListener implements View.OnClickListener {
        private final SdkInitHelper helper;
        private final AdvTO adv;

        AdvClickListener(SdkInitHelper helper, AdvTO adv) {
            this.helper = helper;
            this.adv = adv;
        }

        @Override
        public void onClick(View v) {
            if (adv != null && !ActionHelper.openScheme(helper.activity, adv.getSchemeUrl())) {
                ActionHelper.openUrl(helper.activity, adv.getUrl());
            }
        }
    }

    /**
     * "马上更新" hands the new version's download address to the app that opens it; the dialog stays,
     * since the upgrade is required.
     */
    static final class UpgradeClickListener implements View.OnClickListener {
        private final SdkInitHelper helper;
        private final UpgradeTO upgradeInfo;

        UpgradeClickListener(SdkInitHelper helper, UpgradeTO upgradeInfo, NetworkImageView imageView,
                PictureDialog dialog) {
            // Only the helper and the upgrade info are kept; the image view and dialog arguments
            // are not stored.
            this.helper = helper;
            this.upgradeInfo = upgradeInfo;
        }

        @Override
        public void onClick(View v) {
            ActionHelper.openUrl(helper.activity, upgradeInfo.getDownloadUrl());
        }
    }
}
