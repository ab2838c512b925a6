/*
 * Shows a fixed list of four options in a popup 215 dp wide, marking the selected one. Tapping a
 * row stores its index, redraws the list so only that row shows its mark, reports the index to the
 * optional callback and then calls togglePopup on the NoRemindDialog passed in.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrevik.dialog.NoRemindDialog;
import com.dorrevik.util.ResourceIds.Id;
import com.dorrevik.util.ResourceIds.Layout2;
import com.dorrevik.util.Util;

/**
 * 不提醒浮标弹出层窗口
 * */
public final class OptionPopup extends PopupWindow {
	/**
	 * 提示条目的标题
	 * */
	public static final String[] titles = { "暂时消失一小会儿", "关一天禁闭", "关一周禁闭","永久雪藏" };

	/**
	 * 提示条目的描述
	 * */
	public static final String[] descriptions = { "下次进入游戏后重新显示", "24小时浮标不会主动显示", "7天内浮标不会主动显示", "您将错过平台所有活动，请谨慎选择" };

	/**
	 * 列表监听器，只有一个回调方法，响应选中
	 * */
	public interface OnOptionSelectedListener {
		/**
		 * 当用户选中时，回调这个方法
		 * @param position 被选中的索引。
		 * */
		void onOptionSelected(int position);
	}

	/**
	 * 适配器
	 * */
	public final class OptionAdapter extends BaseAdapter {

		@Override
		public final int getCount() {
			return titles.length;
		}

		@Override
		public final Object getItem(int position) {
			// Rows carry no item objects or ids; each row is identified only by its position.
			return null;
		}

		@Override
		public final long getItemId(int position) {
			return 0;
		}

		@Override
		public final View getView(final int position, View convertView, ViewGroup parent) {
			String title = titles[position];
			// descriptions is indexed by the same position as titles, so both arrays must keep the
			// same length; the row count comes from titles.
			String desc = descriptions[position];

			// A new row is inflated on every call and convertView is not reused; its width is
			// forced to the popup width so rows fill the 215 dp window.
			View view = inflater.inflate(Layout2.optionItem, parent, false);
			view.getLayoutParams().width = popupWidth;

			TextView titleView = (TextView) view.findViewById(Id.optionTitle);
			TextView descView = (TextView) view.findViewById(Id.optionDescription);
			View selectView = view.findViewById(Id.optionSelected);

			titleView.setText(title);
			descView.setText(desc);
			// The last option's description gets a distinct text color.
			if (position == getCount() - 1) {
				descView.setTextColor(Color.parseColor("#FF7800"));
			}

			if (selectedIndex == position) {
				selectView.setVisibility(View.VISIBLE);
			} else {
				selectView.setVisibility(View.GONE);
			}

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v) {
					// notifyDataSetChanged makes every visible row rebind, moving the selection
					// mark. listener is called without a null check, so the popup needs a non-null
					// NoRemindDialog; the callback is optional.
					selectedIndex = position;
					notifyDataSetChanged();
					if (callback != null) {
						callback.onOptionSelected(position);
					}
					listener.togglePopup();
				}
			});

			return view;
		}

	}

	/**
	 * Position whose row shows the selection mark; an index outside 0 to 3 leaves every row
	 * unmarked.
	 */
	private int selectedIndex = 0;

	/**
	 * 弹出窗口被点击的父视图的监听器
	 * */
	private NoRemindDialog listener;

	/**
	 * 加载视图用的，inflate必须要这玩意
	 * */
	private LayoutInflater inflater;

	/**
	 * PopupWindow的内容视图
	 * */
	private View contentView;

	
	private int popupWidth;

	/**
	 * 用来被用户选择的ListView
	 * */
	private ListView listView;

	
	private Context context;

	/**
	 * 选项的适配器
	 * */
	private OptionAdapter adapter;

	/**
	 * 一旦用户点击选中，则回调这个监听器
	 * */
	private OnOptionSelectedListener callback;

	/**
	 * 构造一个选项浮层对象
	 * @param listener 动作触发者监听器
	 * @param context 指定运行的上下文环境
	 * @param selectedIndex 指定默认选择的选项索引
	 * @param cb 选项选中后的回调监听器
	 * */
	public OptionPopup(NoRemindDialog listener, Context context, OnOptionSelectedListener cb, int selectedIndex) {
		this.listener = listener;
		this.context = context;
		this.callback = cb;
		this.selectedIndex = selectedIndex;

		// 初始化变量，加载主视图
		inflater = LayoutInflater.from(this.context);
		contentView = inflater.inflate(Layout2.optionPopup,null, false);
		setContentView(contentView);

		popupWidth = Util.dip2px(this.context, 215);
		setWidth(popupWidth);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		listView = (ListView) contentView.findViewById(Id.optionList);
		adapter = new OptionAdapter();
		listView.setAdapter(adapter);
	}

	private void initListView() {
		listView = (ListView) contentView.findViewById(Id.optionList);
		adapter = new OptionAdapter();
		listView.setAdapter(adapter);
	}

}
