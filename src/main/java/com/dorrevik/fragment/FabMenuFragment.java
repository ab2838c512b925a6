package com.dorrevik.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrevik.data.to.DrogueMenuTo;
import com.dorrevik.util.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The page of a menu with child menus (type 8): its title and one row per child; a row opens the
 * child's page above this one, so tapping the tab again comes back here.
 */
public class FabMenuFragment extends BaseFragment {

	private View rootView;
	private ListView listView;
	private final List<DrogueMenuTo> rows = new ArrayList<DrogueMenuTo>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built once and kept, so coming back to this page shows the same list without
		// inflating again.
		if (rootView == null) {
			rootView = inflater.inflate(ResourceIds.Layout2.fab_menu_fragment, container, false);
			((TextView) rootView.findViewById(ResourceIds.Id.fab_title)).setText(getArguments().getString("_title"));
			listView = (ListView) rootView.findViewById(ResourceIds.Id.fab_menu_list);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// rows and the adapter's titles share positions, so the tapped row maps
					// straight to its menu.
					DrogueMenuTo menu = rows.get(position);
					drogueMenuFragment.openLinkOrToast(menu.getTitle(), menu.getUrl(), "");
				}
			});
			refresh();
		}
		// A kept view may still hang in its old container. It is detached first, since a view can
		// have only one parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * Lists the child menus again; without children the menu's own page is the one row.
	 */
	public final void refresh() {
		// Before the first onCreateView there is no list yet, so refresh does nothing.
		if (listView == null) {
			return;
		}
		Bundle args = getArguments();
		rows.clear();
		List<DrogueMenuTo> children = args.getParcelableArrayList("_fab_menu");
		if (children != null) {
			rows.addAll(children);
		}
		// The self row is added only when there are no children and the menu has a url. With
		// neither, the list is empty.
		if (rows.isEmpty() && !TextUtils.isEmpty(args.getString("_url"))) {
			DrogueMenuTo self = new DrogueMenuTo();
			self.setTitle(args.getString("_title"));
			self.setUrl(args.getString("_url"));
			rows.add(self);
		}
		List<String> titles = new ArrayList<String>();
		for (DrogueMenuTo row : rows) {
			titles.add(row.getTitle());
		}
		listView.setAdapter(new ArrayAdapter<String>(getHostContext(), ResourceIds.Layout2.fab_menu_item, titles));
	}
}
