package com.dorrevik.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrevik.data.to.AnnouncementListTO;
import com.dorrevik.data.to.MessageTO;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告: the announcements of the init reply, as the SDK keeps them.
 */
public class NoticeFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(ResourceIds.Layout2.fab_menu_fragment, container, false);
		((TextView) rootView.findViewById(ResourceIds.Id.fab_title)).setText(ResourceIds.Str.notice_title);
		List<CharSequence> rows = new ArrayList<CharSequence>();
		// With no announcements saved, the list is simply empty.
		AnnouncementListTO announcements = (AnnouncementListTO) Util.getObject(context, "dj_key_announcement", AnnouncementListTO.class);
		if (announcements != null && announcements.getItems() != null) {
			for (MessageTO announcement : announcements.getItems()) {
				// The title is bolded and the content is read as HTML, so any markup in the
				// content is rendered. A null title or content shows as the text "null".
				rows.add(Html.fromHtml("<b>" + announcement.getTitle() + "</b><br/>" + announcement.getContent()));
			}
		}
		((ListView) rootView.findViewById(ResourceIds.Id.fab_menu_list))
				.setAdapter(new ArrayAdapter<CharSequence>(getHostContext(), ResourceIds.Layout2.fab_menu_item, rows));
		return rootView;
	}
}
