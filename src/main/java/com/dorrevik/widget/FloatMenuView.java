/*
 * Builds the list shown inside FloatMenuPopup for a WebView page. The constructor picks default
 * rows from the page URL, loads the stored menu items into a shared list, and attaches MenuAdapter
 * and a MenuItemClickListener to the inflated list. The adapter and the listener both use
 * customMenus when it has entries and defaultMenus otherwise, so a row position indexes the same
 * list in both. The click listener reads the package-private webView, context, callback and menu
 * lists directly.
 */
package com.dorrevik.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.to.FloatMenuItemTO;
import com.dorrevik.data.to.PopupWindowMenuTo;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.util.ImageLoader;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑浮标悬浮窗自定义控件
 */
public final class FloatMenuView extends FrameLayout{

	private View rootView;
	/**
	 * These domain substrings are matched against the page URL. The first two also contain
	 * siteDomain, so a page on either of them gets the open-in-app row.
	 */
	private final String ngsdkDomain = "gateway.portal.example";
	private final String paysrvDomain = "billing.portal.example";
	private final String siteDomain = "portal.example";
	/**
	 * Each default row stores one of these indices, and MenuItemClickListener switches on it.
	 * Actions therefore follow the row's index, not its position.
	 */
	static final int ITEM_REFRESH = 0;
	static final int ITEM_OPEN_BROWSER = 1;
	static final int ITEM_OPEN_APP = 2;
	List<PopupWindowMenuTo> defaultMenus = new ArrayList<PopupWindowMenuTo>();
	List<FloatMenuItemTO> customMenus = new ArrayList<FloatMenuItemTO>();
	/**
	 * 默认菜单宽度
	 */
	public static final int MENU_WIDTH_DP = 180;
	WebView webView;
	Context context;
	private View menuLayout;
	private int[] iconIds;
	private ListView listView;
	/**
	 * Static, so every constructor or reloadMenu call replaces the items seen by every instance
	 * and by getItemUrl.
	 */
	private static List<FloatMenuItemTO> menuItems;
	FloatMenuPopup.MenuCallback callback;

	@SuppressLint("InflateParams")
	public FloatMenuView(Context context, WebView webView) {
		super(context, null);

		this.webView = webView;
		this.context = context;

		// Five icons for IconAdapter. It hides the one at index 4 on gateway and billing pages.
		iconIds = new int[] {
				ResourceIds.drawable.dmpw_float_menu_edit,
				ResourceIds.drawable.dmpw_home,
				ResourceIds.drawable.dmpw_float_menu_block,
				ResourceIds.drawable.dmpw_float_menu_refresh,
				ResourceIds.drawable.dmpw_float_menu_close };


		PopupWindowMenuTo menuItem_refresh = new PopupWindowMenuTo();
		menuItem_refresh.setMenuIndex(ITEM_REFRESH);
		menuItem_refresh.setMenuLabel("刷新");
		menuItem_refresh.setMenuResId(ResourceIds.drawable.dmpw_float_menu_refresh);

		PopupWindowMenuTo menuItem_open_in_browser = new PopupWindowMenuTo();
		menuItem_open_in_browser.setMenuIndex(ITEM_OPEN_BROWSER);
		menuItem_open_in_browser.setMenuLabel("在浏览器中打开");
		menuItem_open_in_browser.setMenuResId(ResourceIds.drawable.dmpw_float_menu_browser);

		PopupWindowMenuTo menuItem_open_in_app = new PopupWindowMenuTo();
		menuItem_open_in_app.setMenuIndex(ITEM_OPEN_APP);
		menuItem_open_in_app.setMenuLabel("示例APP中查看");
		menuItem_open_in_app.setMenuResId(ResourceIds.drawable.dmpw_float_menu_app);
		//create default menu
		defaultMenus.add(menuItem_refresh);

		// getUrl() is used without a null check, so the web view must already have a page. For a
		// URL containing billing.portal.example, the browser row is skipped. The app row is still
		// added because that URL also contains portal.example, which leaves the rows refresh and
		// open-in-app.
		String webViewUrl = this.webView.getUrl();
		if(!webViewUrl.contains(ngsdkDomain)&&!webViewUrl.contains(paysrvDomain))
			defaultMenus.add(menuItem_open_in_browser);

		if(webViewUrl.contains(siteDomain))
			defaultMenus.add(menuItem_open_in_app);


		menuLayout = LayoutInflater.from(this.context).inflate(ResourceIds.layout.dmpw_float_menu_list_view, null, false);
		int width = Util.dip2px(this.context, MENU_WIDTH_DP);
		LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
		this.addView(menuLayout, params);
		// Loads the stored items with argument 1 into the static list. customMenus is not filled
		// from them here.
		menuItems = DatabaseUtil.getInstance(this.context).getFloatMenuItems(1);

		listView = (ListView)menuLayout.findViewById(ResourceIds.id.dmpw_float_menu_listview);
		listView.setAdapter(new MenuAdapter());
		listView.setOnItemClickListener(new MenuItemClickListener(this));
	}	
	/**
	 * Re-reads the stored items and installs a fresh adapter and click listener on the same list
	 * view.
	 */
	private void reloadMenu(){
		menuItems = DatabaseUtil.getInstance(context).getFloatMenuItems(1);
		listView = (ListView)menuLayout.findViewById(ResourceIds.id.dmpw_float_menu_listview);
		listView.setAdapter(new MenuAdapter());
		listView.setOnItemClickListener(new MenuItemClickListener(this));
	}
	/**
	 * Rebuilds the same five-icon array the constructor creates.
	 */
	private void resetIcons() {
		iconIds = new int[] {
				ResourceIds.drawable.dmpw_float_menu_edit,
				ResourceIds.drawable.dmpw_home,
				ResourceIds.drawable.dmpw_float_menu_block,
				ResourceIds.drawable.dmpw_float_menu_refresh,
				ResourceIds.drawable.dmpw_float_menu_close };
	}
	
