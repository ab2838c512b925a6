/*
 * Hosts a side menu panel with an account row, a column of tabs and a content area, and swaps
 * child fragments into that area as tabs are picked or as pages ask for one. onCreateView builds
 * the menu model with loadMenus from the launch arguments and the stored user. It draws the tabs
 * through refreshMenuList and createMenuItem, then opens the launch page or the default tab.
 * switchToMenu starts a fresh page stack for a tab, while showFragment pushes onto fragmentStack,
 * which popFragment and popToRoot unwind for Back. currentFragment, fragmentStack, activeIndex and
 * menuList must stay in step, because highlightMenu finds tab views by ids derived from menuList
 * positions.
 */
package com.dorrevik.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrevik.Dorrevik;
import com.dorrevik.activity.SdkActivity;
import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.to.AdvTO;
import com.dorrevik.data.to.DrogueMenuTo;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.account.MessageObserver;
import com.dorrevik.util.ActionHelper;
import com.dorrevik.util.ActionLauncher;
import com.dorrevik.util.EventReporter;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.dorrevik.util.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Acts as the ActionCallback of its child pages, so their requests for another page go through
 * showFragment.
 */
public class DrogueMenuFragment extends BaseFragment implements BaseFragment.ActionCallback {

	/**
	 * Width in dp given to the content area in landscape; updateMenuWidth converts it to pixels.
	 */
	public static final int LANDSCAPE_MENU_WIDTH = 360;
	/**
	 * 菜单条列表高度
	 */
	public static final int MENU_HEIGHT_DP = 50;
	/**
	 * 菜单小图标高度
	 */
	public static final int MENU_ITEM_SIZE_DP = 50;

	public static final int ITEM_INDEX_NONE = 0;

	/**
	 * These values are matched against a menu's type in switchToMenu and showFragment; the
	 * 1000-range types get their own pages only in showFragment.
	 */
	public static final int TYPE_FEEDBACK = 6;
	public static final int TYPE_MESSAGE = 1000;
	public static final int TYPE_CHAT = 1001;
	public static final int TYPE_NOTICE = 1002;
	public static final int TYPE_FAB_MENU = 8;
	public static final int TYPE_ROUTE_11 = 11;
	public static final int TYPE_ROUTE_12 = 12;
	public static final int TYPE_ROUTE_13 = 13;

	/**
	 * Item and icon ids are built from these bases plus the tab position, so ids stay distinct as
	 * long as fewer than 1000 tabs exist.
	 */
	private final int itemIdBase = 1000;
	private final int iconIdBase = 2000;
	/**
	 * Every item's icon-and-title block gets this same id; the badge rule in createMenuItem
	 * resolves it inside its own RelativeLayout, so each badge aligns to the block of its own
	 * item.
	 */
	private final int textBlockId = 3000;
	/**
	 * True while setFullScreen has hidden the menu panel; it changes how Back and configuration
	 * changes are handled.
	 */
	private boolean fullScreen = false;

	/**
	 * Content width in pixels, set by updateMenuWidth and applied again when setFullScreen(false)
	 * restores the panel.
	 */
	private int menuWidth;

	private UserTO user;
	private ViewGroup rootView;
	/**
	 * Page now in the content area; after setCurrentFragment it is also the last element of
	 * fragmentStack.
	 */
	private BaseFragment currentFragment;
	/**
	 * Orientation request saved by setFullScreen(true) and restored by setFullScreen(false), so
	 * the true call has to come first.
	 */
	private int savedOrientation = 0;
	/** 用于记录当前页面的fragment的栈，以便实现Back键功能 */
	private ArrayList<BaseFragment> fragmentStack = new ArrayList<BaseFragment>();

	/**
	 * Badge of the most recently built type 1 item; updateMsgBadge toggles it from the new-message
	 * count.
	 */
	private ImageView msgBadge = null;
	/**
	 * Tab to open first, taken from the menus' default flags; -1 means the account entry.
	 */
	private int selectedIndex = 0;

	/**
	 * Kept across tab switches so the FAB page is added once and afterwards only shown again; its
	 * arguments come from the entry that first created it.
	 */
	private FabMenuFragment fabMenuFragment;

	/**
	 * Bound to the host's main looper in onCreateView; finishActivity and onConfigurationChanged
	 * post to it, so both need onCreateView to have run.
	 */
	Handler handler = null;

	/** 顶部账户菜单 */
	private DrogueMenuTo accountMenu = null;
	/** 由启动参数指定的初始菜单 */
	private DrogueMenuTo initialMenu = null;
	/** 菜单列表 */
	public List<DrogueMenuTo> menuList = null;
	/** 菜单是否加载成功 */
	public boolean loaded = false;

	/**
	 * 当前选中的menu索引
	 */
	private int activeIndex = -2;

	/**
	 * Registered in onStart to refresh the badge on each message broadcast, and unregistered in
	 * onDestroy.
	 */
	private MessageObserver msgReceiver = new MessageObserver();

