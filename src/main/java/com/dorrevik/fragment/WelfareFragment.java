/*
 * Builds the welfare screen inside the host drogue menu, with one view for each module block the
 * server returns. Views are created once per root view and reused. Each accepted welfare reply
 * runs the same steps: detach all module views, add the operation view, assign fixed module ids,
 * bind data and listeners, collect the present modules, sort them by id and add their views in
 * that order. Members get a second request whose reply merges the first reply's modules, and every
 * resume sends a refresh request through handleWelfare. Clicks from the module views come back
 * through onClick or the listener interfaces and either open a URL through the host or send a
 * claim request that edits welfareData in place and rebinds. The fullscreen toggle waits 1500 ms,
 * then switches the host to fullscreen or back and recomputes itemWidth for the image-sized views.
 */
package com.dorrevik.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestSender;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrevik.dialog.NoticeDialog;
import com.dorrevik.data.to.BaseTO;
import com.dorrevik.data.to.DrogueMenuTo;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.data.to.WelFareModelTO;
import com.dorrevik.data.to.WelFareTO;
import com.dorrevik.util.ActionLauncher;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.dorrevik.util.ImageLoader;
import com.dorrevik.widget.welfare.WelFareActionView;
import com.dorrevik.widget.welfare.WelFareCoinView;
import com.dorrevik.widget.welfare.WelFareCouponView;
import com.dorrevik.widget.welfare.WelFareEverydayView;
import com.dorrevik.widget.welfare.WelFareGameFundView;
import com.dorrevik.widget.welfare.WelFareMissionView;
import com.dorrevik.widget.welfare.WelFareOperationView;
import com.dorrevik.widget.welfare.WelFarePackageView;
import com.dorrevik.widget.welfare.WelFareVIPView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 福利大厅.
 */
