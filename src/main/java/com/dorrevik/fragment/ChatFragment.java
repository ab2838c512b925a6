package com.dorrevik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrevik.data.to.CenterMessageTO;
import com.dorrevik.data.to.SiteMessageDetailListTO;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.util.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation of the message center (the host's "MESSAGE_CHAT_TO"): its name and the
 * messages kept for its session.
 */
public class ChatFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The fab menu layout is reused: fab_title holds the conversation name and fab_menu_list
		// the messages.
		View rootView = inflater.inflate(ResourceIds.Layout2.fab_menu_fragment, container, false);
		// The chat comes from the host activity's intent, not from fragment arguments. Without it,
		// the list stays empty and the title unset.
		CenterMessageTO chat = getActivity().getIntent().getParcelableExtra("MESSAGE_CHAT_TO");
		List<String> contents = new ArrayList<String>();
		if (chat != null) {
			((TextView) rootView.findViewById(ResourceIds.Id.fab_title)).setText(chat.getName());
			// One row per stored message of this session, in the order getSiteMessages returns
			// them.
			for (SiteMessageDetailListTO message : DatabaseUtil.getInstance(getHostContext()).getSiteMessages(chat.getSessionId())) {
				contents.add(message.getContent());
			}
		}
		((ListView) rootView.findViewById(ResourceIds.Id.fab_menu_list))
				.setAdapter(new ArrayAdapter<String>(getHostContext(), ResourceIds.Layout2.fab_menu_item, contents));
		return rootView;
	}
}
