/*
 * Carries out the action of a tapped FloatMenuView row. A default row first calls the popup
 * callback, then reloads the page, opens it in an external viewer, or opens it through
 * ActionHelper, and reports an event for each. A custom row loads its own URL in the same web
 * view.
 */
package com.dorrevik.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.dorrevik.util.ActionHelper;
import com.dorrevik.util.EventReporter;

final class MenuItemClickListener implements AdapterView.OnItemClickListener{

	final FloatMenuView menuView;
	
	MenuItemClickListener(FloatMenuView menuView){
		this.menuView = menuView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {


		// This is the same empty test MenuAdapter uses to pick its list, so position matches the
		// row that is shown.
		if (menuView.customMenus.size() == 0) {

			if (menuView.callback != null)
				menuView.callback.onItemSelected();
			// Switching on the stored index keeps actions correct when the browser row is left
			// out. With rows refresh and open-in-app, position 1 yields ITEM_OPEN_APP (2).
			switch (menuView.defaultMenus.get(position).getMenuIndex()) {
				case FloatMenuView.ITEM_REFRESH :
					menuView.webView.reload();
					//上报日志
					EventReporter.report(menuView.context, "F006");
					break;
				case FloatMenuView.ITEM_OPEN_BROWSER :
					String weburl = menuView.webView.getUrl();
					Uri uri = Uri.parse(weburl);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an
					// Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					menuView.context.startActivity(intent);
					//上报日志
					EventReporter.report(menuView.context, "F007");
					break;
				case FloatMenuView.ITEM_OPEN_APP :
					String url = menuView.webView.getUrl();
					ActionHelper.openUrl(menuView.getContext(), url);
					//上报日志
					EventReporter.report(menuView.context, "F008");
			}
		} else {
			// Custom rows do not call the popup callback.
			menuView.webView.loadUrl(menuView.customMenus.get(position).getUrl());
		}
	}

}
