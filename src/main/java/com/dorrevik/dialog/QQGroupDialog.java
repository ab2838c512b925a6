package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrevik.data.to.QQGroup;
import com.dorrevik.util.ResourceIds;

import java.util.List;

/**
 * The positive button is hidden from the start, and setNeutralListener sets its listener. The
 * negative button is the one shown, and setConfirmButton sets its text and listener.
 */
public final class QQGroupDialog extends Dialog {
	private TextView titleView;
	private TextView subtitleView;
	private TextView hintView;
	private Button positiveButton, negativeButton;
	private View contentView;
	private ListView groupList;
	private View.OnClickListener positiveListener, negativeListener;
	private LayoutInflater inflater;
	private Context context;
	private List<QQGroup> groups;
	private AdapterView.OnItemClickListener itemListener;

	public QQGroupDialog(Context context, List<QQGroup> groups) {
		super(context, ResourceIds.Style.dialog);
		this.context = context;
		// The list is kept by reference and read by the adapter, so it must not be null, and
		// changes to it show up only when the list redraws.
		this.groups = groups;
		inflater = LayoutInflater.from(this.context);
		contentView = inflater.inflate(
				ResourceIds.Layout2.qqGroupDialog, null);
		this.setContentView(contentView);
		this.setCanceledOnTouchOutside(false);
		titleView = (TextView) contentView.findViewById(ResourceIds.Id.title);
		positiveButton = (Button) contentView
				.findViewById(ResourceIds.Id.okButton);
		subtitleView = (TextView) contentView.findViewById(ResourceIds.Id.message);
		hintView = (TextView) contentView.findViewById(ResourceIds.Id.hint);
		groupList = (ListView) contentView.findViewById(ResourceIds.Id.groupList);
		negativeButton = (Button) contentView
				.findViewById(ResourceIds.Id.actionButton);
		positiveButton.setVisibility(View.GONE);
		positiveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (positiveListener != null) {
					positiveListener.onClick(v);
				}
				QQGroupDialog.this.dismiss();
			}

		});
		negativeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (negativeListener != null) {
					negativeListener.onClick(v);
				}
			}
		});
		groupList.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return groups.size();
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public View getView(final int position, View v, ViewGroup parent) {
				// Each row is inflated anew, ignoring the recycled view, so that the per-position
				// click listeners are always fresh.
				v = inflater.inflate(
						ResourceIds.Layout2.qqGroupItem, parent, false);
				final QQGroup group = groups.get(position);
				Button name = (Button) v.findViewById(ResourceIds.Id.groupName);
				name.setText(group.getGroupName());
				name.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (itemListener != null) {
							// Both the name and the number call the item listener with a null
							// parent and an id of 0; only the position and the view carry meaning.
							itemListener.onItemClick(null, view, position, 0);
						}
					}
				});
				TextView number = (TextView) v.findViewById(ResourceIds.Id.groupNumber);
				number.setText(group.getQqNumber());
				number.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (itemListener != null) {
							itemListener.onItemClick(null, view, position, 0);
						}
					}
				});
				return v;
			}

		});
	}

	public final void setTitleText(String title) {
		titleView.setText(title);
		TextPaint tp = titleView.getPaint();
		// Fake bold is applied to the paint every time a title is set.
		tp.setFakeBoldText(true);
	}

	private TextView getSubtitleView() {
		return subtitleView;
	}

	public final void setNeutralListener(View.OnClickListener listener) {
		this.positiveListener = listener;
	}

	public void setItemListener(AdapterView.OnItemClickListener listener) {
		this.itemListener = listener;
	}

	public final void setConfirmButton(String text, View.OnClickListener listener) {
		negativeButton.setText(text);
		this.negativeListener = listener;
	}

	private Button getConfirmButton() {
		return negativeButton;
	}

	private Button getNeutralButton() {
		return positiveButton;
	}

	private TextView getHintView() {
		return hintView;
	}

	private TextView getSubtitle() {
		return subtitleView;
	}

	private TextView getTitleView() {
		return titleView;
	}
}
