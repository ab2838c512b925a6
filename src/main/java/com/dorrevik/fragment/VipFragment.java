/*
 * Drives the membership level panel. It reads the member's cached level info and a per-level
 * privilege table, requests both from the server when either is missing, and draws a centered
 * panel where arrows step through levels 0 to maxLevel. Each step runs selectLevel, which records
 * currentLevel and redraws the three level icons through updateLevelIcons. showLevel then fills
 * the status badge, progress bar and upgrade hint, and through showPrivileges a pager of
 * privileges three to a page. The fields vipInfo, vipDetails, currentLevel and privileges carry
 * state between these calls, and isVip() picks the vip or svip variant of every drawable, label,
 * key and report code. While started, the panel also lists message center categories and redraws
 * them on each message broadcast.
 */
package com.dorrevik.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestSender;
import com.dorrevik.data.to.CenterMessageTO;
import com.dorrevik.data.to.DrogueMenuTo;
import com.dorrevik.data.to.InitVipPrivilegeTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.data.to.VipDetailTO;
import com.dorrevik.data.to.VipInfoTO;
import com.dorrevik.data.to.VipPrivilegeTO;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.account.MessageHelper;
import com.dorrevik.fragment.account.MessageObserver;
import com.dorrevik.util.EventReporter;
import com.dorrevik.util.ImageLoader;
import com.dorrevik.util.ResourceHelper;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.UserKeys;
import com.dorrevik.util.Util;
import com.dorrevik.widget.ArrowButton;
import com.dorrevik.widget.IndexView;
import com.dorrevik.widget.LineSelectView;
import com.dorrevik.widget.vollyextend.CircleRoundImageView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the panel as a BaseFragment; the back key and the close clicks finish the host activity
 * rather than removing just the fragment.
 */
public class VipFragment extends BaseFragment {
    /**
     * Prefix of the per-user cache key for the member's level info; the user's key from UserKeys
     * is appended to it.
     */
    public static final String PREF_VIP_BASE_INFO = "dj_PREF_VIP_BASE_INFO";
    /**
     * Panel size in dp; the layout code converts both with Util.dip2px and positions the panel
     * from them.
     */
    public static final int PANEL_WIDTH_DP = 260;
    public static final int PANEL_HEIGHT_DP = 320;

    /**
     * Reads the level info cached for this user under the prefixed key; onCreateView uses a null
     * result to decide that fresh data must be requested.
     */
    public static VipInfoTO getCachedVipInfo(Context context, UserTO user) {
        String key = PREF_VIP_BASE_INFO + UserKeys.getKey(user);
        return (VipInfoTO) Util.getObject(context, key, new TypeToken<VipInfoTO>(){}.getType());
    }

    /**
     * Stores vipInfo under the same per-user key getCachedVipInfo reads. A null vipInfo, or one
     * whose message is empty or anything other than "登录已失效", is passed to Util.saveObject; only
     * that exact message leaves the stored value as it was.
     */
    public static void cacheVipInfo(Context context, UserTO user, VipInfoTO vipInfo) {
    	if(vipInfo == null || TextUtils.isEmpty(vipInfo.getMessage()) || !vipInfo.getMessage().equals("登录已失效")) {
    		String key = PREF_VIP_BASE_INFO + UserKeys.getKey(user);
            Util.saveObject(context, key, vipInfo);
    	}
    }

    /**
     * 权限面板根视图
     */
    private ViewGroup rootView;
    private RelativeLayout panelLayout;
    /**
     * The member's own level, points and next-level threshold; replaced by a fresh VipInfoTO at
     * level 0 when nothing is cached, and by the server's copy when a response brings one.
     */
    private VipInfoTO vipInfo;
    /**
     * Signed-in user from Util.getUserTO; isVip() and the detail-area click read its vip type.
     */
    UserTO user;
    /**
     * 界面元素：关闭按钮
     */
    private Button closeButton;

    /**
     * 界面元素：前一级图标
     */
    private ImageView prevLevelIcon;

    /**
     * 界面元素：当前级别图标
     */
    private ImageView currentLevelIcon;

    /**
     * 界面元素：后一级图标
     */
    private ImageView nextLevelIcon;

    /**
     * 界面元素：检查等级权限切换箭头
     */
    private ImageView prevArrow, nextArrow;

    /**
     * 界面元素：升级背景、包括进度条
     */
    private View levelStatusView;
    private View upgradeBackground;
    private View privilegeDetailView;
    private ProgressBar progressBar;
    private TextView currentExpText, targetExpText;
    TextView upgradeHintText;
    private Button upgradeButton;
    private ViewPager privilegePager;
    private IndexView pageIndex;

    /**
     * Bound to the main looper in onCreateView so response callbacks can post their redraws to the
     * UI thread.
     */
    private Handler mainHandler = null;
    /**
     * 当前正在查看的等级
     */
    int currentLevel = 0;
    /**
     * 最大等级
     */
    private int maxLevel=8;
    /**
     * Pixel width of the panel; set only in the landscape and portrait branches of the layout
     * code, so any other orientation value keeps the previous width, 0 at first.
     */
    private int panelWidth;
    
    /**
     * Privileges of the level being viewed, chosen in showLevel; showPrivileges pages them and the
     * bind methods read them by index, so this must be set before showPrivileges runs.
     */
    private List<VipPrivilegeTO> privileges;
    private DrogueMenuTo menu;
	/**
	 * Per-level table, each entry giving a grade, the least point for that grade and its privilege
	 * list; null until read from cache or a response, which keeps showLevel on the empty view.
	 */
	List<VipDetailTO> vipDetails;
    /**
     * Registered in onStart and unregistered in onStop, so message broadcasts redraw the category
     * list only while the fragment is started.
     */
    private final MessageObserver messageObserver = new MessageObserver();

