package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevik.Dorrevik;
import com.dorrevik.util.Util;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.widget.OptionPopup;

/**
 *  开启浮动窗口提醒
 */
public final class NoRemindDialog extends Dialog {

	
	private Context context;
	private LayoutInflater inflater;
	public static final String HIDE_HINT_TAG ="dcn_hideHintTag"; 
	public static final String HIDE_SELECT_TAG = "dcn_hideSelectTag";
	public static final String HIDE_TIME_TAG = "dcn_hideTimeTag";
	private View contentView;
	private CheckBox hintCheckBox;
	private RelativeLayout optionsRow;
	private TextView selectedText;
	private OptionPopup popup = null;
	private int selectedIndex = 0;
	public static boolean hideForever = false;
	public static boolean showing = false;
	public NoRemindDialog(Context context) {
		super(context,ResourceIds.Style.noRemindDialog);
		showing  = true;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		contentView = inflater.inflate(ResourceIds.Layout2.noRemindDialog,null);
		setContentView(contentView);
		hintCheckBox = (CheckBox) contentView.findViewById(ResourceIds.Id.hintCheckBox);
		hintCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});
		optionsRow = (RelativeLayout) contentView.findViewById(ResourceIds.Id.optionsRow);
		optionsRow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				togglePopup();
				
			}
		});
		selectedText = (TextView) contentView.findViewById(ResourceIds.Id.selectedOption);
		selectedText.setText(OptionPopup.titles[0]);
		Button hideButton = (Button) contentView.findViewById(ResourceIds.Id.hideButton);
		hideButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stores the checkbox as 1 or 0, the chosen option index, and the hide time in
				// milliseconds that shouldShowHint compares against.
				Util.sharedPreferencesSave(HIDE_HINT_TAG, hintCheckBox.isChecked()?1:0, context);
				Util.sharedPreferencesSave(HIDE_SELECT_TAG, selectedIndex, context);
				Util.sharedPreferencesSave(HIDE_TIME_TAG,System.currentTimeMillis(),context );
				if(selectedIndex==0){
					hideForever = true;
				}
				dismiss();
			}
		});
		Button closeButton = (Button) contentView.findViewById(ResourceIds.Id.closeButton);
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		this.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Every dismissal, including by the close button, clears showing and shows the
				// float view again.
				showing = false;
				Dorrevik.getInstance().showFloatView();
				
			}
		});
		// Option 1 is preselected, replacing the title set from index 0 above.
		setSelectedIndex(1);
	}

	/**
	 * A second tap dismisses and drops the popup, so each open builds a new one with the current
	 * index.
	 */
	public void togglePopup() {
		if(popup==null){
			popup = new OptionPopup(this,context,new OptionPopup.OnOptionSelectedListener() {
				
				@Override
				public void onOptionSelected(int index) {
					setSelectedIndex(index);
				}
			},selectedIndex);
			popup.showAsDropDown(optionsRow, 0, -Util.dip2px(context, 1));
		}else{
			popup.dismiss();
			popup = null;
		}
	}
	/**
	 * index must be inside OptionPopup.titles, or the array access throws.
	 */
	public void setSelectedIndex(int index){
		selectedText.setText(OptionPopup.titles[index]);
		selectedIndex = index;
	}
	public static boolean shouldShowHint(Context context){
		// -1 means nothing was saved yet, which falls to the default case and shows the hint.
		int hideDaysIndex = Util.getFromSharedPreferences(HIDE_SELECT_TAG, context, -1);
		long lastHideTime = Util.getFromSharedPreferences(HIDE_TIME_TAG, context, 0L);
		boolean result = true;
		switch (hideDaysIndex) {
		case 0:
			// Index 0 hides the hint only while hideForever is set in this process; after a
			// restart the hint shows again.
			result = !hideForever;
			break;
		case 1://一天
			// The window is 86,400,000 ms, which is one day; case 2 uses 604,800,000 ms, which is
			// seven days. Both fit in an int.
			if(System.currentTimeMillis()-lastHideTime>1*24*3600*1000){
				result = true;
			}else{
				result = false;
			}
			break;

		case 2:
			if(System.currentTimeMillis()-lastHideTime>7*24*3600*1000){
				result = true;
			}else{
				result = false;
			}
			break;
		case 3:
			// Index 3 always suppresses the hint.
			result = false;
			break;
		default:
			break;
		}
		return result;
	}
}
