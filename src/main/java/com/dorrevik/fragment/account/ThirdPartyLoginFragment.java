/*
 * Shows a page of alternative registration and login icons and sends each tap to another host
 * page, the QQ login flow or an in-app web link. On init it loads the stored register and login
 * entries from the local database. updateIcons loads each supported entry's picture into its icon
 * and hides qqIcon, registIcon3, loginIcon3 and loginLinkIcon when no supported entry exists for
 * them. setLayoutMode sets a fixed visibility for registIcon1, registIcon3 and qqIcon, then reruns
 * updateIcons, which can hide again an icon the mode showed. Each tap is reported with an event
 * code before its action runs.
 */
package com.dorrevik.fragment.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrevik.activity.SdkActivity;
import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.to.ThirdLoginTO;
import com.dorrevik.data.to.ThirdRegistTO;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.GameFragment;
import com.dorrevik.util.EventReporter;
import com.dorrevik.util.ImageLoader;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

import java.util.List;

public final class ThirdPartyLoginFragment extends BasePage implements View.OnClickListener {
    /**
     * Layout modes for setLayoutMode; any other value leaves visibility as it is but still
     * refreshes the icons.
     */
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;

    private NetworkImageView qqIcon;
    private NetworkImageView registIcon1;
    private NetworkImageView registIcon3;
    private NetworkImageView loginIcon3;
    private NetworkImageView loginLinkIcon;
    /**
     * Set by updateIcons from a supported type-4 login entry; while it is empty, openLink does
     * nothing.
     */
    private String linkUrl;// 平台配置登陆链接
    /**
     * Read once in initViews; updateIcons reuses these lists without reloading them.
     */
    private List<ThirdRegistTO> registList;
    private List<ThirdLoginTO> loginList;
    private TextView titleText;

    public ThirdPartyLoginFragment(GameFragment gameFragment, View rootView) {
        super(gameFragment, rootView);
    }

    @Override
    protected void initViews() {
        // Both lists must be loaded before updateIcons runs at the end of this method.
        registList = DatabaseUtil.getInstance(context).getThirdRegists();
        loginList = DatabaseUtil.getInstance(context).getThirdLogins();
        qqIcon = (NetworkImageView) view.findViewById(ResourceIds.Id.qqIcon);
        qqIcon.setOnClickListener(this);
        registIcon1 = (NetworkImageView) view.findViewById(ResourceIds.Id.registIcon1);
        registIcon1.setOnClickListener(this);
        registIcon3 = (NetworkImageView) view.findViewById(ResourceIds.Id.registIcon3);
        registIcon3.setOnClickListener(this);
        titleText = (TextView) view.findViewById(ResourceIds.Id.titleText);
        titleText.setOnClickListener(this);
        loginIcon3 = (NetworkImageView) view.findViewById(ResourceIds.Id.loginIcon3);
        loginIcon3.setOnClickListener(this);
        loginLinkIcon = (NetworkImageView) view.findViewById(ResourceIds.Id.loginLinkIcon);
        loginLinkIcon.setOnClickListener(this);
        updateIcons();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Views not listed here are ignored.
        if ( id == ResourceIds.Id.registIcon1) {
            EventReporter.report(context, "C009");
            host.switchPage(host.quickLoginPage);
        } else if (id == ResourceIds.Id.registIcon3) {
            EventReporter.report(context, "D001");
            host.switchPage(host.phonePage);
        } else if (id == ResourceIds.Id.qqIcon) {
            EventReporter.report(context, "C008");
            // The qqIcon tap opens the password page; the QQ login itself starts from loginIcon3.
            host.switchPage(host.passwordPage);
        } else if (id == ResourceIds.Id.titleText) {
            EventReporter.report(context, "D003");
            host.switchPage(host.accountPage);
        } else if (id == ResourceIds.Id.loginIcon3) {
            EventReporter.report(context, "C002");
            // Starts the QQ login flow directly instead of switching pages.
            host.qqLoginPage.login();
        } else if (id == ResourceIds.Id.loginLinkIcon) {
            EventReporter.report(context, "C003");
            openLink();
        }
    }