	/**
	 * The root view is built once and kept in the field. Later calls reuse it, recompute the width
	 * and tabs, and re-add currentFragment so the child page comes back with the view. Returning
	 * null when loadMenus fails leaves the fragment without a view while finishActivity closes the
	 * host.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		handler = new Handler(getHostContext().getMainLooper());

		if (rootView == null) {// 首次显示，初始化！
			rootView = (ViewGroup) inflater.inflate(ResourceIds.Layout2.drogue_menu_fragment, null);

			// False means a logged-in user has no menu list; loadMenus has already asked the
			// activity to finish.
			loaded = loadMenus();

			if (!loaded) {
				return null;
			} else {

				// The cast expects FrameLayout params; a root inflated without a parent has none,
				// so match-parent params are made here.
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
				if (layoutParams == null) {
					layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				}
				rootView.setLayoutParams(layoutParams);

				// Builds the tabs and also resets selectedIndex from each tab's default flag,
				// which the switchToMenu call below then uses.
				refreshMenuList(true);

				updateMenuWidth();

				// Only the first ad for trigger point 128 is used; with no ads, or an ad with an
				// empty picture, the ad view is hidden.
				List<AdvTO> advList = DatabaseUtil.getInstance(getHostContext()).getAdvsByTriggerPoint(128);
				final ImageView advImageView = (ImageView) rootView.findViewById(ResourceIds.Id.adv_image);
				if (advList.size() == 0) {
					/** 关闭广告，隐藏页签 */
					advImageView.setVisibility(View.GONE);
				} else {
					final AdvTO adv = advList.get(0);
					if (TextUtils.isEmpty(adv.getPic())) {
						advImageView.setVisibility(View.GONE);
					} else {
						ImageLoader loader = new ImageLoader(getHostContext());
						// The click handler is attached only after the picture has loaded, so a
						// failed or cancelled load leaves the image without a click target.
						loader.load(adv.getPic(), true, new ImageLoader.Callback() {

							@Override
							public void onSuccess(Bitmap data) {
								advImageView.setImageBitmap(data);
								advImageView.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										openAdv(adv);
									}
								});
							}

							@Override
							public void onFailure(Exception exception) {
							}

							@Override
							public void onCancel() {
							}

						});
					}
				}// end of else adv

				/**
				 * 阻截菜单英雄区事件，以免穿透选项和内容区
				 */
				rootView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});

				// initialMenu survives loadMenus only for a logged-in user. switchToMenu(-1) opens
				// the account entry on a fresh stack, highlightMenu(-2) clears every tab
				// highlight, and showFragment pushes the launch page on top. A stack of [account
				// page, launch page] therefore pops back to the account page.
				if (initialMenu != null) {// 有指定的初始菜单
					switchToMenu(-1);
					highlightMenu(-2);
					showFragment(initialMenu.getMenuType(), initialMenu);
				} else {// 未指定时，显示默认菜单
					switchToMenu(selectedIndex);
				}
			}
		} else {
			// Re-creation after the view was destroyed: the kept root is refreshed with initView
			// false so the last active tab stays highlighted.
			updateMenuWidth();
			refreshMenuList(false);

			// 重新添加当前界面
			FragmentManager fm = getChildFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			if (transaction == null) {
				Log.e("error", "transaction = null");
				finishActivity();
				return null;
			}

			// An instance with the same tag may still be registered, so it is removed in the same
			// transaction before the current page is added again.
			if (currentFragment != null) {
				Fragment f = fm.findFragmentByTag(currentFragment.getClass().getName());
				if (f != null && transaction != null) {
					transaction.remove(f);
				}
				transaction.add(ResourceIds.Id.content_container, currentFragment, currentFragment.getClass().getName());
				transaction.commitAllowingStateLoss();
			}
		}// end of else

		// A view can have only one parent, so the kept root is detached from its old container
		// before it is returned to be attached again.
		ViewGroup group = (ViewGroup) rootView.getParent();
		if (group != null) {
			group.removeView(rootView);
		}

		return rootView;
	}

	/**
	 * Repeats the first-show setup from onCreateView: layout params, tabs, width, ad image, click
	 * blocking and the initial page. It needs rootView and loadMenus to have run first.
	 */
	private void initViews() {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		rootView.setLayoutParams(layoutParams);

		refreshMenuList(true);

		updateMenuWidth();

		List<AdvTO> advList = DatabaseUtil
				.getInstance(getHostContext()).getAdvsByTriggerPoint(128);
		final ImageView advImageView = (ImageView) rootView.findViewById(ResourceIds.Id.adv_image);
		if (advList.size() == 0) {
			/** 关闭广告，隐藏页签 */
			advImageView.setVisibility(View.GONE);
		} else {
			final AdvTO adv = advList.get(0);
			if (TextUtils.isEmpty(adv.getPic())) {
				advImageView.setVisibility(View.GONE);
			} else {
				ImageLoader loader = new ImageLoader(getHostContext());
				loader.load(adv.getPic(), true, new ImageLoader.Callback() {

					@Override
					public void onSuccess(Bitmap data) {
						advImageView.setImageBitmap(data);
						advImageView.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								openAdv(adv);
							}
						});
					}

					@Override
					public void onFailure(Exception exception) {
					}

					@Override
					public void onCancel() {
					}
				});
			}
		}

		/**
		 * 阻截菜单英雄区事件，以免穿透选项和内容区
		 */
		rootView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		if (initialMenu != null) {// 有指定的初始菜单
			switchToMenu(-1);
			highlightMenu(-2);
			showFragment(initialMenu.getMenuType(), initialMenu);
		} else {// 未指定时，显示默认菜单
			switchToMenu(selectedIndex);
		}
	}

	/**
	 * 根据屏幕方向决定展开菜单的比例
	 */
	public final void updateMenuWidth() {
		// Landscape uses a fixed 360dp. Portrait leaves 100dp of the screen width outside the
		// content; a 1080px screen where 100dp is 300px gives 780px. Any other orientation keeps
		// the previous width.
		if (null != rootView) {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				menuWidth = Util.dip2px(context, LANDSCAPE_MENU_WIDTH);
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				menuWidth = Util.getScreenWidth(getHostContext()) - Util.dip2px(getHostContext(), 100);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(menuWidth, LayoutParams.MATCH_PARENT);
			ViewGroup contentContainer = (ViewGroup) rootView.findViewById(ResourceIds.Id.content_container);
			contentContainer.setLayoutParams(params);
		}
	}

	/**
	 * Same ad lookup as onCreateView: the first ad of trigger point 128, hidden when absent or
	 * without a picture, and clickable once its picture loads.
	 */
	private void loadAdvImage() {
		List<AdvTO> advList = DatabaseUtil.getInstance(getHostContext()).getAdvsByTriggerPoint(128);
		final ImageView advImageView = (ImageView) rootView.findViewById(ResourceIds.Id.adv_image);
		if (advList.size() == 0) {
			/** 关闭广告，隐藏页签 */
			advImageView.setVisibility(View.GONE);
		} else {
			final AdvTO adv = advList.get(0);
			if (TextUtils.isEmpty(adv.getPic())) {
				advImageView.setVisibility(View.GONE);
			} else {
				ImageLoader loader = new ImageLoader(getHostContext());
				loader.load(adv.getPic(), true, new ImageLoader.Callback() {

					@Override
					public void onSuccess(Bitmap data) {
						advImageView.setImageBitmap(data);
						advImageView.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								openAdv(adv);
							}
						});
					}

					@Override
					public void onFailure(Exception exception) {
					}

					@Override
					public void onCancel() {
					}
				});
			}
		}
	}

	/**
	 * Builds accountMenu, menuList and initialMenu from the launch arguments and the stored user.
	 * accountMenu starts as a placeholder with the account icon and is replaced by a type 1 menu
	 * if the user has one. Returns false only when a logged-in user has no menu list.
	 */
	@SuppressWarnings("unchecked")
	private boolean loadMenus() {
		accountMenu = new DrogueMenuTo();
		accountMenu.setDrawableId(ResourceIds.Drawable2.menu_account_icon);
		menuList = new ArrayList<DrogueMenuTo>();

		Bundle args = getArguments();
		// Either KEY_LINK or KEY_TYPE creates a launch entry. A missing type reads as 0, which
		// showFragment opens as a web page; openFeedback, for instance, sends type 6 with no link.
		if (args != null && (args.containsKey("KEY_LINK") || args.containsKey("KEY_TYPE"))) {
			@SuppressWarnings("unused")
			String title = args.getString("KEY_TITLE");
			String link = args.getString("KEY_LINK");
			int type = args.getInt("KEY_TYPE", 0);
			initialMenu = new DrogueMenuTo();
			initialMenu.setMenuType(type);
			initialMenu.setDrawableId(ResourceIds.Drawable2.menu_link_icon);
			initialMenu.setDrawablePressId(ResourceIds.Drawable2.menu_link_icon_pressed);
			initialMenu.setTitle("");
			initialMenu.setUrl(link);
		}

		user = Util.getUserTO(getHostContext());
		if (Util.isLogined(getHostContext()) && user != null) {
			List<DrogueMenuTo> menus = user.getMenus();
			if (menus != null) {
				// A type 1 menu becomes the account entry shown above the tabs and is not put in
				// menuList. If it is the default, selectedIndex is -1, so switchToMenu shows
				// accountMenu.
				for (int i = 0; i < user.getMenus().size(); i++) {
					DrogueMenuTo menu = menus.get(i);
					if (menu.getMenuType() == 1) {
						accountMenu = menu;
						if (menu.getIsDefault() == 1)
							selectedIndex = -1;
					} else {
						menuList.add(menu);
					}
				}// end of menu array
			} else {
				finishActivity();
				return false;
			}
		} else {
			// When not logged in, the list holds the launch-argument menu, when arguments were
			// given, followed by a fixed service entry.
			if (initialMenu != null) {
				// The launch entry becomes the first tab, which selectedIndex 0 opens by default.
				menuList.add(initialMenu);
			}

			DrogueMenuTo service = new DrogueMenuTo();
			service.setDrawableId(ResourceIds.Drawable2.menu_service_icon);
			service.setDrawablePressId(ResourceIds.Drawable2.menu_service_icon_pressed);
			service.setTitle("客服");
			service.setUrl("http://support.example/");
			menuList.add(service);

			// With no login there is no account row, and the launch entry is already a tab, so
			// initialMenu is cleared to stop onCreateView from opening it a second time.
			accountMenu = null;
			initialMenu = null;
		}
		return true;
	}

	/**
	 * 切换当前菜单项
	 */
	private synchronized void switchToMenu(int index) {
		// Replaces the content with the page for one entry and clears the stack, so that page
		// becomes the new Back root. Index -1 picks accountMenu; any other index must lie inside
		// menuList. An empty menuList returns at once, even for -1.
		if (menuList.size() == 0)
			return;
		DrogueMenuTo fragMenu = null;
		if (index == -1) {
			fragMenu = accountMenu;
		} else {
			fragMenu = menuList.get(index);
		}
		if (fragMenu == null) {
			return;
		}
		String url = fragMenu.getUrl();
		int type = fragMenu.getMenuType();
		// Types 1 to 3 open the user-centre page, 8 the FAB menu, 10 the welfare page unless a URL
		// is set, and 6 feedback. Any other type opens a web page when the entry has a URL.
		switch (type) {
		case 1:
		case 2:
		case 3:
			FragmentManager fm = getChildFragmentManager();
			FragmentTransaction tx = fm.beginTransaction();
			// Tapping the already active user-centre entry keeps the existing fragment. When that
			// entry is the account row, only the panel's VIP info is asked for again.
			if (currentFragment instanceof VipFragment && activeIndex == index) {
				// 当当前在菜单栏的VipFragment下再次点击，不刷新
				if (activeIndex == -1) {
					((VipFragment) currentFragment).requestPrivileges();
				}
			} else {
				if (currentFragment != null) {
					tx.remove(currentFragment);
				}
				// Each new user-centre page receives the chosen entry as its "menu" argument.
				currentFragment = new VipFragment();
				Bundle bundle = new Bundle();
				bundle.putParcelable("menu", fragMenu);
				currentFragment.setArguments(bundle);
				tx.add(ResourceIds.Id.content_container, currentFragment, currentFragment.getClass().getName());
				tx.commitAllowingStateLoss();
				currentFragment.setMenuFragment(this);
				setCurrentFragment(true, currentFragment);
			}
			break;
		case TYPE_FAB_MENU:
			// Unlike the other cases the FAB page is reused. It is shown again if still added;
			// otherwise any stale copy under its tag is removed before it is added.
			FragmentManager fm2 = getChildFragmentManager();
			FragmentTransaction tx2 = fm2.beginTransaction();
			if (currentFragment != null) {
				tx2.remove(currentFragment);
			}
			if (null == fabMenuFragment) {
				fabMenuFragment = new FabMenuFragment();
				Bundle b2 = new Bundle();
				b2.putString("_url", fragMenu.getUrl());
				b2.putString("_title", fragMenu.getTitle());
				b2.putParcelableArrayList("_fab_menu", (ArrayList<DrogueMenuTo>) fragMenu.getChildMenus());
				fabMenuFragment.setArguments(b2);
			}
			if (fabMenuFragment.isAdded()) {
				tx2.show(fabMenuFragment);
			} else {
				Fragment f = fm2.findFragmentByTag(FabMenuFragment.class.getName());
				if (f != null) {
					tx2.remove(f);
				}
				tx2.add(ResourceIds.Id.content_container, fabMenuFragment, FabMenuFragment.class.getName());
			}
			fabMenuFragment.refresh();
			tx2.commitAllowingStateLoss();
			// Runs the commit at once so the FAB page is attached before setCurrentFragment
			// records it.
			fm2.executePendingTransactions();
			fabMenuFragment.setMenuFragment(this);
			setCurrentFragment(true, fabMenuFragment);
			break;
		case 10:
			// With no URL the built-in welfare page opens; with a URL the entry is shown as a web
			// page instead.
			if (TextUtils.isEmpty(url)) {
				FragmentManager fm1 = getChildFragmentManager();
				FragmentTransaction tx1 = fm1.beginTransaction();
				if (currentFragment != null) {
					tx1.remove(currentFragment);
				}
				WelfareFragment welfareFragment = new WelfareFragment();
				tx1.add(ResourceIds.Id.content_container, welfareFragment, welfareFragment.getClass().getName());
				tx1.commitAllowingStateLoss();
				welfareFragment.setMenuFragment(this);
				setCurrentFragment(true, welfareFragment);
			} else {
				showWebPage(fragMenu);
			}
			break;
		case TYPE_FEEDBACK:// 意见反馈
			FragmentManager fm3 = getChildFragmentManager();
			FragmentTransaction tx3 = fm3.beginTransaction();
			if (currentFragment != null) {
				tx3.remove(currentFragment);
			}
			FeedbackFragment feedbackFragment = new FeedbackFragment();
			tx3.add(ResourceIds.Id.content_container, feedbackFragment, feedbackFragment.getClass().getName());
			tx3.commitAllowingStateLoss();
			feedbackFragment.setMenuFragment(this);
			setCurrentFragment(true, feedbackFragment);
			break;
		default:
			showWebPage(fragMenu);
			break;
		}
	}

	private void showWebPage(DrogueMenuTo fragMenu) {
		String url;
		String title;
		url = fragMenu.getUrl();
		title = fragMenu.getTitle();
		// An entry without a URL leaves the current page and the stack as they are.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction tx = fm.beginTransaction();
		if (currentFragment != null) {
			tx.remove(currentFragment);
		}
		currentFragment = new CommonWebviewFragment();
		((CommonWebviewFragment) currentFragment).showAgreement();
		Bundle bundle = new Bundle();
		bundle.putString("_url", url);
		bundle.putString("_title", title);
		currentFragment.setArguments(bundle);
		tx.add(ResourceIds.Id.content_container, currentFragment, currentFragment.getClass().getName());
		tx.commitAllowingStateLoss();
		currentFragment.setMenuFragment(this);
		setCurrentFragment(true, currentFragment);
	}

	/**
	 * A page of the menu asks for another page: it opens as showFragment opens it.
	 */
	@Override
	public void onAction(int type, DrogueMenuTo menu) {
		showFragment(type, menu);
	}

	/**
	 * Pushes a page without clearing fragmentStack, so Back returns to the page below. Types 6,
	 * 1000, 1001 and 1002 open fixed pages. Type 0 and any other type open a web page and need a
	 * DrogueMenuTo, because the parcelable is cast to it.
	 */
	public final void showFragment(int type, Parcelable fragMenuParcelable) {
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction tx = fm.beginTransaction();
		switch (type) {
		case TYPE_FEEDBACK:
			BaseFragment feedbackFragment;
			if (currentFragment != null) {
				tx.remove(currentFragment);
			}
			feedbackFragment = new FeedbackFragment();
			tx.add(ResourceIds.Id.content_container, feedbackFragment, feedbackFragment.getClass().getName());
			tx.commitAllowingStateLoss();
			feedbackFragment.setMenuFragment(this);
			this.setCurrentFragment(false, feedbackFragment);
			break;
		case TYPE_MESSAGE:
			BaseFragment messageFragment;
			if (currentFragment != null) {
				tx.remove(currentFragment);
			}
			messageFragment = new MessageCenterFragment();
			// The parcelable is put on the host activity's intent under this key rather than into
			// fragment arguments.
			getActivity().getIntent().putExtra("KEY_MESSAGE_TYPE", fragMenuParcelable);
			tx.add(ResourceIds.Id.content_container, messageFragment, messageFragment.getClass().getName());
			tx.commitAllowingStateLoss();
			messageFragment.setMenuFragment(this);
			this.setCurrentFragment(false, messageFragment);
			break;
		case TYPE_CHAT:
			BaseFragment chatFragment;
			if (currentFragment != null) {
				tx.remove(currentFragment);
			}
			chatFragment = new ChatFragment();
			getActivity().getIntent().putExtra("MESSAGE_CHAT_TO", fragMenuParcelable);
			tx.add(ResourceIds.Id.content_container, chatFragment, chatFragment.getClass().getName());
			tx.commitAllowingStateLoss();
			chatFragment.setMenuFragment(this);
			this.setCurrentFragment(false, chatFragment);
			break;
		case TYPE_NOTICE:
			BaseFragment noticeFragment;
			if (currentFragment != null) {
				tx.remove(currentFragment);
			}
			noticeFragment = new NoticeFragment();
			tx.add(ResourceIds.Id.content_container, noticeFragment, noticeFragment.getClass().getName());
			tx.commitAllowingStateLoss();
			noticeFragment.setMenuFragment(this);
			this.setCurrentFragment(false, noticeFragment);
			break;
		case 0:
		default:
			DrogueMenuTo fragMenu = (DrogueMenuTo) fragMenuParcelable;

			BaseFragment fragment;
			if (currentFragment != null) {
				tx.remove(currentFragment);
			}
			fragment = new CommonWebviewFragment();

			((CommonWebviewFragment) fragment).showAgreement();
			Bundle args = new Bundle();
			args.putString("_url", fragMenu.getUrl());
			args.putString("_title", fragMenu.getTitle());
			fragment.setArguments(args);
			tx.add(ResourceIds.Id.content_container, fragment, fragment.getClass().getName());
			tx.commitAllowingStateLoss();
			fragment.setMenuFragment(this);
			this.setCurrentFragment(false, fragment);
			break;
		}
	}

	/**
	 * Wraps a title and URL in a type 0 entry and pushes it as a web page on the current stack.
	 */
	public final void openUrl(String title, String url) {
		DrogueMenuTo menu = new DrogueMenuTo();
		menu.setTitle(title);
		menu.setUrl(url);
		menu.setMenuType(0);
		showFragment(0, menu);
	}

	/**
	 * 回退到上一个Fragment（用于Back键）
	 */
	public final boolean popFragment() {
		// The current page gets to handle Back first; the stack is popped only when it declines.
		// For a stack [A, B], B is removed, A is added again and the stack becomes [A]. With one
		// page left it returns false, and onBackPressed then finishes the activity.
		boolean popped = false;
		if (null != currentFragment) {
			if (currentFragment.onBackPressed()) {
				popped = true;
				return popped;
			} else if (fragmentStack.size() > 1) {
				FragmentTransaction tx = getChildFragmentManager().beginTransaction();
				if (currentFragment != null) {
					tx.remove(currentFragment);
				}
				BaseFragment previousFragment = fragmentStack.get(fragmentStack.size() - 2);
				/* 不需要动画 */
				tx.add(ResourceIds.Id.content_container, previousFragment, previousFragment.getClass().getName());
				tx.commitAllowingStateLoss();
				fragmentStack.remove(currentFragment);
				currentFragment = previousFragment;
				popped = true;
			}
		}// end if null!= cur Frag
		return popped;
	}

	public final boolean popToRoot() {
		// Drops every page above the first; for example [A, B, C] becomes [A] with A added again.
		// With a single page or none it returns false and changes nothing.
		boolean popped = false;
		if (null != currentFragment && fragmentStack.size() > 1) {
			FragmentTransaction tx = getChildFragmentManager().beginTransaction();
			if (currentFragment != null) {
				tx.remove(currentFragment);
			}
			BaseFragment rootFragment = fragmentStack.get(0);
			/* 不需要动画 */
			tx.add(ResourceIds.Id.content_container, rootFragment, rootFragment.getClass().getName());
			tx.commitAllowingStateLoss();
			fragmentStack.clear();
			fragmentStack.add(rootFragment);
			currentFragment = rootFragment;
			popped = true;
		}
		return popped;
	}

	/**
	 * @param clearStack 为true时先清空Fragment栈
	 */
	private void setCurrentFragment(boolean clearStack, BaseFragment currentFragment) {
		// clearStack true starts a new history with this page as its root, as switchToMenu does;
		// false pushes the page on top, as showFragment does.
		this.currentFragment = currentFragment;
		if (clearStack) {
			fragmentStack.clear();
		}
		fragmentStack.add(this.currentFragment);
	}

	/*
	 * 刷新菜单列表
	 */
	private void refreshMenuList(boolean initView) {
		// 75dp is both the account row height and the cap on each tab's height.
		int heightPx = Util.dip2px(getHostContext(), 75);
		LinearLayout accountLayout = (LinearLayout) rootView.findViewById(ResourceIds.Id.account_layout);
		LinearLayout tabLayout = (LinearLayout) rootView.findViewById(ResourceIds.Id.menu_tab_layout);

		// The tab list and the account row are cleared before rebuilding.
		tabLayout.removeAllViews();
		accountLayout.removeAllViews();

		// Without an account entry, as when logged out, the row is hidden instead of filled.
		if (accountMenu != null) {
			View menuItemLayout = createMenuItem(accountMenu, -1);
			menuItemLayout.setBackgroundColor(0xff000000);
			menuItemLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, heightPx));
			accountLayout.addView(menuItemLayout);
		} else {
			accountLayout.setVisibility(View.GONE);
		}

		int height = 0;
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// In landscape, four tabs share the short side of the screen minus the account row.
			// The result is then capped at the 75dp row height. For example, a 720px short side
			// with 150px rows gives (720 - 150) / 4 = 142, which is below the cap and stays.
			height = (Math.min(Util.getScreenWidth(context), Util.getScreenHeight(context)) - heightPx) / 4;
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			height = heightPx;
		}

		if (height > heightPx) {
			height = heightPx;
		}
		// An empty list returns before any highlight is changed.
		if (menuList == null || menuList.size() == 0) {
			return;
		}

		for (int i = 0; i < menuList.size(); i++) {
			DrogueMenuTo menu = menuList.get(i);
			View menuItemLayout = createMenuItem(menu, i);

			menuItemLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
			tabLayout.addView(menuItemLayout);
			// The last tab flagged as default wins, and it overrides a -1 that loadMenus set for a
			// default account entry.
			if (menu.getIsDefault() == 1) {
				selectedIndex = i;
			}
		}

		// On a rebuild the previously active tab keeps its highlight. On the first build, or while
		// nothing is active (-2), the default tab is highlighted.
		if (!initView && activeIndex != -2) {
			highlightMenu(activeIndex);
		} else {
			highlightMenu(selectedIndex);
		}
	}

	/**
	 * @param index menulist中的下标
	 */
	private View createMenuItem(final DrogueMenuTo menu, final int index) {
		// Builds one RelativeLayout holding a centred 30dp icon above its title. When logged in it
		// adds a message badge for type 1 items and an online-hours dot for type 8 items. The
		// entry is kept as the view's tag, and a click goes to onMenuClick with this index.
		RelativeLayout menuItemLayout = new RelativeLayout(getHostContext());
		menuItemLayout.setTag(menu);
		// Item views get ids of itemIdBase + index and their icons get iconIdBase + index.
		// highlightMenu relies on these ids to find them again. The account item uses index -1, so
		// its ids are 999 and 1999.
		menuItemLayout.setId(index + itemIdBase);
		menuItemLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onMenuClick(menu, index);
			}
		});

		int menuIconWidth = Util.dip2px(context, 30);
		int menuIconHeight = Util.dip2px(context, 30);
		NetworkImageView menuItemImage = new NetworkImageView(getHostContext());
		menuItemImage.setId(index + iconIdBase);

		String url = menu.getPic();
		// A remote picture loads with the default menu icon as placeholder; otherwise the entry's
		// bundled drawable is shown.
		if (!TextUtils.isEmpty(url)) {
			com.dorrevik.util.ImageLoader.load(context, menuItemImage, url, ResourceIds.Drawable2.menu_icon_default, false);
		} else {
			menuItemImage.setImageResource(menu.getDrawableId());
		}

		TextView menuItemText = new TextView(getHostContext());
		menuItemText.setTextColor(Color.WHITE);
		menuItemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		menuItemText.setText(menu.getTitle());
		menuItemText.setGravity(Gravity.CENTER);

		LinearLayout menuTextLayout = new LinearLayout(getHostContext());
		menuTextLayout.setId(textBlockId);
		menuTextLayout.setOrientation(LinearLayout.VERTICAL);
		menuTextLayout.addView(menuItemImage, new LinearLayout.LayoutParams(menuIconWidth, menuIconHeight));
		menuTextLayout.addView(menuItemText, new LinearLayout.LayoutParams(menuIconWidth, LayoutParams.WRAP_CONTENT));

		// 显示新消息气泡
		if (menu.getMenuType() == 1 && Util.isLogined(getHostContext())) {
			// The new badge is shown or hidden at once from the current new-message count.
			msgBadge = new ImageView(getHostContext());
			msgBadge.setImageResource(ResourceIds.Drawable2.new_message_dot);
			int size = Util.dip2px(getHostContext(), 8);
			RelativeLayout.LayoutParams msgBadgeLayoutParams = new RelativeLayout.LayoutParams(size, size);
			msgBadgeLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, textBlockId);
			msgBadgeLayoutParams.topMargin = size;
			menuItemLayout.addView(msgBadge, msgBadgeLayoutParams);
			updateMsgBadge();
		}

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(menuIconWidth, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		menuItemLayout.addView(menuTextLayout, params);

		if (menu.getMenuType() == TYPE_FAB_MENU && Util.isLogined(getHostContext())) {
			/* 在线时段提示 */
			ImageView onlineHint = new ImageView(context);
			onlineHint.setImageResource(ResourceIds.Drawable2.online_hint_dot);
			RelativeLayout.LayoutParams onlineHintParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			onlineHintParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			onlineHintParams.topMargin = Util.dip2px(getHostContext(), 8);
			menuItemLayout.addView(onlineHint, onlineHintParams);
            // The dot is shown only strictly inside the window, with start, end and now all
            // counted in seconds after local midnight. For example, 09:00:00 and 18:00:00 give
            // 32400 and 64800; at noon diff is 43200, so the dot is visible.
            String startTime = menu.getOnlineStartTime();
            String endTime = menu.getOnlineEndTime();
            long start = parseDuration(startTime);
            long end = parseDuration(endTime);
            long now = System.currentTimeMillis();
            GregorianCalendar c = new GregorianCalendar();
            c.setTimeInMillis(System.currentTimeMillis());
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            long diff = (now - c.getTimeInMillis()) / 1000;
            boolean online = (diff > start && diff < end);
            if (online) {
				onlineHint.setVisibility(View.VISIBLE);
			} else {
				onlineHint.setVisibility(View.GONE);
			}
		}

		return menuItemLayout;
	}

	/**
	 * A plain number is read as milliseconds and returned as seconds, so 3600000 gives 3600.
	 * Otherwise up to three colon-separated fields are read as hours, minutes and seconds:
	 * 01:30:15 gives 3600 + 1800 + 15 = 5415. A field that is not a number counts as 0, fields
	 * after the third are ignored, and empty or null input gives 0.
	 */
	private static long parseDuration(String duration) {
		if (!TextUtils.isEmpty(duration)) {
			try {
				return (Long.parseLong(duration) / 1000);
			} catch (Exception e) {
				String[] timeUnits = duration.split(":");
				if (timeUnits == null || timeUnits.length == 0) {
					return 0;
				}
				long sec = 0;
				for (int i = 0; i < timeUnits.length; i++) {
					if (i > 2) {
						break;
					}
					long timeUnit = 0;
					try {
						timeUnit = Long.parseLong(timeUnits[i]);
					} catch (Exception e1) {
					}
					sec += timeUnit * Math.pow(60, 2 - i);
				}
				return sec;
			}
		} else {
			return 0;
		}
	}

	/**
	 * Shows the badge only when the shared Dorrevik instance exists and reports at least one new
	 * message. It does nothing until a type 1 item has been built.
	 */
	public final void updateMsgBadge() {
		if (msgBadge != null) {
			Dorrevik instance = Dorrevik.getInstance();
			if (instance != null && instance.getNewMsgNum() > 0) {
				msgBadge.setVisibility(View.VISIBLE);
			} else {
				msgBadge.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Tapping the FAB tab while it is active unwinds its page stack to the root instead of
	 * rebuilding it. Any other tap switches tab and moves the highlight. In both cases the click
	 * is reported with the entry's event label.
	 */
	public final void onMenuClick(final DrogueMenuTo fragMenu, final int index) {
		if (fragMenu.getMenuType() == TYPE_FAB_MENU && index == activeIndex) {
			// 再次点击当前菜单时，弹栈至根
			popToRoot();
		} else {
			switchToMenu(index);
			highlightMenu(index);
		}
        EventReporter.report(context, "BDN", fragMenu.getEventLabel());
	}

	/**
	 * Moves the highlight from activeIndex to index, restoring the normal icon on the old tab and
	 * setting the pressed icon on the new one. Passing -1 (account) or -2 (none) only clears the
	 * old tab, and activeIndex then records that value.
	 */
	private void highlightMenu(int index) {
		LinearLayout tabLayout = (LinearLayout) rootView.findViewById(ResourceIds.Id.menu_tab_layout);
		int deactiveIndex = activeIndex;
		activeIndex = index;
		if (deactiveIndex >= 0) {
			// The view is looked up by the itemIdBase/iconIdBase scheme from createMenuItem. It
			// only resolves while menuList has not changed since the tabs were last built.
			tabLayout.findViewById(deactiveIndex + itemIdBase).setBackgroundColor(Color.TRANSPARENT);
			NetworkImageView icon = (NetworkImageView) tabLayout.findViewById(deactiveIndex + iconIdBase);
			DrogueMenuTo menu = menuList.get(deactiveIndex);
			String backgroundUrl = menu.getPic();
			if (!TextUtils.isEmpty(backgroundUrl)) {
				// A remote icon loads with no placeholder; otherwise the bundled drawable is used
				// only when one is set.
				com.dorrevik.util.ImageLoader.load(context, icon, backgroundUrl, 0, false);
			} else if (menu.getDrawableId() != 0) {
				icon.setImageResource(menu.getDrawableId());
			}
		}
		if (activeIndex >= 0) {
			tabLayout.findViewById(activeIndex + itemIdBase).setBackgroundColor(Color.parseColor("#D8333333"));
			NetworkImageView icon = (NetworkImageView) tabLayout.findViewById(activeIndex + iconIdBase);
			DrogueMenuTo menu = menuList.get(index);
			String backgroundUrl = menu.getPicPress();
			if (!TextUtils.isEmpty(backgroundUrl)) {
				com.dorrevik.util.ImageLoader.load(context, icon, backgroundUrl, 0, false);
			} else if (menu.getDrawablePressId() != 0) {
				icon.setImageResource(menu.getDrawablePressId());
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registers on every start and refreshes the badge right away, so it is current even
		// before any broadcast arrives.
		msgReceiver.register(context, new MessageObserver.MessageListener() {

			@Override
			public void onMessageBroadcast() {
				updateMsgBadge();
			}
		});
		updateMsgBadge();
	}

	@Override
	public void onDestroy() {
		if (getActivity() != null) {
			FragmentManager fm = getChildFragmentManager();
			FragmentTransaction tx = fm.beginTransaction();
			tx.remove(this);
		}
		// Pairs with the registration made in onStart.
		msgReceiver.unregister(context);
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Posting defers the width update until after this callback returns. In full screen the
		// content keeps its full width, so no update is posted.
		if (null != getActivity() && !fullScreen) {
            handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					updateMenuWidth();
				}
			}, 0);
		}
	}

	/**
	 * Recomputes the width and rebuilds the tabs while keeping the active highlight.
	 */
	private void refreshLayout() {
		updateMenuWidth();
		refreshMenuList(false);
	}

	@Override
	public final boolean onBackPressed() {
		// In full screen, Back never pops pages; it only calls the uncheck hook of a web or
		// welfare page. Otherwise it pops one page or, at the root, finishes the activity. Back is
		// always reported as handled.
		if (fullScreen) {
			if (currentFragment != null && currentFragment instanceof CommonWebviewFragment) {
				((CommonWebviewFragment) currentFragment).uncheckAgreement();
			}
			if (currentFragment != null && currentFragment instanceof WelfareFragment) {
				((WelfareFragment) currentFragment).uncheckToggle();
			}
		} else {
			if (!popFragment()) {
				finishActivity();
			}
		}
		return true;
	}

	/**
	 * Hides the soft keyboard from the focused view first. It then finishes the activity 200ms
	 * later through the main-thread handler, with the menu exit animation. Without an attached
	 * activity it does nothing.
	 */
	public final void finishActivity() {
		final Activity activity = getActivity();
		if (activity != null) {
			if (activity.getCurrentFocus() != null) {
				InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
			}
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					activity.finish();
					activity.overridePendingTransition(0, ResourceIds.Anim.menu_exit);
				}
			}, 200);
		}
	}

	/**
	 * 收起全菜单
	 */
	public final void setFullScreen(boolean doFull) {
		// True saves the current orientation, locks portrait, hides the menu panel and stretches
		// the content. False restores the saved orientation request, shows the panel and puts back
		// menuWidth.
		this.fullScreen = doFull;
		if (fullScreen) {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				savedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				savedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			}
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			rootView.findViewById(ResourceIds.Id.menu_panel).setVisibility(View.GONE);
			LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			ViewGroup contentContainer = (ViewGroup) rootView.findViewById(ResourceIds.Id.content_container);
			contentContainer.setLayoutParams(params);
		} else {
			getActivity().setRequestedOrientation(savedOrientation);
			rootView.findViewById(ResourceIds.Id.menu_panel).setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(menuWidth, LayoutParams.MATCH_PARENT);
			rootView.findViewById(ResourceIds.Id.content_container).setLayoutParams(params);
		}
	}

	public final boolean isFullScreen() {
		return fullScreen;
	}

	public final int getMenuWidth() {
		return menuWidth;
	}

	/**
	 * 菜单条列表高度
	 */
	private int getMenuHeightPx() {
		return Util.dip2px(getHostContext(), MENU_HEIGHT_DP);
	}

	/**
	 * 菜单小图标高度
	 */
	private int getMenuIconSize() {
		return Util.dip2px(getHostContext(), MENU_ITEM_SIZE_DP);
	}

	/**
	 * 工具方法，打开指定url对应的链接或者webview
	 */
	public final void openLinkOrToast(String title, String url, String schema) {
		// An empty URL only shows a hint toast. Otherwise the schema, or the URL when no schema is
		// given, is first tried as an external scheme. Only when ActionHelper does not open it is
		// the URL pushed as a web page in this menu.
		if (TextUtils.isEmpty(url)) {
			Toast.makeText(context, getResources().getString(ResourceIds.Str.empty_link_hint), Toast.LENGTH_LONG)
					.show();
		} else if (!ActionHelper.openScheme(context, TextUtils.isEmpty(schema) ? url : schema)) {
			openUrl(title, url);
		}
	}

	/**
	 * Starts SdkActivity as a new task with KEY_LINK and KEY_TYPE 0, the keys loadMenus reads for
	 * a web launch entry. An empty URL starts nothing.
	 */
	public static void openWebPage(Context context, String url, String title) {
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent();
			intent.putExtra("KEY_TYPE", 0);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("KEY_POSITION", SdkActivity.POSITION_MENU);
			intent.putExtra("KEY_TITLE", title);
			intent.putExtra("KEY_LINK", url);
			intent.putExtra("KEY_THEME", ResourceIds.Style.sdk_theme);
			intent.setClass(context, SdkActivity.class);
			context.startActivity(intent);
		}
	}

	/**
	 * Sends KEY_TYPE 6 without a link; since loadMenus accepts either key, this gives a feedback
	 * launch entry with no URL.
	 */
	public static void openFeedback(Context context) {
		Intent intent = new Intent();
		intent.putExtra("KEY_TYPE", TYPE_FEEDBACK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("KEY_POSITION", SdkActivity.POSITION_MENU);
		intent.putExtra("KEY_THEME", ResourceIds.Style.sdk_theme);
		intent.setClass(context, SdkActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Starts SdkActivity with the menu position and theme but no link or type, using the menu
	 * enter animation.
	 */
	private static void openHome(Activity activity) {
		if (activity != null) {
			Intent intent = new Intent();
			intent.putExtra("KEY_POSITION", SdkActivity.POSITION_MENU);
			intent.putExtra("KEY_THEME", ResourceIds.Style.sdk_theme);
			intent.setClass(activity, SdkActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(ResourceIds.Anim.menu_enter, 0);
		}
	}

	/**
	 * 预加载菜单图标
	 */
	public static void preloadMenuImages(Context context) {
		// Collects the normal and pressed icon URLs of the stored user's menus, skipping null
		// entries and empty URLs, and loads them ahead of time. Without a stored user nothing
		// happens.
		UserTO loginUser = Util.getUserTO(context);
		if (loginUser != null) {
			List<DrogueMenuTo> menus = loginUser.getMenus();
			ArrayList<String> menuImgList = new ArrayList<String>();
			if (menus != null) {
				for (DrogueMenuTo menu : menus) {
					if (menu != null) {
						if (!TextUtils.isEmpty(menu.getPic())) {
							menuImgList.add(menu.getPic());
						}
						if (!TextUtils.isEmpty(menu.getPicPress())) {
							menuImgList.add(menu.getPicPress());
						}
					}
				}
			}
			new com.dorrevik.util.ImageLoader(context).load(menuImgList, new SdkInitHelper.PreloadCallback(null));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded only to the page shown now; pages lower in the stack do not
		// receive them.
		if (currentFragment != null) {
			currentFragment.onActivityResult(requestCode, resultCode, data);
		}

	}

	private void openAdv(AdvTO adv) {
		// Hands the ad's URL and action type to ActionLauncher, with this fragment as the host.
		ActionLauncher.launch(context, DrogueMenuFragment.this, adv.getUrl(), adv.getActionType());
	}

}
