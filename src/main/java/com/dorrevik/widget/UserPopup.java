package com.dorrevik.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrevik.data.to.AccountRemarkTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.GameFragment;
import com.dorrevik.util.ResourceIds;
import com.mitara.ttbpdgs.dl.R;

import java.util.List;

/**
 * The drop-down of the saved accounts under the account field: a tap fills the form with the
 * account, the cross beside it removes the account from the history.
 */
public class UserPopup extends PopupWindow {

	public interface Callback {
		void onUserSelected(UserTO user);

		/**
		 * An account was removed: the form may show one that is gone.
		 */
		void onPopupDismissed();
	}

	private final GameFragment fragment;
	private final Context context;
	private final Callback callback;
	private List<UserTO> users;
	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return users.size();
		}

		@Override
		public Object getItem(int position) {
			return users.get(position);
		}

		@Override
		public long getItemId(int position) {
			return users.get(position).getMid();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View item = convertView != null ? convertView
					: LayoutInflater.from(context).inflate(R.layout.dcn_account_list_item, parent, false);
			final UserTO user = users.get(position);
			AccountRemarkTO remark = GameFragment.ACCOUNT_REMARK_CACHE.get(user.getMid());
			String name = user.getMid() + "  " + (user.getUsername() == null ? "" : user.getUsername());
			if (remark != null && remark.getRemark() != null && remark.getRemark().length() > 0) {
				name += " (" + remark.getRemark() + ")";
			}
			((TextView) item.findViewById(ResourceIds.Id.accountItemName)).setText(name);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					callback.onUserSelected(user);
					fragment.accountPage.toggleAccountList();
				}
			});
			item.findViewById(ResourceIds.Id.accountItemDelete).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DatabaseUtil.getInstance(context).deleteUser(user.getMid());
					users = DatabaseUtil.getAllUsers();
					adapter.notifyDataSetChanged();
					callback.onPopupDismissed();
					if (users.isEmpty()) {
						fragment.accountPage.toggleAccountList();
					}
				}
			});
			return item;
		}
	};

	public UserPopup(GameFragment fragment, Context context, Callback callback) {
		super(context);
		this.fragment = fragment;
		this.context = context;
		this.callback = callback;
		DatabaseUtil.getInstance(context);
		users = DatabaseUtil.getAllUsers();
		ListView list = (ListView) LayoutInflater.from(context).inflate(R.layout.dcn_account_list, null);
		list.setAdapter(adapter);
		setContentView(list);
		setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * The drop-down's distance below its anchor, in pixels, for a distance in dp.
	 */
	public static int getDropdownYOffset(Context context, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}

	public void hide() {
		dismiss();
	}
}