	/**
	 * Appends to defaultMenus without clearing it, using the constructor's URL rules. Running it
	 * on an already built list therefore adds a second set of rows.
	 */
	private void buildDefaultMenus(){
		PopupWindowMenuTo menuItem_refresh = new PopupWindowMenuTo();
		menuItem_refresh.setMenuIndex(ITEM_REFRESH);
		menuItem_refresh.setMenuLabel("刷新");
		menuItem_refresh.setMenuResId(ResourceIds.drawable.dmpw_float_menu_refresh);

		PopupWindowMenuTo menuItem_open_in_browser = new PopupWindowMenuTo();
		menuItem_open_in_browser.setMenuIndex(ITEM_OPEN_BROWSER);
		menuItem_open_in_browser.setMenuLabel("在浏览器中打开");
		menuItem_open_in_browser.setMenuResId(ResourceIds.drawable.dmpw_float_menu_browser);

		PopupWindowMenuTo menuItem_open_in_app = new PopupWindowMenuTo();
		menuItem_open_in_app.setMenuIndex(ITEM_OPEN_APP);
		menuItem_open_in_app.setMenuLabel("示例APP中查看");
		menuItem_open_in_app.setMenuResId(ResourceIds.drawable.dmpw_float_menu_app);
		//create default menu
		defaultMenus.add(menuItem_refresh);

		String webViewUrl = webView.getUrl();
		if(!webViewUrl.contains(ngsdkDomain)&&!webViewUrl.contains(paysrvDomain))
			defaultMenus.add(menuItem_open_in_browser);

		if(webViewUrl.contains(siteDomain))
			defaultMenus.add(menuItem_open_in_app);		
	}

	/**
	 * Returns the URL of the first stored item whose id equals index. It returns null when nothing
	 * matches or the list is empty.
	 */
	private static String getItemUrl(int index){
		String url = null;
		for(FloatMenuItemTO item : menuItems){
			if(item.getId() == index){
				url = item.getUrl();
				return url;
			}
		}
		return url;
	}

	final class MenuAdapter extends BaseAdapter {

		/**
		 * Counts the same list that getView reads, so every position passed to getView is in range
		 * for that list.
		 */
		@Override
		public int getCount() {
			int count = 0;
			// The gateway and billing domains already skip the browser entry when defaultMenus is
			// built, so every default row is shown.
			if(customMenus.size() == 0){
				count = defaultMenus.size();
			}
			else 
				count = customMenus.size();
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns null, so the click listener indexes the menu lists by position instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Each row is inflated afresh, and convertView is ignored.
			convertView = LayoutInflater.from(context).inflate(ResourceIds.layout.dmpw_float_menu_item, null);
			NetworkImageView icon = (NetworkImageView)convertView.findViewById(ResourceIds.id.dmpw_float_menu_icon);
			TextView label = (TextView)convertView.findViewById(ResourceIds.id.dmpw_float_menu_label);
			if(customMenus.size() == 0 ){
				icon.setImageResource(defaultMenus.get(position).getMenuResId());
				label.setText(defaultMenus.get(position).getMenuLabel());
			}else{
				// If a position ever goes past the custom list, the bounds check leaves that row
				// blank instead of throwing.
				if(position < customMenus.size()){
					ImageLoader.load(context, icon, customMenus.get(position).getPic(), ResourceIds.drawable.dmpw_item_default, true);
					label.setText(customMenus.get(position).getTitle());
				}
			}			
			return convertView;
		}

	}

	final class IconAdapter
			extends
				BaseAdapter {

		private IconAdapter() {
		}

		@Override
		public int getCount() {
			return iconIds.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams") @Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Unlike MenuAdapter, this adapter reuses convertView when one is passed in.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						ResourceIds.layout.dmpw_float_menu_item_icon, null);
			}
			ImageView icon = (ImageView) convertView
					.findViewById(ResourceIds.id.dmpw_item_icon);
			icon.setImageResource(iconIds[position]);
			String webViewUrl = webView.getUrl();
			// On gateway or billing pages the view at position 4 is set to GONE, but getCount
			// still counts that position.
			if ((webViewUrl.contains(ngsdkDomain)||webViewUrl.contains(paysrvDomain))&& position == 4)
				convertView.setVisibility(View.GONE);
			return convertView;
		}
	}
	public final void setCallback(FloatMenuPopup.MenuCallback callback) {
		this.callback = callback;
	}
}