public final class WelfareFragment extends BaseFragment implements View.OnClickListener,
        WelFareActionView.ActionClickListener, WelFareCouponView.CouponClickListener, WelFareMissionView.MissionListener {

    /** 行为模块ID*/
    private static final int MODULE_ACTION = 100001;

    /** 基金模块ID*/
    private static final int MODULE_GAME_FUND = 100002;

    /** 金币模块ID*/
    private static final int MODULE_COIN = 100003;

    /** 任务模块ID*/
    private static final int MODULE_MISSION = 100004;

    /** 礼包模块ID*/
    private static final int MODULE_PACKAGE = 100005;

    /** VIP模块ID*/
    private static final int MODULE_VIP = 100006;

    /** 每日礼物模块ID*/
    private static final int MODULE_EVERYDAY = 100007;

    /** 优惠券模块ID*/
    private static final int MODULE_COUPON = 100008;
    /** 页面根容器*/
    private View rootView;
    
    /** 页面头容器*/
    private LinearLayout headerLayout;

    /** 内容容器*/
    private LinearLayout contentLayout;

    /** 顶部导航文本*/
    private TextView headerText;

    /** 全屏开关*/
    private CheckBox toggleBox;

    /** 返回按钮*/
    private ImageView backButton;

    /** 福利数据*/
    WelFareTO welfareData;

    /** 上一次请求的福利数据*/
    private WelFareTO lastWelfareData;

    /** 用户*/
    private UserTO user;

    /** 是否会员*/
    private boolean isMember;

    /** 基础操作模块*/
    WelFareOperationView operationView;

    /** 任务模块*/
    WelFareMissionView missionView;

    /** 每日礼物模块*/
    private WelFareEverydayView everydayView;

    /** VIP模块*/
    private WelFareVIPView vipView;

    /** 行为模块*/
    private WelFareActionView actionView;

    /** 优惠券模块*/
    WelFareCouponView couponView;

    /** 金币模块*/
    WelFareCoinView coinView;

    /** 礼包模块*/
    private WelFarePackageView packageView;

    /** 游戏基金模块*/
    private WelFareGameFundView gameFundView;

    /** 需要显示的模块列表*/
    private List<WelFareModelTO> models = new ArrayList<>();

    /** 初始化标志*/
    private boolean initialized = false;

    /** 处理器*/
    private Handler handler = null;

    /** 模块宽度*/
    private int itemWidth = 0;

    /**
     * The fragment keeps rootView across calls. The first call inflates it and starts the load.
     * Later calls return the same tree and only re-fit module widths to the current toggle state.
     * The tree may still sit in the container it was last returned into, and Android refuses to
     * add a view that already has a parent, so it is detached first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before loadUserWelfare, because the reply adds views to
        // contentLayout. initHandler must run before any toggle change, because ToggleListener
        // posts its work through handler.
        if (null == rootView) {
            // attachToRoot is false, so the framework adds the returned view to the container
            // itself.
            rootView = inflater.inflate(ResourceIds.Layout.welfare, container, false);
            showLoading();
            initViews();
            initHandler();
            loadUserWelfare();
        } else {
            // toggleBox exists here because the first call set it. resizeModules returns at once
            // if no welfare data has arrived yet.
            resizeModules(toggleBox.isChecked());
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Module width is the host menu width less 15 dp on each side. For example, a 1080 px menu at
     * density 3 gives 15 dp = 45 px, so 1080 - 90 = 990 px.
     */
    private void calcItemWidth() {
        // 测量模块宽度
        itemWidth = drogueMenuFragment.getMenuWidth() - Util.dip2px(context, 15) * 2;
    }

    /**
     * Stores the user for every later request (claims, refresh), computes the default
     * non-fullscreen item width, and picks the welfare type from vipType. A vipType above zero
     * counts as a member.
     */
    private void loadUserWelfare() {
        // 用户数据
        user = Util.getUserTO(context);

        // 测量模块宽度
        itemWidth = drogueMenuFragment.getMenuWidth() - Util.dip2px(context, 15) * 2;

        // 分别获取会员和非会员数据
        if (user.getVipType() > 0) {
            isMember = true;
            // Members and non-members use different welfare type values. Both start with query
            // type 1 and no merge. Only the member branch leads to a second request in onResponse.
            requestWelfare(context, user, 4, 1, false);
        } else {
            isMember = false;
            requestWelfare(context, user, 8, 1, false);
        }
    }

    /**
     * ToggleListener posts its delayed work through this handler. Taking the activity's main
     * looper makes that work run on the UI thread, where the views may be touched.
     */
    private void initHandler() {
        if (getActivity() != null) {
            handler = new Handler(getActivity().getMainLooper());
        } else {
            handler = new Handler(Looper.myLooper());
        }
    }

    /**
     * Sends a POST to the welfare URI built from the user's mid, the welfare type and the query
     * type, and parses the reply as WelFareTO. A reply counts as accepted only when its code is
     * 2000. A network error only hides the loading indicator, so the current layout stays as it
     * was.
     */
    private void requestWelfare(Context context, UserTO user, int userWelfareType, final int queryType, final boolean mergeAwards) {
        Uri uri = ApiUrls.buildWelfareDataUri(context, user.getMid(), userWelfareType, queryType);
        JsonRequest request = new JsonRequest<WelFareTO>(Method.POST, uri.toString(), new Response.Listener<WelFareTO>() {
            @Override
            public void onResponse(WelFareTO welfare) {
                // Loading is hidden for every parsed reply, including rejected codes.
                hideLoading();
                if (welfare.getCode() == 2000) {
                    // 福利数据对象
                    welfareData = welfare;
                    // Every accepted reply lays the column out again: the views of the last one
                    // are taken off first, since a view with a parent cannot be added again.
                    detachViews();
                    models.clear();
                    // The operation view is always the first child added, whether or not the reply
                    // has a modules object.
                    contentLayout.addView(operationView);
                    operationView.bindOperation(welfare);
                    bindOperationListener();

                    // 绑定数据
                    if (welfare != null && welfare.getModel() != null) {
                        // 合并上一次请求的数据
                        if (mergeAwards) {
                            // This is only reached for the member second request. It depends on
                            // lastWelfareData having been set by the first reply; if it were still
                            // null, getModel would throw.
                            mergeLastAwards();
                        }

                        // 指定模块Id
                        assignModuleIds();

                        // 通知绑定
                        bindModules();

                        // 集合模块
                        collectModels();

                        // 添加页面
                        addModuleViews();

                        // 会员第一次加载时再请求一次
                        if (isMember && !initialized) {
                            // The list has already been turned into views by addModuleViews.
                            // Clearing it leaves the second reply to rebuild it from scratch.
                            models.clear();
                            // Members get a second request with query type 2, and its reply merges
                            // in the modules from this first reply. initialized is only set a few
                            // lines below, but the reply always arrives later on the main thread,
                            // so that reply sends no further request.
                            requestWelfare(context, user, 4, 2, true);
                            // 保存本次数据
                            lastWelfareData = welfareData;

                            // initialized is never reset in this class. Once it is set, only a new
                            // fragment instance would send the member second request again.
                            initialized = true;
                        }
                    }
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
            }
        }, null, WelFareTO.class);
        // The request is handed to the shared sender. Both listeners run later, so nothing after
        // this line can rely on welfareData having changed.
        RequestSender.send(context, request);
    }

    /**
     * Registers this fragment with the operation view under the action listener interface, so its
     * item clicks land in onActivityClick.
     */
    private void bindOperationListener() {
        operationView.setActionClickListener(this);
    }

    /**
     * 把上一次请求的模块数据合并到当前数据中.
     */
    private void mergeLastAwards() {
        // lastWelfareData.getModel() is dereferenced with no null check. The first reply must
        // therefore have had a modules object, which the caller's guard already ensured.
        if (lastWelfareData.getModel().getMission() != null) {
            // Each module the earlier reply carried is handed to the current modules object's
            // merge. How merge combines the two is decided inside that type. Modules missing from
            // the earlier reply are skipped.
            welfareData.getModel().merge(lastWelfareData.getModel().getMission());
        }
        if (lastWelfareData.getModel().getActivities() != null) {
            welfareData.getModel().merge(lastWelfareData.getModel().getActivities());
        }
        if (lastWelfareData.getModel().getFund() != null) {
            welfareData.getModel().merge(lastWelfareData.getModel().getFund());
        }
        if (lastWelfareData.getModel().getGift() != null) {
            welfareData.getModel().merge(lastWelfareData.getModel().getGift());
        }
        if (lastWelfareData.getModel().getPackages() != null) {
            welfareData.getModel().merge(lastWelfareData.getModel().getPackages());
        }
        if (lastWelfareData.getModel().getVipWelfare() != null) {
            welfareData.getModel().merge(lastWelfareData.getModel().getVipWelfare());
        }

        if (lastWelfareData.getModel().getVipActivities() != null) {
            // The everyday block goes through mergeEveryday rather than merge, unlike every other
            // module.
            welfareData.getModel().mergeEveryday(lastWelfareData.getModel().getVipActivities());
        }

        if (lastWelfareData.getModel().getVolume() != null) {
            welfareData.getModel().merge(lastWelfareData.getModel().getVolume());
        }
    }

    /**
     * Module ids are fixed constants from 100001 to 100008. collectModels sorts on them and
     * addModuleViews maps them back to views, so the ids alone fix the on-screen order: action,
     * fund, coin, mission, package, VIP, everyday, coupon. This step must run before
     * collectModels.
     */
    private void assignModuleIds() {
        if (welfareData.getModel().getActivities() != null) {
            welfareData.getModel().getActivities().setModuleId(MODULE_ACTION);
        }
        if (welfareData.getModel().getFund() != null) {
            welfareData.getModel().getFund().setModuleId(MODULE_GAME_FUND);
        }
        if (welfareData.getModel().getGift() != null) {
            welfareData.getModel().getGift().setModuleId(MODULE_COIN);
        }
        if (welfareData.getModel().getMission() != null) {
            welfareData.getModel().getMission().setModuleId(MODULE_MISSION);
        }
        if (welfareData.getModel().getPackages() != null) {
            welfareData.getModel().getPackages().setModuleId(MODULE_PACKAGE);
        }
        if (welfareData.getModel().getVipWelfare() != null) {
            welfareData.getModel().getVipWelfare().setModuleId(MODULE_VIP);
        }
        if (welfareData.getModel().getVipActivities() != null) {
            welfareData.getModel().getVipActivities().setModuleId(MODULE_EVERYDAY);
        }
        if (welfareData.getModel().getVolume() != null) {
            welfareData.getModel().getVolume().setModuleId(MODULE_COUPON);
        }
    }

    /**
     * Appends every non-null module of the current reply to models, then sorts. Callers clear
     * models first, so the list holds only the current reply's modules.
     */
    private void collectModels() {
        if (welfareData.getModel().getActivities() != null) {
            models.add(welfareData.getModel().getActivities());
        }
        if (welfareData.getModel().getFund() != null) {
            models.add(welfareData.getModel().getFund());
        }
        if (welfareData.getModel().getGift() != null) {
            models.add(welfareData.getModel().getGift());
        }
        if (welfareData.getModel().getMission() != null) {
            models.add(welfareData.getModel().getMission());
        }
        if (welfareData.getModel().getPackages() != null) {
            models.add(welfareData.getModel().getPackages());
        }
        if (welfareData.getModel().getVipWelfare() != null) {
            models.add(welfareData.getModel().getVipWelfare());
        }

        if (welfareData.getModel().getVipActivities() != null) {
            models.add(welfareData.getModel().getVipActivities());
        }

        if (welfareData.getModel().getVolume() != null) {
            models.add(welfareData.getModel().getVolume());
        }

        // With the ids as assigned, modules are already appended in ascending id order, so the
        // sort keeps that order. The ids, not the append order, decide placement. The ids differ
        // by at most 7, so the subtraction cannot overflow. For example, coin (100003) minus
        // mission (100004) is -1, so coin comes first.
        Collections.sort(models, new Comparator<WelFareModelTO>() {
            @Override
            public int compare(WelFareModelTO model1, WelFareModelTO model2) {
                return model1.getModuleId() - model2.getModuleId();
            }
        });
    }

    /**
     * Binds each present module to its view and wires that view's clicks to this fragment.
     * Listeners are set only for modules that exist in this reply. The image-sized views
     * (everyday, VIP, action, coin, fund) receive itemWidth. The mission and coupon views get no
     * width. The package view also gets the activity and the host fragment.
     */
    private void bindModules() {
        if (welfareData.getModel().getMission() != null) {
            missionView.bindMissions(welfareData.getModel().getMission());
            missionView.setMissionListener(this);
            missionView.setMoreClickListener(this);
        }

        if (welfareData.getModel().getVipActivities() != null) {
            everydayView.bind(welfareData.getModel().getVipActivities(), itemWidth);
            everydayView.setClickListener(this);
        }

        if (welfareData.getModel().getVipWelfare() != null) {
            vipView.bindVip(welfareData.getModel().getVipWelfare(), itemWidth);
            vipView.setImageClickListener(this);
        }

        if (welfareData.getModel().getActivities() != null) {
            actionView.bind(welfareData.getModel().getActivities(), itemWidth);
            actionView.setOnActionClickListener(this);
            actionView.setMoreClickListener(this);
        }

        if (welfareData.getModel().getVolume() != null) {
            couponView.bind(welfareData.getModel().getVolume());
            couponView.setMoreClickListener(this);
            couponView.setOnCouponClickListener(this);
        }

        if (welfareData.getModel().getGift() != null) {
            coinView.bind(welfareData.getModel().getGift(), itemWidth);
            coinView.setClickListener(this);
        }

        if (welfareData.getModel().getFund() != null) {
            gameFundView.bindFund(welfareData.getModel().getFund(), itemWidth);
            gameFundView.setImageClickListener(this);
        }


        if (welfareData.getModel().getPackages() != null) {
            packageView.bind(getActivity(), drogueMenuFragment, welfareData.getModel().getPackages());
            packageView.setClickListener(this);
        }

    }

    /**
     * Looks up the fixed header and content views, wires their clicks, and creates the nine module
     * views once. The same instances are reattached for every later reply.
     */
    private void initViews() {
        // 初始化内容容器
        contentLayout = (LinearLayout) rootView.findViewById(ResourceIds.Id.welfare_content);

        // 返回按钮
        backButton = (ImageView) rootView.findViewById(ResourceIds.Id.welfare_back);
        // Back and title both go to onClick, which acts only on the back id, so a title tap does
        // nothing there.
        backButton.setOnClickListener(this);

        // 标题文本
        headerText = (TextView) rootView.findViewById(ResourceIds.Id.welfare_title);
        headerText.setOnClickListener(this);

        // 设置开关按钮事件
        toggleBox = (CheckBox) rootView.findViewById(ResourceIds.Id.welfare_fullscreen_toggle);
        // The label click at onClick flips this box, so both the box and its label go through
        // ToggleListener.
        toggleBox.setOnCheckedChangeListener(new ToggleListener());

        // 开关文本
        rootView.findViewById(ResourceIds.Id.welfare_fullscreen_label).setOnClickListener(this);

        // 标题栏
        headerLayout = (LinearLayout) rootView.findViewById(ResourceIds.Id.welfare_header);
        // Only a drawable already in the image cache is used. If none is cached, the header keeps
        // its layout background and nothing is fetched here.
        loadHeaderBackground();

        // 拦截根容器的点击
        rootView.setOnClickListener(new View.OnClickListener() {
            // The empty handler makes the root clickable, so taps on empty areas are consumed by
            // this screen.
            @Override
            public void onClick(View v) {

            }
        });

        // 基础操作模块
        operationView = new WelFareOperationView(context);

        // 任务模块
        missionView = new WelFareMissionView(context);

        // 每日礼物
        everydayView = new WelFareEverydayView(context);

        // VIP模块
        vipView = new WelFareVIPView(context);

        // 行为模块
        actionView = new WelFareActionView(context);

        // 优惠券模块
        couponView = new WelFareCouponView(context);

        // 金币模块
        coinView = new WelFareCoinView(context);

        // 礼包模块
        packageView = new WelFarePackageView(context);

        // 游戏基金
        gameFundView = new WelFareGameFundView(context);

        // 从父节点移除
        ViewGroup parent = (ViewGroup) missionView.getParent();
        if (parent != null) {
            parent.removeView(missionView);
        }
        parent = (ViewGroup) operationView.getParent();
        if (parent != null) {
            parent.removeView(operationView);
        }
        parent = (ViewGroup) everydayView.getParent();
        if (parent != null) {
            parent.removeView(everydayView);
        }
        parent = (ViewGroup) vipView.getParent();
        if (parent != null) {
            parent.removeView(vipView);
        }
        parent = (ViewGroup) actionView.getParent();
        if (parent != null) {
            parent.removeView(actionView);
        }
        parent = (ViewGroup) couponView.getParent();
        if (parent != null) {
            parent.removeView(couponView);
        }
        parent = (ViewGroup) coinView.getParent();
        if (parent != null) {
            parent.removeView(coinView);
        }
        parent = (ViewGroup) packageView.getParent();
        if (parent != null) {
            parent.removeView(packageView);
        }
        parent = (ViewGroup) gameFundView.getParent();
        if (parent != null) {
            parent.removeView(gameFundView);
        }
    }

    private void loadHeaderBackground() {
        // 先加载产品背景
        new ImageLoader(context);
        // The URL is read from shared preferences, with null when the key was never stored.
        String productBgUrl = Util.getFromSharedPreferences("dj_float_title_pic_url",
                context, null);
        Drawable productBgDrawable = ImageLoader.getCachedDrawable(productBgUrl);
        if (null != productBgDrawable) {
            headerLayout.setBackgroundDrawable(productBgDrawable);
        }
    }

    /**
     * Adds one view per collected model, following the sorted list. Each module appears at most
     * once per reply, so each view is added at most once. Ids outside the eight constants add
     * nothing.
     */
    private void addModuleViews() {
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getModuleId() == MODULE_ACTION) {
                contentLayout.addView(actionView);
            } else if (models.get(i).getModuleId() == MODULE_GAME_FUND) {
                contentLayout.addView(gameFundView);
            } else if (models.get(i).getModuleId() == MODULE_COIN) {
                contentLayout.addView(coinView);
            } else if (models.get(i).getModuleId() == MODULE_MISSION) {
                contentLayout.addView(missionView);
            } else if (models.get(i).getModuleId() == MODULE_PACKAGE) {
                contentLayout.addView(packageView);
            } else if (models.get(i).getModuleId() == MODULE_VIP) {
                contentLayout.addView(vipView);
            } else if (models.get(i).getModuleId() == MODULE_EVERYDAY) {
                contentLayout.addView(everydayView);
            } else if (models.get(i).getModuleId() == MODULE_COUPON) {
                contentLayout.addView(couponView);
            }
        }
    }

    /**
     * Takes the operation view and all eight module views off whatever parent holds them, so the
     * next accepted reply can add them again. Children of contentLayout that come from the layout
     * file are left in place.
     */
    private void detachViews() {
        // 从父节点移除
        ViewGroup parent = (ViewGroup) missionView.getParent();
        if (parent != null) {
            parent.removeView(missionView);
        }
        parent = (ViewGroup) operationView.getParent();
        if (parent != null) {
            parent.removeView(operationView);
        }
        parent = (ViewGroup) everydayView.getParent();
        if (parent != null) {
            parent.removeView(everydayView);
        }
        parent = (ViewGroup) vipView.getParent();
        if (parent != null) {
            parent.removeView(vipView);
        }
        parent = (ViewGroup) actionView.getParent();
        if (parent != null) {
            parent.removeView(actionView);
        }
        parent = (ViewGroup) couponView.getParent();
        if (parent != null) {
            parent.removeView(couponView);
        }
        parent = (ViewGroup) coinView.getParent();
        if (parent != null) {
            parent.removeView(coinView);
        }
        parent = (ViewGroup) packageView.getParent();
        if (parent != null) {
            parent.removeView(packageView);
        }
        parent = (ViewGroup) gameFundView.getParent();
        if (parent != null) {
            parent.removeView(gameFundView);
        }
    }

    /**
     * Only delegates, so rootView and the module views stay in fields and are reused by the next
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 点击领取任务
     * @param position 任务位置
     * @param taskId 任务Id 
     */
    private void claimMissionReward(final int position, long taskId) {
        // Claims a mission reward by task id, then updates the cached mission entry at position
        // and rebinds the mission view. The rebind runs for every parsed reply, accepted or not.
        showLoading();
        Uri uri = ApiUrls.buildMissionRewardUri(context, user.getMid(), taskId);
        JsonRequest request = new JsonRequest<BaseTO>(Method.POST, uri.toString(), new Response.Listener<BaseTO>() {

            @Override
            public void onResponse(BaseTO response) {
                hideLoading();
                if (response.getCode() == 2000) {
                    // Gold is stored as a string and parsed here. For example, "50" gives 50, so
                    // the entry's gold becomes "0" and it is activated. With goldGap 0 only a
                    // toast shows.
                    int gold = Integer.valueOf(welfareData.getModel().getMission().getMissionList().get(position).getGold());
                    if (gold > 0) {
                        welfareData.getModel().getMission().getMissionList().get(position).setGold("0");
                        welfareData.getModel().getMission().getMissionList().get(position).activate();
                        // A positive goldGap shows the server message in a dialog whose confirm
                        // button also closes this fragment. Otherwise a toast is shown.
                        int goldGap = response.getGoldGap();
                        if (goldGap > 0) {
                            showMessageDialog(response.getMessage());
                        } else {
                            Toast.makeText(getHostContext(), response.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // A mission with zero gold is still activated after an accepted claim.
                        welfareData.getModel().getMission().getMissionList().get(position).activate();
                        Toast.makeText(getHostContext(), response.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getHostContext(), response.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Rebinding from welfareData makes the list show the gold and activation changes
                // made above.
                missionView.bindMissions(welfareData.getModel().getMission());
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
            }
        }, null, BaseTO.class);
        RequestSender.send(context, request);
    }

    /**
     * 弹出提示对话框.
     * 
     * @param msg 提示内容
     */
    private void showMessageDialog(String msg) {
        // The confirm listener is set after show(). This works because a confirm can only come
        // from a later user tap. Confirming both dismisses the dialog and closes the fragment.
        final NoticeDialog moneyMsgDialog = new NoticeDialog(getActivity());
        moneyMsgDialog.setTitleText(getString(ResourceIds.Str.welfareMissionGetDesTitle));
        moneyMsgDialog.setContentHtml(msg);
        moneyMsgDialog.show();
        moneyMsgDialog.setConfirmListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                moneyMsgDialog.dismiss();
                closeFragment();
            }
        });
    }

    /**
     * 点击使用优惠券
     * @param position 优惠券位置
     * @param couponId 优惠券Id 
     */
    private void claimCouponReward(final int position, long couponId) {
        // Uses one coupon by id and keeps the cached count in step with it. A count above 1 drops
        // by one, for example 3 becomes 2. A count of 1 or less becomes 0 and isGet is set to 1,
        // which makes onUseClick ignore further taps on that coupon.
        showLoading();
        Uri uri = ApiUrls.buildCouponUseUri(context, user.getMid(), couponId);
        JsonRequest request = new JsonRequest<BaseTO>(Method.POST, uri.toString(),
                new Response.Listener<BaseTO>() {

                    @Override
                    public void onResponse(BaseTO response) {
                        hideLoading();
                        if (response.getCode() == 2000) {
                            int amount = welfareData.getModel().getVolume().getVolumeList().get(position).getCount();
                            if (amount > 1) {
                                Toast.makeText(getHostContext(), response.getMessage(),
                                        Toast.LENGTH_LONG).show();
                                welfareData.getModel().getVolume().getVolumeList().get(position)
                                        .setCount(amount - 1);
                            } else {
                                Toast.makeText(getHostContext(), response.getMessage(),
                                        Toast.LENGTH_LONG).show();
                                welfareData.getModel().getVolume().getVolumeList().get(position).setIsGet(1);
                                welfareData.getModel().getVolume().getVolumeList().get(position).setCount(0);
                            }
                        } else {
                            Toast.makeText(getHostContext(), response.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                        // Rebinding runs for accepted and rejected replies alike, so the list
                        // always reflects the cached counts.
                        couponView.bind(welfareData.getModel().getVolume());
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoading();
                    }
                }, null, BaseTO.class);
        RequestSender.send(context, request);
    }

    /**
     * 分享.
     */
    private void shareWelfare() {
        // Repeated quick taps return here, so only one share screen is opened.
        if (Util.isFastDoubleClick()) {
            return;
        }
        // Share fields all come from the latest accepted welfare reply.
        ActionLauncher.share(
                 getHostContext(),
                 this.drogueMenuFragment,
                 welfareData.getShareTitle(),
                 welfareData.getShareContent(),
                 welfareData.getShareImageUrl(),
                 welfareData.getShareUrl(),
                2,
                welfareData.getShareExtra());
    }

    /**
     * Routes every click from this screen and from the module views wired in bindModules by view
     * id. Module branches read the matching block of welfareData and open its URL through the
     * host.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Id.welfare_back) {
            // 返回关闭
            if (toggleBox.isChecked()) {
                // In fullscreen the activity is finished first with a slide-out animation. The
                // host is then taken out of fullscreen, the toggle and back icon are reset, and
                // the fragment is popped. Any exception in that reset is printed and ignored.
                if (drogueMenuFragment != null) {
                    Activity activity = getActivity();
                    activity.finish();
                    activity.overridePendingTransition(0, ResourceIds.Anim.slide_out_right);
                    try {
                        drogueMenuFragment.setFullScreen(false);
                        // The listener is removed while unchecking, because setChecked(false)
                        // would otherwise run ToggleListener and post a delayed fullscreen switch
                        // 1.5 s after the activity has finished.
                        toggleBox.setOnCheckedChangeListener(null);
                        toggleBox.setChecked(false);
                        backButton.setImageResource(ResourceIds.Drawables.welfare_back);
                        toggleBox.setOnCheckedChangeListener(new ToggleListener());
                        drogueMenuFragment.popFragment();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    closeFragment();
                }
            } else {
                if (drogueMenuFragment != null) {
                    // popFragment returns false when nothing was popped. In that case the whole
                    // activity is finished instead.
                    if (!drogueMenuFragment.popFragment()) {
                        Activity activity = getActivity();
                        activity.finish();
                        activity.overridePendingTransition(0, ResourceIds.Anim.slide_out_right);
                    }
                } else {
                    // Without a host, the fragment's own back handling runs first. The fragment
                    // closes only if that handling does not consume the event.
                    if (!onBackPressed()) {
                        closeFragment();
                    }
                }
            }
        } else if (id == ResourceIds.Id.welfare_fullscreen_label) { // 全屏文字
            // Flipping the box runs ToggleListener exactly as a direct tap would.
            toggleBox.setChecked(!toggleBox.isChecked());
        } else if (id == ResourceIds.Id.welfare_detail) {
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getEntryUrl(), "");
        } else if (id == ResourceIds.Id.welfare_help) {
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getExtraUrl(), "");
        } else if (id == ResourceIds.Id.welfare_share) { // 分享
            shareWelfare();
        } else if (id == ResourceIds.Id.welfare_mission_count) { // 任务模块
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getModel().getMission().getRedirectUrl(), "");
        } else if (id == ResourceIds.Id.actionMore) { // 行为模块
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getModel().getActivities().getRedirectUrl(), "");
        } else if (id == ResourceIds.Id.couponMore) { // 优惠链接
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getModel().getVolume().getRedirectUrl(), "");
        } else if (id == ResourceIds.Id.coinHeader) { // 金币
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getModel().getGift().getRedirectUrl(), "");
        } else if (id == ResourceIds.Id.coinBannerImage) {
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getModel().getGift().getAdvUrl(), "");
        } else if (id == ResourceIds.Id.coinVipImage) {
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getModel().getGift().getVipAdvUrl(), "");
        } else if (id == ResourceIds.Id.coinFirstLayout) {
            // The three coin layouts map to product list entries 0, 1 and 2 in that fixed order.
            drogueMenuFragment.openLinkOrToast(
                    "",
                    welfareData.getModel().getGift().getProductList().get(0).getDetailUrl(), "");
        } else if (id == ResourceIds.Id.coinSecondLayout) {
            drogueMenuFragment.openLinkOrToast(
                    "",
                    welfareData.getModel().getGift().getProductList().get(1).getDetailUrl(), "");
        } else if (id == ResourceIds.Id.coinThirdLayout) {
            drogueMenuFragment.openLinkOrToast(
                    "",
                    welfareData.getModel().getGift().getProductList().get(2).getDetailUrl(), "");
        } else if (id == ResourceIds.Id.welfare_fund_image) { // 基金
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getModel().getFund().getBgUrl(), "");
        } else if (id == ResourceIds.Id.welfare_package_customer) {
            // The customer entry in the package block opens the host's FAB menu through
            // showDrogueMenu.
            showDrogueMenu();
        } else if (id == ResourceIds.Id.welfare_package_more) { // 礼包
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getModel().getPackages().getRedirectUrl(), "");
        } else if (id == ResourceIds.Id.welfare_vip_image) { // VIP
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getModel().getVipWelfare().getBgUrl(), "");
        } else if (id == ResourceIds.Id.everydayIconImage) { // 每日福利
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getModel().getVipActivities().getBgUrl(), "");
        } else if (id == ResourceIds.Id.welfare_package_first) {
            // The two package slots map to package list entries 0 and 1.
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getModel().getPackages().getPackageList().get(0).getDetailUrl(), "");
        } else if (id == ResourceIds.Id.welfare_package_second) {
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getModel().getPackages().getPackageList().get(1).getDetailUrl(), "");
        }
    }

    /**
     * 打开类型为8的菜单.
     */
    private void showDrogueMenu() {
        // Scans the host menu list and fires onMenuClick for each entry of the FAB type. There is
        // no break, so if several entries match, each one is clicked in list order.
        if (drogueMenuFragment != null) {
            List<DrogueMenuTo> menuList = drogueMenuFragment.menuList;
            for (int i = 0; i < menuList.size(); i++) {
                if (menuList.get(i).getMenuType() == DrogueMenuFragment.TYPE_FAB_MENU) {
                    drogueMenuFragment.onMenuClick(menuList.get(i), i);
                }
            }
        }
    }

    /**
     * 任务点击事件.
     * @param position 任务
     * @see com.dorrevik.widget.welfare.WelFareMissionView.MissionListener#onItemClick(int)
     */
    @Override
    public void onItemClick(final int position) {
        if (welfareData.getModel().getMission().getMissionList().get(position).getRedirectUrl().startsWith("weixin://")) {

            // getLaunchIntentForPackage returns null when the package is not installed, which
            // leads to the toast in the else branch.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (intent != null) {
                Util.copyToClipboard(context, getString(ResourceIds.Str.welfareWechatNumber));
                Toast.makeText(context, context.getResources().getString(ResourceIds.Str.welfareWechatCopy), Toast.LENGTH_LONG).show();
                // The action and category are set explicitly so the intent starts the app's main
                // launcher entry.
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(intent);
            } else {
                Toast.makeText(context, context.getResources().getString(ResourceIds.Str.welfareWechatNotInstall), Toast.LENGTH_LONG).show();
            }
        } else {
            drogueMenuFragment.openLinkOrToast("",
                    welfareData.getModel().getMission().getMissionList().get(position).getRedirectUrl(), "");
        }
    }

    /**
     * 按钮点击事件.
     * @param position 位置
     * @see com.dorrevik.widget.welfare.WelFareMissionView.MissionListener#onButtonClick(int)
     */
    @Override
    public void onButtonClick(final int position) {
        // Only missions whose activityStatus is 0 send a claim. Taps on missions with any other
        // status are ignored here.
        if (welfareData.getModel().getMission().getMissionList().get(position).getActivityStatus() == 0) {
            welfareData.getModel().getMission().getMissionList().get(position).getName();
            long taskId = welfareData.getModel().getMission().getMissionList().get(position).getMissionId();
            claimMissionReward(position, taskId);
        }
    }

    /**
     * 当行为模块中的条目被点击.
     * @param position 位置
     * @see com.dorrevik.widget.welfare.WelFareActionView.ActionClickListener#onActivityClick(int)
     */
    @Override
    public void onActivityClick(final int position) {
        // Reached from both the action module and the operation view, because both register this
        // fragment as their action listener. The index refers to the activities list of the
        // current reply.
        drogueMenuFragment.openLinkOrToast("",
                welfareData.getModel().getActivities().getActivitiesList().get(position).getRedirectUrl(), "");
    }

    /**
     * 点击优惠券使用事件.
     * @param position 位置
     * @see com.dorrevik.widget.welfare.WelFareCouponView.CouponClickListener#onUseClick(int)
     */
    @Override
    public void onUseClick(final int position) {
        // Coupons already marked taken (isGet not 0) are ignored. claimCouponReward sets that mark
        // when the last unit is used.
        if (welfareData.getModel().getVolume().getVolumeList().get(position).getIsGet() == 0) {
            long couponId = welfareData.getModel().getVolume().getVolumeList().get(position).getCouponId();
            claimCouponReward(position, couponId);
        }
    }

    /**
     * 优惠券列表点击事件.
     * @param position 位置
     * @see com.dorrevik.widget.welfare.WelFareCouponView.CouponClickListener#onCouponClick(int)
     */
    @Override
    public void onCouponClick(final int position) {
        // Opens the coupon's detail URL regardless of its taken state.
        drogueMenuFragment.openLinkOrToast("",
                welfareData.getModel().getVolume().getVolumeList().get(position).getDetailUrl(), "");
    }

    /**
     * 恢复时重新请求福利数据.
     */
    @Override
    public void onResume() {
        // Runs after every onCreateView, so user is already set by loadUserWelfare. On the first
        // resume this refresh and the initial welfare request are in flight together.
        super.onResume();
        // For a member, if this refresh reply is handled before the initial reply, handleWelfare
        // sets initialized first. The initial reply then skips its second request and merge.
        Uri uri = ApiUrls.buildWelfareRefreshUri(context, user.getMid());
        JsonRequest request = new JsonRequest<WelFareTO>(Method.POST, uri.toString(), new Response.Listener<WelFareTO>() {
            @Override
            public void onResponse(WelFareTO welfare) {
                handleWelfare(welfare);
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
            }
        }, null, WelFareTO.class);
        RequestSender.send(context, request);
    }

    /**
     * 处理福利数据.
     * @param welfare 福利数据
     */
    private void handleWelfare(WelFareTO welfare) {
        // Rebuilds the layout as requestWelfare's accepted path does, but never merges an earlier
        // reply and never sends a second request.
        hideLoading();
        if (welfare.getCode() == 2000) {
            // 福利数据对象
            welfareData = welfare;
            detachViews();
            models.clear();
            contentLayout.addView(operationView);
            operationView.bindOperation(welfare);
            bindOperationListener();

            // 绑定数据
            if (welfare != null && welfare.getModel() != null) {
                // 指定模块Id
                assignModuleIds();

                // 通知绑定
                bindModules();

                // 集合模块
                collectModels();

                // 添加页面
                addModuleViews();

                // initialized is only set here for members.
                if (isMember && !initialized) {
                    // For a member's first accepted reply this saves the data and sets
                    // initialized, which also stops requestWelfare from later sending its
                    // query-type-2 request.
                    models.clear();
                    // 保存本次数据
                    lastWelfareData = welfareData;

                    initialized = true;
                }
            }
        }
    }

    /**
     * Sends the same refresh request as onResume, with the reply going through handleWelfare.
     */
    private void fetchWelfare() {
        Uri uri = ApiUrls.buildWelfareRefreshUri(context, user.getMid());
        JsonRequest request = new JsonRequest<WelFareTO>(Method.POST, uri.toString(), new Response.Listener<WelFareTO>() {
            @Override
            public void onResponse(WelFareTO welfare) {
                handleWelfare(welfare);
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
            }
        }, null, WelFareTO.class);
        RequestSender.send(context, request);
    }

    /**
     * 重新设置模块宽度.
     */
    private void resizeModules(boolean isFullscreen) {
        // Before the first accepted reply there is nothing to resize. itemWidth also stays as it
        // was, so a later bind still uses the menu width.
        if (welfareData == null || welfareData.getModel() == null) {
            return;
        }
        // 获取宽度
        if (isFullscreen) {
            // In fullscreen the width comes from the whole screen: height in landscape, width in
            // portrait. Any other orientation value leaves itemWidth unchanged. For example, a
            // portrait screen 1080 px wide at density 2 gives 1080 - 2 × 30 = 1020 px.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                // 获取实际宽度
                itemWidth = Util.getScreenHeight(context) - Util.dip2px(context, 15) * 2;
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 竖屏
                // 获取实际宽度
                itemWidth = Util.getScreenWidth(context) - Util.dip2px(context, 15) * 2;
            }
        } else {
            // Outside fullscreen the width is the host menu width less 15 dp per side, the same
            // formula loadUserWelfare uses.
            itemWidth = drogueMenuFragment.getMenuWidth() - Util.dip2px(context, 15) * 2;
        }

        // 通知绑定
        if (coinView != null && welfareData.getModel().getGift() != null) {
            coinView.updateImages(welfareData.getModel().getGift(), itemWidth);
        }

        if (actionView != null && welfareData.getModel().getActivities() != null) {
            actionView.refresh(welfareData.getModel().getActivities(), itemWidth);
        }

        if (everydayView != null && welfareData.getModel().getVipActivities() != null) {
            // The everyday, VIP and fund views have no refresh method here, so their background
            // images are reloaded at the new width.
            Util.loadNetImage(context, everydayView.getIconImage(), welfareData.getModel().getVipActivities().getBgImg(), itemWidth);
        }

        if (vipView != null && welfareData.getModel().getVipWelfare() != null) {
            Util.loadNetImage(context, vipView.getImageView(), welfareData.getModel().getVipWelfare().getBgImg(), itemWidth);
        }

        if (gameFundView != null && welfareData.getModel().getFund() != null) {
            Util.loadNetImage(context, gameFundView.getImageView(), welfareData.getModel().getFund().getBgImg(), itemWidth);
        }
    }

    /**
     * 开关事件.
     */
    private final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * Without a host nothing is scheduled and only the box state changes. With a host, loading
         * shows at once and after 1500 ms the captured state is applied: host fullscreen, module
         * widths and back icon. Rapid toggles post one task each, and they run in posting order.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
            if (drogueMenuFragment != null) {
                showLoading();
                // 延时1500毫秒
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        drogueMenuFragment.setFullScreen(isChecked);
                        resizeModules(isChecked);
                        if (isChecked) {
                            backButton.setImageResource(ResourceIds.Drawables.welfare_back_fullscreen);
                        } else {
                            backButton.setImageResource(ResourceIds.Drawables.welfare_back);
                        }
                    }
                }, 1500);
            }
        }
    };

    /**
     * 取消全屏开关.
     */
    public void uncheckToggle() {
        // CompoundButton notifies its listener only when the state changes. Calling this while
        // already unchecked does nothing, and calling it while checked runs ToggleListener with
        // false.
        toggleBox.setChecked(false);
    }

}
