/*
 * Shows a login page with third-party login icons, a register link and a forgot-password link,
 * driven by login and register options stored in the database. initViews binds the views and click
 * listener, then updateIcons loads an image for each supported login type and hides icons with no
 * supported entry, and the register link is hidden when hasRegistOptions finds no usable option. A
 * click reports an event code and then switches the host to another page, starts a login, opens
 * the type-4 link in SdkActivity, or opens the password page. switchMode toggles the first two
 * icons and reapplies the icon rules.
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
import com.dorrevik.fragment.DrogueMenuFragment;
import com.dorrevik.fragment.GameFragment;
import com.dorrevik.util.EventReporter;
import com.dorrevik.util.ImageLoader;
import com.dorrevik.util.ResourceIds.Drawable2;
import com.dorrevik.util.ResourceIds.Id;
import com.dorrevik.util.ResourceIds.Strings;
import com.dorrevik.util.ResourceIds.Style;
import com.dorrevik.util.Util;

import java.util.List;

/**
 * 第三方登录
 */
public final class ThirdLoginFragment extends BasePage implements View.OnClickListener {
    
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_REGIST = 3;
    
    public static final int MODE_LOGIN = 0;
    
    private NetworkImageView iconFirst;
    private NetworkImageView iconSecond;
    private NetworkImageView iconThird;
    private NetworkImageView iconLink;
    
    /**
     * {@link #iconLink}的跳转链接 
     */
    private String linkUrl;
    
    private List<ThirdLoginTO> thirdLoginList;
    
    private TextView registerText;
    
    private TextView forgotPasswordText;
    
    public ThirdLoginFragment(GameFragment gameFragment, View view) {
        super(gameFragment, view);
    }
    
    @Override
    protected void initViews() {
        // The list is read once here; updateIcons relies on it being set, so initViews must run
        // before switchMode.
        thirdLoginList = DatabaseUtil.getInstance(context).getThirdLogins();
        
        iconFirst = (NetworkImageView) view.findViewById(Id.iconFirst);
        iconFirst.setOnClickListener(this);
        iconSecond = (NetworkImageView) view.findViewById(Id.iconSecond);
        iconSecond.setOnClickListener(this);
        iconLink = (NetworkImageView) view.findViewById(Id.iconLink);
        iconLink.setOnClickListener(this);
        iconThird = (NetworkImageView) view.findViewById(Id.iconThird);
        iconThird.setOnClickListener(this);
        
        registerText = (TextView) view.findViewById(Id.registerText);
        registerText.setOnClickListener(this);
        forgotPasswordText = (TextView) view.findViewById(Id.forgotPasswordText);
        forgotPasswordText.setOnClickListener(this);
        
        updateIcons();
        
        //没有注册方式，或只有一种类型为1的注册方式时，隐藏注册入口
        List<ThirdRegistTO> regists = DatabaseUtil.getInstance(context).getThirdRegists();
        boolean shouldRegister = hasRegistOptions(regists);
        if (!shouldRegister) {
            registerText.setVisibility(View.GONE);
        }
    }
    
    /**
     * Returns false for null or empty; with one option, true unless its type is 1; with two or
     * more, true. A single type-2 option, for example, keeps the register link.
     */
    private static boolean hasRegistOptions(List<ThirdRegistTO> options) {
        if (options == null || options.size() == 0) {
            return false;
        } else if (options.size() == 1) {
            return 1 != options.get(0).getRegistType();
        } else {
            return true;
        }
    }
    