    /**
     * Builds the panel view once and returns the same rootView on later calls, so the click
     * handlers and layout set here last for the fragment's lifetime; only maxLevel, the cached
     * data, the request and currentLevel are redone on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainHandler = new Handler(getHostContext().getMainLooper());
        user = Util.getUserTO(getHostContext());
        // isVip() being true caps the viewable levels at 6, otherwise at 8. selectLevel,
        // updateLevelIcons, loadLevelIcon and the upgrade hint all use this bound.
        if (isVip()) {
            maxLevel = 6;
        } else {
            maxLevel = 8;
        }
        // The fragment must be created with arguments holding a "menu" parcelable, as
        // getArguments() is dereferenced directly.
        menu = getArguments().getParcelable("menu");
        // vipInfo may be null here; the request below and the fallback further down both depend on
        // that.
        vipInfo = getCachedVipInfo(hostActivity, user);

        // TypeToken captures the generic List<VipDetailTO> type, which a plain class literal
        // cannot express, for Util.getObject.
        Type type = new TypeToken<List<VipDetailTO>>(){}.getType();
        // The privilege table comes from the "dj_key_svip_privilege_info" key when isVip() is
        // false, and from "dj_key_vip_privilege_info" when it is true. Every svip/vip drawable and
        // label below follows the same choice.
        if (!isVip()) {
            vipDetails = (List<VipDetailTO>) Util.getObject(getHostContext(), "dj_key_svip_privilege_info", type);
        } else {
            vipDetails = (List<VipDetailTO>) Util.getObject(getHostContext(), "dj_key_vip_privilege_info", type);
        }

        // With no cached table, the view is built with vipDetails null and shows the empty view.
        // The response later fills vipDetails and redraws through selectLevel. With no cached
        // vipInfo the request is sent too, as its response carries the member's vipInfo.
        if (vipDetails == null || vipInfo == null) {
            // The listeners run when the response arrives; the view code below does not wait for
            // them and draws from whatever is cached.
            String url = ApiUrls.buildPrivilegeInfoUrl(hostActivity);
            JsonRequest request = new JsonRequest<InitVipPrivilegeTO>(Method.POST, url,
                    new Response.Listener<InitVipPrivilegeTO>() {
                        public final void onResponse(InitVipPrivilegeTO response) {
                            if (response.isSuccess()) {
                                // Only a code other than 100 updates and caches vipInfo; with code
                                // 100 the privilege table is still taken from the response.
                                if (response.code != 100) {
                                    // A fragment detached by then returns here, skipping the table
                                    // update and the redraw as well.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    VipInfoTO vipInfo = response.getVipInfo();
                                    if (vipInfo != null) {
                                        (VipFragment.this).vipInfo = vipInfo;
                                        cacheVipInfo(hostActivity, user, vipInfo);
                                    }
                                }
                                // isVip() is read again at response time, so the table kept
                                // matches the vip or svip choice made when the cache was read.
                                vipDetails = !isVip() ? response.getSvipPrivilege() : response.getVipPrivilege();
                                // The redraw is posted to the main looper; selectLevel jumps to
                                // the member's own level from the vipInfo field, which holds the
                                // fresh copy when one arrived.
                                mainHandler.post(new Runnable() {
                                    public void run() {
                                        selectLevel(vipInfo.getVipLevel());
                                    }
                                });
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        public final void onErrorResponse(VolleyError volleyError) {
                            // Failures only show a toast with Volley's message; any cached data
                            // stays on screen.
                            Toast.makeText(hostActivity, "请求错误:" + volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    },
                    null, InitVipPrivilegeTO.class);
            RequestSender.send(hostActivity, request);
        }

        // Every level calculation in this class reads vipInfo: with nothing cached, the member is
        // shown at level 0 until the response above brings the member's vipInfo.
        if (vipInfo == null) {
            vipInfo = new VipInfoTO();
        }
        // currentLevel starts at the member's own level, so the arrows and upgrade button step
        // from there.
        currentLevel = vipInfo.getVipLevel();
        // When onCreateView runs again with the view kept, this block is skipped and the earlier
        // view, still showing its earlier data, is returned after being detached.
        if (rootView == null) {
            // Inflated with no parent, the root has no layout params, so the code below supplies
            // MATCH_PARENT FrameLayout params.
            rootView = (ViewGroup) inflater.inflate(ResourceIds.layout.fragment_vip, null);
            FrameLayout.LayoutParams rootViewParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            if(rootViewParams == null) {
            	rootViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            rootView.setLayoutParams(rootViewParams);
            panelLayout = (RelativeLayout) rootView.findViewById(ResourceIds.id.panel_layout);
            closeButton = (Button) rootView.findViewById(ResourceIds.id.close_button);

            // Portrait centers the panel both ways. With a 1080 by 1920 px screen where dip2px
            // turns 260 dp into 780 px and 320 dp into 960 px, portrait gives marginLeft 150 and
            // marginTop 480.
            int marginTop = 0, marginLeft = 0;
            if (rootView != null) {
                // In landscape, marginTop centers the panel vertically as in portrait, while the
                // horizontal offset is a fixed 100 dp.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    panelWidth = Util.dip2px(hostActivity, VipFragment.PANEL_WIDTH_DP);
                    marginLeft = Util.dip2px(hostActivity, 100);
                    marginTop = (Util.getScreenHeight(hostActivity) - Util.dip2px(hostActivity, VipFragment.PANEL_HEIGHT_DP)) / 2;// 上下留白一半
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    panelWidth = Util.dip2px(hostActivity, VipFragment.PANEL_WIDTH_DP);
                    marginLeft = (Util.getScreenWidth(hostActivity) - Util.dip2px(hostActivity, VipFragment.PANEL_WIDTH_DP)) / 2;
                    marginTop = (Util.getScreenHeight(hostActivity) - Util.dip2px(hostActivity, VipFragment.PANEL_HEIGHT_DP)) / 2;// 上下留白一半
                }
                FrameLayout.LayoutParams paramsPanelLayout = new FrameLayout.LayoutParams(panelWidth, Util.dip2px(hostActivity, VipFragment.PANEL_HEIGHT_DP));
                paramsPanelLayout.leftMargin = marginLeft;
                paramsPanelLayout.topMargin = marginTop;
                panelLayout.setLayoutParams(paramsPanelLayout);
            }

            // Saturation 0 makes the filter grayscale; only the neighbouring level icons get it,
            // so the viewed level stays in color.
            ColorMatrix matrix = new ColorMatrix();   
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

            prevLevelIcon = (ImageView) rootView.findViewById(ResourceIds.id.prev_level_icon);
            currentLevelIcon = (ImageView) rootView.findViewById(ResourceIds.id.current_level_icon);
            nextLevelIcon = (ImageView) rootView.findViewById(ResourceIds.id.next_level_icon);

            levelStatusView = rootView.findViewById(ResourceIds.id.level_status);
            upgradeBackground = rootView.findViewById(ResourceIds.id.upgrade_background);

            prevLevelIcon.setColorFilter(filter);
            nextLevelIcon.setColorFilter(filter);

            prevArrow = (ImageView) rootView.findViewById(ResourceIds.id.prev_arrow);
            nextArrow = (ImageView) rootView.findViewById(ResourceIds.id.next_arrow);

            // The arrows ask selectLevel for one level down or up; selectLevel ignores requests
            // outside 0 to maxLevel, so taps at either end do nothing.
            prevArrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectLevel(currentLevel - 1);
                }
            });
            nextArrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectLevel(currentLevel + 1);
                }
            });
            // Icons are drawn for the member's own level before the text views below are found,
            // which works because updateLevelIcons touches only the arrows and icons.
            updateLevelIcons(vipInfo.getVipLevel());

            currentExpText = (TextView) rootView.findViewById(ResourceIds.id.current_exp_text);
            targetExpText = (TextView) rootView.findViewById(ResourceIds.id.target_exp_text);
            progressBar = (ProgressBar) rootView.findViewById(ResourceIds.id.progress_bar);
            upgradeHintText = (TextView) rootView.findViewById(ResourceIds.id.upgrade_hint_text);
            upgradeButton = (Button) rootView.findViewById(ResourceIds.id.upgrade_button);
            // The upgrade button steps to the next level the same way the next arrow does.
            upgradeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectLevel(currentLevel + 1);
                }
            });
            privilegeDetailView = rootView.findViewById(ResourceIds.id.privilege_detail);
            privilegeDetailView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Members of vip type 0 get no response from a tap on the detail area.
                    if (!(user.getVipType() == 0)) {
                        DrogueMenuTo openPageMenu = new DrogueMenuTo();
                        openPageMenu.setUrl(ApiUrls.getVipCenterUrl(hostActivity, user));
                        if (callback != null) {
                            // exitPage runs before the callback, and the pending transition is
                            // cleared so the switch to the vip center url has no animation; with
                            // no callback the page is neither left nor opened, yet the report
                            // below is still sent.
                            exitPage();
                            getActivity().overridePendingTransition(0, 0);
                            callback.onAction(0, openPageMenu);
                        }
                        // The report code is "VMP" when isVip() is false and "VNP" when it is
                        // true, each tagged with the level being viewed.
                        if(!isVip()) {//svip 
                        	 EventReporter.report(hostActivity,"VMP","V"+currentLevel);
                        }else {//vip 
                        	  EventReporter.report(hostActivity,"VNP","V"+currentLevel);
                        }
                    }
                }
            });
            // showLevel needs the text views, progress bar and status view found above, so it
            // comes after them; it shows the member's own level.
            showLevel(vipInfo.getVipLevel());

            // A click reaching the root view closes the panel just like the close button, ending
            // the host activity with the exit animation.
            rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    closePanel();
                    hostActivity.overridePendingTransition(0, ResourceIds.anim.exit);
                }
            });

            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    closePanel();
                    hostActivity.overridePendingTransition(0, ResourceIds.anim.exit);
                }
            });
            // Same styling as updateButtonStyle, applied once when the view is built.
            if(!isVip()) {
            	upgradeBackground.setBackgroundResource(ResourceIds.drawable.upgrade_bg_svip);
            	upgradeButton.setBackgroundResource(ResourceIds.drawable.upgrade_button_svip);
            	Drawable progressDrawable = getResources().getDrawable(ResourceIds.drawable.progress_svip);
            	progressBar.setProgressDrawable(progressDrawable);
            }else {
            	 upgradeBackground.setBackgroundResource(ResourceIds.drawable.upgrade_bg_vip);
            	 upgradeButton.setBackgroundResource(ResourceIds.drawable.upgrade_button_vip);
            	 Drawable progressDrawable = getResources().getDrawable(ResourceIds.drawable.progress_vip);
            	 progressBar.setProgressDrawable(progressDrawable);
            }
        }
        // A view can have only one parent, so a reused rootView still attached to its previous
        // container is removed before the caller attaches it again; addView would otherwise throw
        // IllegalStateException.
        ViewParent oldParent = rootView.getParent();
        if(oldParent != null) {
        	((ViewGroup)oldParent).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each message broadcast rebuilds the category list through this listener.
        messageObserver.register(getHostContext(), new MessageObserver.MessageListener() {
            @Override
            public void onMessageBroadcast() {
                listMessageCategories();
            }
        });
        // Draws the categories already stored, then asks MessageHelper to fetch the center
        // messages; after that the list is redrawn only by broadcasts or the next onStart.
        listMessageCategories();
        MessageHelper.fetchCenterMessages(getHostContext());
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop mirrors the registration after super.onStart, so no
        // broadcast reaches a stopped fragment.
        messageObserver.unregister(getHostContext());
        super.onStop();
    }

    /**
     * Lists the message center's categories the last fetch kept, a row each with its name, latest
     * message and new count; a tap opens the category's messages in the menu.
     */
    private void listMessageCategories() {
        LinearLayout list = (LinearLayout) rootView.findViewById(ResourceIds.id.message_category_list);
        // Old rows are removed first, so repeated calls rebuild the list instead of appending
        // duplicates.
        list.removeAllViews();
        for (final CenterMessageTO category : DatabaseUtil.getInstance(getHostContext()).getMessageCenter()) {
            // Inflated against list with attachToRoot false, so the row gets the list's layout
            // params but is attached only by addView below.
            View row = LayoutInflater.from(hostActivity).inflate(ResourceIds.layout.message_list_item, list, false);
            ((TextView) row.findViewById(ResourceIds.id.message_list_title)).setText(category.getName());
            ((TextView) row.findViewById(ResourceIds.id.message_list_content)).setText(category.getLatestMsgContent());
            ((TextView) row.findViewById(ResourceIds.id.message_list_num)).setText(category.getNewMsgNum());
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no drogueMenuFragment the tap does nothing.
                    if (drogueMenuFragment != null) {
                        drogueMenuFragment.showFragment(DrogueMenuFragment.TYPE_MESSAGE, category);
                    }
                }
            });
            list.addView(row);
        }
    }

    /**
     * Sends the same privilege request as onCreateView and applies the response the same way.
     * The float menu calls it when its account row, showing this panel, is tapped again.
     */
    void requestPrivileges() {
        // Unlike the request in onCreateView, this runs whether or not anything is cached, so it
        // also refreshes a panel already on screen.
        String url = ApiUrls.buildPrivilegeInfoUrl(hostActivity);
        JsonRequest request = new JsonRequest<InitVipPrivilegeTO>(Method.POST, url,
                new Response.Listener<InitVipPrivilegeTO>() {
                    public final void onResponse(InitVipPrivilegeTO response) {
                        if (response.isSuccess()) {
                            // As in onCreateView, code 100 skips the vipInfo update, and a
                            // detached fragment stops before touching vipDetails.
                            if (response.code != 100) {
                                if (getActivity() == null) {
                                    return;
                                }
                                VipInfoTO vipInfo = response.getVipInfo();
                                if (vipInfo != null) {
                                    (VipFragment.this).vipInfo = vipInfo;
                                    cacheVipInfo(hostActivity, user, vipInfo);
                                }
                            }
                            vipDetails = !isVip() ? response.getSvipPrivilege() : response.getVipPrivilege();
                            // selectLevel resets the panel to the member's level, discarding
                            // whichever level the user was browsing.
                            mainHandler.post(new Runnable() {
                                public void run() {
                                    selectLevel(vipInfo.getVipLevel());
                                }
                            });
                        }
                    }
                },
                new Response.ErrorListener() {
                    public final void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(hostActivity, "请求错误:" + volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                },
                null, InitVipPrivilegeTO.class);
        RequestSender.send(hostActivity, request);
    }

    /**
     * Repeats the view setup of onCreateView on an existing rootView; rootView must already be
     * inflated and vipInfo non-null, as the level calls below read both.
     */
    private void setupViews() {
        FrameLayout.LayoutParams rootViewParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        if(rootViewParams == null) {
        	rootViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        rootView.setLayoutParams(rootViewParams);
        panelLayout = (RelativeLayout) rootView.findViewById(ResourceIds.id.panel_layout);
        closeButton = (Button) rootView.findViewById(ResourceIds.id.close_button);

        int marginTop = 0, marginLeft = 0;
        if (rootView != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                panelWidth = Util.dip2px(hostActivity, VipFragment.PANEL_WIDTH_DP);
                marginLeft = Util.dip2px(hostActivity, 100);
                marginTop = (Util.getScreenHeight(hostActivity) - Util.dip2px(hostActivity, VipFragment.PANEL_HEIGHT_DP)) / 2;// 上下留白一半
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                panelWidth = Util.dip2px(hostActivity, VipFragment.PANEL_WIDTH_DP);
                marginLeft = (Util.getScreenWidth(hostActivity) - Util.dip2px(hostActivity, VipFragment.PANEL_WIDTH_DP)) / 2;
                marginTop = (Util.getScreenHeight(hostActivity) - Util.dip2px(hostActivity, VipFragment.PANEL_HEIGHT_DP)) / 2;// 上下留白一半
            }
            FrameLayout.LayoutParams paramsPanelLayout = new FrameLayout.LayoutParams(panelWidth, Util.dip2px(hostActivity, VipFragment.PANEL_HEIGHT_DP));
            paramsPanelLayout.leftMargin = marginLeft;
            paramsPanelLayout.topMargin = marginTop;
            panelLayout.setLayoutParams(paramsPanelLayout);
        }

        ColorMatrix matrix = new ColorMatrix();   
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        prevLevelIcon = (ImageView) rootView.findViewById(ResourceIds.id.prev_level_icon);
        currentLevelIcon = (ImageView) rootView.findViewById(ResourceIds.id.current_level_icon);
        nextLevelIcon = (ImageView) rootView.findViewById(ResourceIds.id.next_level_icon);

        levelStatusView = rootView.findViewById(ResourceIds.id.level_status);
        upgradeBackground = rootView.findViewById(ResourceIds.id.upgrade_background);

        prevLevelIcon.setColorFilter(filter);
        nextLevelIcon.setColorFilter(filter);

        prevArrow = (ImageView) rootView.findViewById(ResourceIds.id.prev_arrow);
        nextArrow = (ImageView) rootView.findViewById(ResourceIds.id.next_arrow);

        prevArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLevel(currentLevel - 1);
            }
        });
        nextArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLevel(currentLevel + 1);
            }
        });
        updateLevelIcons(vipInfo.getVipLevel());

        currentExpText = (TextView) rootView.findViewById(ResourceIds.id.current_exp_text);
        targetExpText = (TextView) rootView.findViewById(ResourceIds.id.target_exp_text);
        progressBar = (ProgressBar) rootView.findViewById(ResourceIds.id.progress_bar);
        upgradeHintText = (TextView) rootView.findViewById(ResourceIds.id.upgrade_hint_text);
        upgradeButton = (Button) rootView.findViewById(ResourceIds.id.upgrade_button);
        upgradeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLevel(currentLevel + 1);
            }
        });
        privilegeDetailView = rootView.findViewById(ResourceIds.id.privilege_detail);
        privilegeDetailView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(user.getVipType() == 0)) {
                    DrogueMenuTo openPageMenu = new DrogueMenuTo();
                    openPageMenu.setUrl(ApiUrls.getVipCenterUrl(hostActivity, user));
                    if (callback != null) {
                        exitPage();
                        getActivity().overridePendingTransition(0, 0);
                        callback.onAction(0, openPageMenu);
                    }
                    if(!isVip()) {//svip 
                    	 EventReporter.report(hostActivity,"VMP","V"+currentLevel);
                    }else {//vip 
                    	  EventReporter.report(hostActivity,"VNP","V"+currentLevel);
                    }
                }
            }
        });
        showLevel(vipInfo.getVipLevel());

        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closePanel();
                hostActivity.overridePendingTransition(0, ResourceIds.anim.exit);
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closePanel();
                hostActivity.overridePendingTransition(0, ResourceIds.anim.exit);
            }
        });
        if(!isVip()) {
        	upgradeBackground.setBackgroundResource(ResourceIds.drawable.upgrade_bg_svip);
        	upgradeButton.setBackgroundResource(ResourceIds.drawable.upgrade_button_svip);
        	Drawable progressDrawable = getResources().getDrawable(ResourceIds.drawable.progress_svip);
        	progressBar.setProgressDrawable(progressDrawable);
        }else {
        	 upgradeBackground.setBackgroundResource(ResourceIds.drawable.upgrade_bg_vip);
        	 upgradeButton.setBackgroundResource(ResourceIds.drawable.upgrade_button_vip);
        	 Drawable progressDrawable = getResources().getDrawable(ResourceIds.drawable.progress_vip);
        	 progressBar.setProgressDrawable(progressDrawable);
        }
    }

    /**
     * Applies the upgrade background, button and progress drawables for the current user type. The
     * "svip" set is used when isVip() is false.
     */
    private void updateButtonStyle() {
        if(!isVip()) {
        	upgradeBackground.setBackgroundResource(ResourceIds.drawable.upgrade_bg_svip);
        	upgradeButton.setBackgroundResource(ResourceIds.drawable.upgrade_button_svip);
        	Drawable progressDrawable = getResources().getDrawable(ResourceIds.drawable.progress_svip);
        	progressBar.setProgressDrawable(progressDrawable);
        }else {
        	 upgradeBackground.setBackgroundResource(ResourceIds.drawable.upgrade_bg_vip);
        	 upgradeButton.setBackgroundResource(ResourceIds.drawable.upgrade_button_vip);
        	 Drawable progressDrawable = getResources().getDrawable(ResourceIds.drawable.progress_vip);
        	 progressBar.setProgressDrawable(progressDrawable);
        }
    }

    /**
     * 选择将要查看的等级权限
     * @param level
     */
    public final void selectLevel(int level) {
        // The range is 0 to maxLevel inclusive; for a vip member with maxLevel 6, selectLevel(7)
        // returns without touching currentLevel or the views.
        if (level < 0 || level > maxLevel) {
            return;
        }
        // currentLevel is updated first, so the arrows and upgrade button step from the newly
        // shown level on their next tap.
        currentLevel = level;
        updateLevelIcons(level);
        showLevel(level);
    }

    /**
     * 根据等级查看权限
     * @param level
     */
    private void showLevel(int level) {
        ViewPager pager;

        // The pager looked up here is the same view showPrivileges fills and hands its adapter.
        pager = (ViewPager) rootView.findViewById(ResourceIds.id.privilege_pager);
        View empty = rootView.findViewById(ResourceIds.id.empty_view);

        // Level 0 and a missing table both show the empty view; level 0 still goes on to draw
        // status, progress and hint, and its empty privilege list is replaced only if the table
        // has a grade 0 entry.
        if (vipDetails == null || level ==0) {
            privileges = new ArrayList<VipPrivilegeTO>();
            pager.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            // Returning here leaves the status badge, progress and hint as they were, since there
            // is no table to read a target from.
            if (vipDetails == null) {
                return;
            }
        } else {
            pager.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
        // targetExp becomes the least point of the viewed level, and stays 0 if no entry has that
        // grade.
        int targetExp = 0;
        // Every entry is checked, so with duplicate grades the last one wins; a grade with no
        // entry keeps privileges from the previous call.
        for (VipDetailTO vipDetailTO : vipDetails) {
            if (vipDetailTO.getSvipGrade() == level) {
                privileges = vipDetailTO.getVipInfo();
                targetExp = vipDetailTO.getLeastPoint();
            }
        }
        // The badge compares the member's level with the viewed one: below it is locked, equal is
        // current, above is passed; only the current and passed drawables differ between vip and
        // svip.
        if (!isVip()) {
            if (vipInfo.getVipLevel() < level) {
	            levelStatusView.setBackgroundResource(ResourceIds.drawable.level_status_locked);
	        } else if (vipInfo.getVipLevel() == level) {
	            levelStatusView.setBackgroundResource(ResourceIds.drawable.level_status_current_svip);
	        } else if(vipInfo.getVipLevel() > level) {
	            levelStatusView.setBackgroundResource(ResourceIds.drawable.level_status_passed_svip);
	        }
        }else {
        	 if (vipInfo.getVipLevel() < level) {
	            levelStatusView.setBackgroundResource(ResourceIds.drawable.level_status_locked);
	        } else if (vipInfo.getVipLevel() == level) {
	            levelStatusView.setBackgroundResource(ResourceIds.drawable.level_status_current_vip);
	        } else if(vipInfo.getVipLevel() > level) {
	            levelStatusView.setBackgroundResource(ResourceIds.drawable.level_status_passed_vip);
	        }
        }

        // showPrivileges reads the privileges chosen above, so it must run after the loop.
        showPrivileges(level);
        // Progress stays 100 when the next level point is 0. Above the member's level it measures
        // points against the viewed level's least point; at or below it, against the next level
        // point.
        int progress = 100;
        if (vipInfo.getNextLevelPoint() != 0) {
            if (level > vipInfo.getVipLevel()) {
                // With 1500 points and a viewed level needing 8000, progress is 150000 / 8000 =
                // 18, integer division dropping the fraction; values above 100 are capped.
                progress = vipInfo.getVipPoint() * 100 / targetExp;
                if (progress > 100) {
                    progress = 100;
                }
            } else {
                // A level-3 member with 1500 points and next level point 2000 gets 75 here,
                // whichever lower or equal level is viewed.
                progress = vipInfo.getVipPoint() * 100 / vipInfo.getNextLevelPoint();
                if (progress > 100) {
                    progress = 100;
                }
            }
        }
        int currentExp = vipInfo.getVipPoint();
        int nextLevel = level;
        // At or below the member's level, the hint and target label switch to the member's next
        // level: viewing level 2 as that level-3 member gives target 2000 and next level 4, so the
        // hint asks for 500 more.
        if (vipInfo.getVipLevel() >= level) {
        	targetExp = vipInfo.getNextLevelPoint();
        	nextLevel = vipInfo.getVipLevel() +1;
        } 
        progressBar.setProgress(progress);
        // Members at maxLevel or above get the whole hint row hidden instead of a hint.
        if (vipInfo.getVipLevel() >= maxLevel) {
        	((ViewGroup)upgradeHintText.getParent()).setVisibility(View.GONE);
        } else {
        	String levelType = !isVip() ? "SVIP" : "VIP";
        	// The tag keeps the remaining amount as a string, the same number the hint shows.
        	upgradeHintText.setTag(targetExp - currentExp + "");
        	// The hint is HTML so the remaining amount renders in the orange font color; a vip
        	// member viewing level 5 with 6500 remaining sees 6500 and VIP5 in it.
        	upgradeHintText.setText(Html.fromHtml("再消费<font color='#FA9734'>" + (targetExp - currentExp) + "</font>元升级" + levelType + nextLevel));
        }
        // Both labels go through formatExp, so 15000 points show as 1.5W.
        currentExpText.setText(formatExp(currentExp + ""));
        targetExpText.setText(formatExp(targetExp + ""));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) currentExpText.getLayoutParams();
        // Slides the current label along a 120 dp track in step with the bar: at progress 75 it
        // sits 90 dp in, converted to pixels.
        params.leftMargin = Util.dip2px(hostActivity, 120) * progress / 100;
        // The report code is "VAL" when isVip() is false and "VBL" when it is true.
        if (!isVip()) {
        	EventReporter.report(hostActivity, "VAL", String.valueOf(level));
        } else {
        	EventReporter.report(hostActivity, "VBL", String.valueOf(level));
        }
    }

    /**
     * 更新进度
     * @param level 
     * @param targetExp
     */
    private void updateProgress(int level, int targetExp) {
    	// Recomputes progress, hint and labels from level and targetExp alone, by the same rules
    	// showLevel applies; targetExp must be nonzero when level is above the member's level and
    	// the next level point is not 0.
    	int progress = 100;
        if (vipInfo.getNextLevelPoint() == 0) {
            progress = 100;
        } else if (level > vipInfo.getVipLevel()) {
            progress = vipInfo.getVipPoint() * 100 / targetExp;
            if (progress > 100) {
                progress = 100;
            }
        } else {
            progress = vipInfo.getVipPoint() * 100 / vipInfo.getNextLevelPoint();
            if (progress > 100) {
                progress = 100;
            }
        }
        int currentExp = vipInfo.getVipPoint();
        if (vipInfo.getVipLevel() >= level) {
            // level is reused as the next level named in the hint once the viewed level is at or
            // below the member's.
            level = vipInfo.getVipLevel() + 1;
            targetExp = vipInfo.getNextLevelPoint();
        }
        String levelType;
        progressBar.setProgress(progress);
        if (vipInfo.getVipLevel() >= maxLevel) {
        	((ViewGroup)upgradeHintText.getParent()).setVisibility(View.GONE);
        }else {
        	levelType = !isVip() ? "SVIP" : "VIP";
        	upgradeHintText.setTag(targetExp - currentExp + "");
            upgradeHintText.setText(Html.fromHtml("再消费<font color='#FA9734'>" + (targetExp - currentExp) + "</font>元升级" + levelType + level));
        }
        currentExpText.setText(formatExp(currentExp + ""));
        targetExpText.setText(formatExp(targetExp + ""));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) currentExpText.getLayoutParams();
        params.leftMargin = progress * Util.dip2px(hostActivity, 120) / 100;
    }

    /**
     * 显示权限
     * @param level
     */
    private void showPrivileges(int level) {
        // The pager and dots are fetched anew and the adapter replaced on each call, so old pages
        // are dropped rather than updated.
        privilegePager = (ViewPager) rootView.findViewById(ResourceIds.id.privilege_pager);
        pageIndex = (IndexView) rootView.findViewById(ResourceIds.id.page_index);
        TextView label = (TextView) rootView.findViewById(ResourceIds.id.privilege_title);
        // The title names the member's own privileges when the viewed level is theirs, and
        // otherwise names the level with its SVIP or VIP prefix.
        label.setText((vipInfo.getVipLevel() == level) ? "我的特权" :
            (!isVip()) ? "SVIP" + level + "特权" : "VIP" + level + "特权");
        LayoutInflater inflater = LayoutInflater.from(hostActivity);
        List<View> pages = new ArrayList<View>();
        // Three privileges per page, rounded up: 7 privileges give 7 / 3 = 2 plus 1 for the
        // remainder, so 3 pages; an empty list gives 0 pages.
        int pageCount = privileges.size() / 3;
        if (privileges.size() % 3 > 0) {
            pageCount = pageCount + 1;
        }
        // Dots show only for two or more pages; setCount is skipped otherwise, so a hidden index
        // keeps its old count.
        if (pageCount < 2) {
            pageIndex.setVisibility(View.GONE);
        } else {
            pageIndex.setVisibility(View.VISIBLE);
            pageIndex.setCount(pageCount);
        }
        pageIndex.dotSize = Util.dip2px(hostActivity, 6);
        pageIndex.setSelectedRes(ResourceIds.drawable.page_index_selected);
        pageIndex.setNormalRes(ResourceIds.drawable.page_index_normal);

        // Keeps the selected dot in step with the page the user swipes to.
        privilegePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int index) {}
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {}
            @Override
            public void onPageSelected(int index) {
                pageIndex.setCurrentIndex(index);
            }
        });

        // Each page is inflated with privilegePager for its layout params but not attached; the
        // adapter adds it when the pager asks.
        for (int i = 0; i < pageCount; i++) {
            final View pageView = inflater.inflate(ResourceIds.layout.vip_privilege_page, privilegePager, false);

            pages.add(pageView);

            final LineSelectView lineSelect = (LineSelectView) pageView.findViewById(ResourceIds.id.line_select);

            CircleRoundImageView icon1 = (CircleRoundImageView) pageView.findViewById(ResourceIds.id.privilege_icon1);
            CircleRoundImageView icon2 = (CircleRoundImageView) pageView.findViewById(ResourceIds.id.privilege_icon2);
            CircleRoundImageView icon3 = (CircleRoundImageView) pageView.findViewById(ResourceIds.id.privilege_icon3);

            TextView tab1 = (TextView) pageView.findViewById(ResourceIds.id.privilege_name1);
            TextView tab2 = (TextView) pageView.findViewById(ResourceIds.id.privilege_name2);
            TextView tab3 = (TextView) pageView.findViewById(ResourceIds.id.privilege_name3);

            // base is the privilege index of the page's first slot: page 2 covers indexes 6, 7 and
            // 8.
            final int base = i * 3;

            icon1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    highlightTab(pageView, 0);
                    bindPrivilegeDesc(pageView, base);
                    // The underline positions 25, 100 and 175 dp match the three slots; each tap
                    // also swaps the description and arrow button to that slot's privilege.
                    lineSelect.moveTo(Util.dip2px(hostActivity, 25));
                    bindPrivilegeButton(pageView, base);
                }
            });
            icon2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    highlightTab(pageView, 1);
                    bindPrivilegeDesc(pageView, base + 1);
                    lineSelect.moveTo(Util.dip2px(hostActivity, 100));
                    bindPrivilegeButton(pageView, base + 1);
                }
            });
            icon3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    highlightTab(pageView, 2);
                    bindPrivilegeDesc(pageView, base + 2);
                    lineSelect.moveTo(Util.dip2px(hostActivity, 175));
                    bindPrivilegeButton(pageView, base + 2);
                }
            });

            // bind data
            bindPrivilegeItem(base, icon1, tab1);
            // Slots past the end of the list are hidden by bindPrivilegeItem, so a last page with
            // one privilege shows one icon.
            bindPrivilegeItem(base + 1, icon2, tab2);
            bindPrivilegeItem(base + 2, icon3, tab3);

            // bind select states
            highlightTab(pageView, 0);
            // Each page opens with its first slot selected.
            bindPrivilegeDesc(pageView, base);
            lineSelect.moveTo(Util.dip2px(hostActivity, 25));
            bindPrivilegeButton(pageView, base);
        }

        // The adapter serves the prebuilt page views directly instead of inflating them on demand.
        PrivilegePagerAdapter adapter = new PrivilegePagerAdapter(pages, hostActivity);
        privilegePager.setAdapter(adapter);
    }

    /**
     * Indexes past the end of privileges leave the button unchanged. A privilege without a url
     * hides the button and attaches no click handler; one with a url shows it again.
     */
    private void bindPrivilegeButton(final View pageView, final int index) {
        if (index < privileges.size()) {
            final VipPrivilegeTO vipPrivilegeTO = privileges.get(index);
            Button arrowButton = (Button) pageView.findViewById(ResourceIds.id.arrow_button);
            ((ArrowButton) arrowButton).setArrowStyle(Color.parseColor("#CC9638"), Util.dip2px(hostActivity,5),Util.dip2px(hostActivity,10) );
            if (TextUtils.isEmpty(vipPrivilegeTO.getUrl())) {
                arrowButton.setVisibility(View.GONE);
            } else {
                arrowButton.setVisibility(View.VISIBLE);
                arrowButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the privilege's url through the callback in place of this panel,
                        // as the detail area does for the vip center url.
                        DrogueMenuTo openPageMenu = new DrogueMenuTo();
                        openPageMenu.setUrl(vipPrivilegeTO.getUrl());
                        if (callback != null) {
                            exitPage();
                            getActivity().overridePendingTransition(0, 0);
                            callback.onAction(0, openPageMenu);
                        }
                        // The report goes out even when no callback is set, tagged with the
                        // privilege's id.
                        EventReporter.report(hostActivity,"VPL",vipPrivilegeTO.getId());
                    }
                });
            }
        }
    }

    private void bindPrivilegeItem(final int index, NetworkImageView icon, final TextView tab) {
        // Slots past the end have the icon's parent view hidden; the tab's own visibility is left
        // alone.
        if (index >= privileges.size()) {
            View fraLayout = (View) icon.getParent();
            fraLayout.setVisibility(View.GONE);
        } else {
            final VipPrivilegeTO vipPrivilegeTO = privileges.get(index);
            final String imageUrl = vipPrivilegeTO.getIcon();
            // ImageLoader loads the icon from the privilege's url, with privilege_icon_default
            // passed as the default drawable.
            ImageLoader.load(hostActivity, icon, imageUrl, ResourceIds.drawable.privilege_icon_default, false);
            tab.setText(vipPrivilegeTO.getName());
        }
    }

    private void bindPrivilegeDesc(final View pageView, final int index) {
        // An index past the end leaves the previous selection's description on screen.
        if (index < privileges.size()) {
            final VipPrivilegeTO vipPrivilegeTO = privileges.get(index);
            TextView desc = (TextView) pageView.findViewById(ResourceIds.id.privilege_desc);
            // A scrolling movement method lets a long description scroll inside the fixed text
            // view.
            desc.setMovementMethod(ScrollingMovementMethod.getInstance());
            desc.setText(vipPrivilegeTO.getDescribe());
        }
    }

    private static void highlightTab(View pageView, int index) {
        // All three tabs are reset to gray before one is highlighted; an index other than 0, 1 or
        // 2 leaves all of them gray.
        TextView tab1 = (TextView) pageView.findViewById(ResourceIds.id.privilege_name1);
        TextView tab2 = (TextView) pageView.findViewById(ResourceIds.id.privilege_name2);
        TextView tab3 = (TextView) pageView.findViewById(ResourceIds.id.privilege_name3);

        int normal = Color.parseColor("#333333");
        int highlight = Color.parseColor("#CC9638");

        tab1.setTextColor(normal);
        tab2.setTextColor(normal);
        tab3.setTextColor(normal);

        switch (index) {
            case 0:
                tab1.setTextColor(highlight);
                break;
            case 1:
                tab2.setTextColor(highlight);
                break;
            case 2:
                tab3.setTextColor(highlight);
                break;
            default:
                break;
        }
    }

    private void updatePanelLayout() {
        // Recomputes panel size and margins from the current orientation, the same way
        // onCreateView does; panelLayout must already be found.
        int marginTop = 0, marginLeft = 0;
        if (rootView != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                panelWidth = Util.dip2px(hostActivity, VipFragment.PANEL_WIDTH_DP);
                marginLeft = Util.dip2px(hostActivity, 100);
                marginTop = (Util.getScreenHeight(hostActivity) - Util.dip2px(hostActivity, VipFragment.PANEL_HEIGHT_DP)) / 2;// 上下留白一半
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                panelWidth = Util.dip2px(hostActivity, VipFragment.PANEL_WIDTH_DP);
                marginLeft = (Util.getScreenWidth(hostActivity) - Util.dip2px(hostActivity, VipFragment.PANEL_WIDTH_DP)) / 2;
                marginTop = (Util.getScreenHeight(hostActivity) - Util.dip2px(hostActivity, VipFragment.PANEL_HEIGHT_DP)) / 2;// 上下留白一半
            }
            FrameLayout.LayoutParams paramsPanelLayout = new FrameLayout.LayoutParams(panelWidth, Util.dip2px(hostActivity, VipFragment.PANEL_HEIGHT_DP));
            paramsPanelLayout.leftMargin = marginLeft;
            paramsPanelLayout.topMargin = marginTop;
            panelLayout.setLayoutParams(paramsPanelLayout);
        }
    }

    private void updateLevelIcons(int level) {
        // The previous arrow turns disabled at level 0 and the next arrow at maxLevel, matching
        // the bounds selectLevel enforces.
        if (!isVip()) {
        	if(level > 0) {
        		prevArrow.setImageResource(ResourceIds.drawable.prev_arrow_svip);
        	}else {
        		prevArrow.setImageResource(ResourceIds.drawable.prev_arrow_disabled);
        	}
        	if(level < maxLevel) {
        		nextArrow.setImageResource(ResourceIds.drawable.next_arrow_svip);
        	}else {
        		nextArrow.setImageResource(ResourceIds.drawable.next_arrow_disabled);
        	}
        } else {
        	if(level > 0) {
        		prevArrow.setImageResource(ResourceIds.drawable.prev_arrow_vip);
        	}else {
        		prevArrow.setImageResource(ResourceIds.drawable.prev_arrow_disabled);
        	}
	        if(level < maxLevel) {
	        	nextArrow.setImageResource(ResourceIds.drawable.next_arrow_vip);
	        }else {
	        	nextArrow.setImageResource(ResourceIds.drawable.next_arrow_disabled);
	        }
        }

        // The side icons show the neighbouring levels; at level 0 the previous one, and at
        // maxLevel the next one, falls outside the range and loadLevelIcon hides it.
        loadLevelIcon(prevLevelIcon, level - 1);
        loadLevelIcon(currentLevelIcon, level);
        loadLevelIcon(nextLevelIcon, level + 1);
    }

    private void loadLevelIcon(ImageView icon, int level) {
        // Drawables are found by name: viewing level 3 as a non-vip member looks up dcn_svip3.
        if (level >= 0 && level <= maxLevel) {
            icon.setVisibility(View.VISIBLE);
            String prefix =  (!isVip()) ? "dcn_svip" : "dcn_vip";
            String name = prefix + level;
            int resId = ResourceHelper.getDrawableId(hostActivity, name);
            // A name with no drawable gives id 0, and the icon keeps its earlier image.
            if (resId != 0) {
                icon.setImageResource(resId);
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift at
            // either end.
            icon.setVisibility(View.INVISIBLE);
        }
    }

    public final void closePanel() {
        // Finishing the activity closes the panel; a detached fragment has no activity and nothing
        // happens.
        Activity activity = getActivity();
        if(activity != null) {
            activity.finish();
            activity.overridePendingTransition(0, ResourceIds.anim.exit);
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Returning true tells the caller the back key was handled here.
        closePanel();
        // This call comes after the one in closePanel and replaces its exit animation with none.
        getActivity().overridePendingTransition(0, 0);
        return true;
    }

    private static String formatExp(String exp) {
        // Shortens numbers over four digits to tens of thousands with W and one truncated decimal:
        // "123456" gives "12.3W", "120000" gives "12W", "19999" gives "1.9W"; shorter strings come
        // back as they are and an empty one becomes "0".
        if (TextUtils.isEmpty(exp)) {
            exp = "0";
        } else if (exp.length() > 4) {
            String number = exp;
            int decimalPoint = exp.length() - 4;
            String prefix = number.substring(0, decimalPoint);
            String decimal = number.substring(decimalPoint, decimalPoint + 1);
            // A zero first decimal is dropped rather than shown as .0.
            if (decimal.charAt(0) != '0') {
                prefix += "." + decimal;
            }
            prefix += "W";
            exp = prefix;
        }
        return exp;
    }
    
    final boolean isVip() {
        // Only vip type 1 counts; a null user or any other type takes the svip branches and
        // maxLevel 8.
        return  user != null && user.getVipType() == 1;
    }

    /**
     * Page Adapter for ViewPager
     */
    public final class PrivilegePagerAdapter extends PagerAdapter {
        /**
         * Replaced in the constructor by the caller's list itself, not a copy, so pages keep the
         * order showPrivileges built.
         */
        private List<View> pages = new ArrayList<View>();
        private int pageCount;
        private Context context;

        public PrivilegePagerAdapter(List<View> pages, Context cxt) {
            this.pages = pages;
            pageCount = pages.size();
            this.context = cxt;
        }

        /**
         * Removing the page view undoes the addView in instantiateItem; the view stays in pages,
         * so the pager can add it again later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pages.get(position));
        }

        @Override
        public void finishUpdate(View view) {}

        @Override
        public int getCount() {
            // The count comes from the list itself rather than the pageCount field.
            return pages.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pages.get(position));
            // The page view itself serves as the key object, which isViewFromObject matches by
            // identity.
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable parcelabe, ClassLoader classloader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no pager state, so restoreState has nothing to restore.
            return null;
        }

        @Override
        public void startUpdate(View view) {
        }
    }
}