    /**
     * 处理第三方登陆平台访问
     */
    private void openLink() {
        // Does nothing when there is no network or when no link entry set linkUrl.
        if (Util.checkNet(host.getActivity()) && !TextUtils.isEmpty(linkUrl)) {
            Intent intent = new Intent(host.getActivity(), SdkActivity.class);
            intent.putExtra("KEY_LINK", linkUrl);
            intent.putExtra("KEY_POSITION", SdkActivity.POSITION_LINK);
            intent.putExtra("KEY_THEME", ResourceIds.Style.sdk_theme);
            // Opens the link inside SdkActivity; 1003 is the request code the host gets back with
            // the result.
            host.startActivityForResult(intent, 1003);
        }
    }

    /**
     * 根据数据库结果，更新平台图标
     */
    private void updateIcons() {
        // These flags record whether a supported entry was found; registIcon1 has no flag, so it
        // is never hidden here.
        boolean isRegistIcon3Visible = false;
        boolean isQq = false;
        for (int i = 0; i < registList.size(); i++) {
            // A register entry with support 1 fills registIcon1 for type 1, qqIcon for type 2 and
            // registIcon3 for type 3; entries with any other support value are skipped. Duplicates
            // of a type load into the same view again.
            if (1 == registList.get(i).getRegistType() && registList.get(i).getSupport() == 1) {
                ImageLoader.load(context, registIcon1, registList.get(i).getPic(),
                        ResourceIds.Drawable2.registIcon1Default, false);
            } else if (2 == registList.get(i).getRegistType() && registList.get(i).getSupport() == 1) {
                isQq = true;
                ImageLoader.load(context, qqIcon, registList.get(i).getPic(),
                        ResourceIds.Drawable2.qqIconDefault, false);
            } else if (3 == registList.get(i).getRegistType() && registList.get(i).getSupport() == 1) {
                isRegistIcon3Visible = true;
                ImageLoader.load(context, registIcon3, registList.get(i).getPic(),
                        ResourceIds.Drawable2.registIcon3Default, false);
            }
        }
        // This method only hides icons and never shows them, so an icon keeps the visibility a
        // mode gave it unless no entry supports it.
        if (!isQq) {
            qqIcon.setVisibility(View.GONE);
        }
        if (!isRegistIcon3Visible) {
            registIcon3.setVisibility(View.GONE);
        }
        boolean isLoginIcon3Visible = false;
        boolean isLoginLinkVisible = false;
        // A supported type-3 login entry fills loginIcon3, and a type-4 entry fills loginLinkIcon
        // and sets linkUrl; with several type-4 entries, the last one's URL wins.
        for (int i = 0; i < loginList.size(); i++) {
            if (3 == loginList.get(i).getLoginType() && loginList.get(i).getSupport() == 1) {
                isLoginIcon3Visible = true;
                ImageLoader.load(context, loginIcon3, loginList.get(i).getPic(),
                        ResourceIds.Drawable2.loginIcon3Default, false);

            } else if (4 == loginList.get(i).getLoginType() && loginList.get(i).getSupport() == 1) {
                isLoginLinkVisible = true;
                ImageLoader.load(context, loginLinkIcon, loginList.get(i).getPic(),
                        ResourceIds.Drawable2.loginLinkIconDefault, false);

                linkUrl = ApiUrls.buildWebUrl(loginList.get(i).getUrl());
            }
        }
        if (!isLoginIcon3Visible) {
            loginIcon3.setVisibility(View.GONE);
        }
        if (!isLoginLinkVisible) {
            loginLinkIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 按模式设置注册图标的显示
     */
    public void setLayoutMode(int mode) {
        // For example, MODE_1 shows registIcon1 and qqIcon and hides registIcon3; updateIcons then
        // still hides qqIcon if no supported type-2 entry exists.
        switch (mode) {
            case MODE_0: {
                registIcon1.setVisibility(View.GONE);
                registIcon3.setVisibility(View.VISIBLE);
                qqIcon.setVisibility(View.VISIBLE);
                break;
            }
            case MODE_1: {
                registIcon1.setVisibility(View.VISIBLE);
                registIcon3.setVisibility(View.GONE);
                qqIcon.setVisibility(View.VISIBLE);
                break;
            }
            case MODE_2: {
                registIcon1.setVisibility(View.VISIBLE);
                registIcon3.setVisibility(View.VISIBLE);
                qqIcon.setVisibility(View.GONE);
                break;
            }
            default: {
                break;
            }
        }
        // Runs after the mode is applied, so database support can override the mode's visibility.
        updateIcons();// 显示第三方平台图标
    }

}