    /**
     * An entry counts only when its support is 1; a later entry of the same login type overwrites
     * the earlier icon and link. Type 1 loads iconSecond but sets no flag, so that icon is never
     * hidden here.
     */
    private void updateIcons() {
        boolean firstVisible = false;
        boolean thirdVisible = false;
        boolean linkVisible = false;
        for (int i = 0; i < thirdLoginList.size(); i ++) {
            if (1 == thirdLoginList.get(i).getLoginType() && thirdLoginList.get(i).getSupport() == 1) {
                ImageLoader.load(context, iconSecond, thirdLoginList
                        .get(i).getPic(), Drawable2.iconSecondDefault, false);
            } else if (2 == thirdLoginList.get(i).getLoginType() && thirdLoginList.get(i).getSupport() == 1) {
                ImageLoader.load(context, iconFirst, thirdLoginList
                        .get(i).getPic(), Drawable2.iconFirstDefault, false);
                firstVisible = true;
            } else if (3 == thirdLoginList.get(i).getLoginType() && thirdLoginList.get(i).getSupport() == 1) {
                ImageLoader.load(context, iconThird, thirdLoginList
                        .get(i).getPic(), Drawable2.iconThirdDefault, false);
                thirdVisible = true;
            } else if (4 == thirdLoginList.get(i).getLoginType() && thirdLoginList.get(i).getSupport() == 1) {
                ImageLoader.load(context, iconLink, thirdLoginList
                        .get(i).getPic(), Drawable2.iconLinkDefault, false);
                linkUrl = ApiUrls.buildWebUrl(thirdLoginList.get(i).getUrl());
                linkVisible = true;
            }
        }
        
        // Icons are only hidden here, never made visible, so a hidden icon stays hidden unless
        // switchMode shows it first.
        if (!firstVisible) {
            iconFirst.setVisibility(View.GONE);
        }
        if (!thirdVisible) {
            iconThird.setVisibility(View.GONE);
        }
        if (!linkVisible) {
            iconLink.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
    	// Each branch first reports its own event code, then acts; ids that match none of the
    	// branches do nothing.
    	int id = v.getId();
    	if (id == Id.registerText) {
    	    EventReporter.report(context, "C005");
    		host.switchPage(host.phonePage);
    	} else if (id == Id.iconThird) {
    	    EventReporter.report(context, "C002");
    		// The third icon starts login directly through the host's page object instead of
    		// switching pages.
    		host.qqLoginPage.login();
    	} else if (id == Id.iconLink) {
    	    EventReporter.report(context, "C003");
    		openLinkActivity();
    	} else if (id == Id.iconFirst) {
    		EventReporter.report(context, "C004");
    		host.switchPage(host.quickLoginPage);
    	} else if (id == Id.iconSecond) {
    	    EventReporter.report(context, "C001");
    		host.switchPage(host.accountPage);
    	} else if (id == Id.forgotPasswordText) {
    	    EventReporter.report(context, "C007");
            String title = context.getResources().getString(Strings.dj_findpassword);
    	    // Opens a fixed web page, titled with the localized find-password string.
    	    DrogueMenuFragment.openWebPage(context, "https://oauth.vendor.example/auth/goFindPwdWay.html?display=wap", title);
    	}
    }
    
    private void openLinkActivity() {
		// Nothing happens when the device is offline or no supported type-4 entry supplied a link.
		if (Util.checkNet(host.getActivity()) && !TextUtils.isEmpty(linkUrl)) {
			Intent intent = new Intent(host.getActivity(), SdkActivity.class);
			intent.putExtra("KEY_LINK", linkUrl);
			intent.putExtra("KEY_POSITION", SdkActivity.POSITION_LINK);
			intent.putExtra("KEY_THEME", Style.sdk_theme);

			// Started from the host with request code 1003, so the host receives the result.
			host.startActivityForResult(intent, 1003);
		}
	}

    /**
     * Only MODE_REGIST and MODE_LOGIN change visibility; any other value, including MODE_ONE and
     * MODE_TWO, just reapplies updateIcons. Because updateIcons runs last, an iconFirst shown for
     * MODE_LOGIN is hidden again when no supported type-2 entry exists.
     */
    public void switchMode(int mode) {
        switch (mode) {
        case MODE_REGIST:
            iconSecond.setVisibility(View.VISIBLE);
            iconFirst.setVisibility(View.INVISIBLE);
            break;
        case MODE_LOGIN:
            iconSecond.setVisibility(View.INVISIBLE);
            iconFirst.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
        updateIcons();
    }
}
