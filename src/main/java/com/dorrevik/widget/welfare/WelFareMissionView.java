/*
 * Shows a titled list of welfare missions built from a WelFareMissionModelTO and forwards clicks
 * to one MissionListener. bindMissions hides the whole view when the mission count is zero.
 * Otherwise it rebuilds one WelFareMissionItem per mission and keeps them in items in list order,
 * so resetItem and the listener callbacks share the same index. The listener is read at click
 * time, so setMissionListener may be called before or after binding.
 */
package com.dorrevik.widget.welfare;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevik.data.to.WelFareMissionModelTO;
import com.dorrevik.data.to.WelFareMissionTO;
import com.dorrevik.util.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利任务列表的封装类
 * 
 *
 */
public class WelFareMissionView extends LinearLayout {
    private MissionListener mListener;
    
    private TextView titleView;
    private TextView countView;

    private LinearLayout listContainer;
    
    /**
     * Parallels the children of listContainer: index i holds the item for mission i of the last
     * bind.
     */
    private List<WelFareMissionItem> items = new ArrayList<WelFareMissionItem>();
	
	public WelFareMissionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		LayoutInflater.from(context).inflate(ResourceIds.Layout2.welfare_mission, this);
		findViews();
	}

	public WelFareMissionView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public WelFareMissionView(Context context) {
		this(context, null);
	}
	
	private void findViews() {
		titleView = (TextView) findViewById(ResourceIds.Id.welfare_mission_title);
        countView = (TextView) findViewById(ResourceIds.Id.welfare_mission_count);
        listContainer = (LinearLayout) findViewById(ResourceIds.Id.welfare_mission_list);
	}
	
	/**
	 * 填充UI并显示数据
	 * @param missions 待绑定数据的实例
	 */
	public final void bindMissions(WelFareMissionModelTO missions) {
	    // Visibility and the count text come from getMissionCount, but the rows come from
	    // getMissionList. A nonzero count with an empty list therefore shows the header and no
	    // rows.
	    if (missions.getMissionCount() == 0) {
	        setVisibility(View.GONE);
	    } else {
	        setVisibility(View.VISIBLE);
	        titleView.setText(missions.getTitle());
	        // The count resource is formatted with the count and then parsed as HTML, so markup in
	        // the resource styles the text.
	        countView.setText(Html.fromHtml(String.format(getResources().getString(ResourceIds.Str.welfare_mission_count),
                    missions.getMissionCount())));
	        // A rebind first clears the old mission items.
	        listContainer.removeAllViews();
	        items.clear();
	        
	        for (int j = 0; j < missions.getMissionList().size(); j++) {
	            // Copied into a local so that each listener captures its own position rather than
	            // the changing loop variable.
	            int index = j;
	            WelFareMissionTO mission = missions.getMissionList().get(j);
	            WelFareMissionItem item = new WelFareMissionItem(getContext());
	            item.setOnClickListener(new OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        // 类型4的任务只响应按钮点击
                        if (null != mListener && mission.getType() != 4) {
                            mListener.onItemClick(index);
                        }
                    }
                });
	            item.setButtonClickListener(new OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        if (null != mListener) {
                            mListener.onButtonClick(index);
                        }
                    }
                });
	            item.bindMission(mission);
	            // Only the last row hides its divider; with three missions, only j == 2 does.
	            if (j == missions.getMissionList().size() - 1) {
	                item.hideDivider();
	            }
	            items.add(item);
	            listContainer.addView(item);
	        }
	    }
	}
	
	/**
	 * 重设任务项的显示UI
	 * @param index 需要重设显示样式的任务项索引
	 */
	public final void resetItem(int index) {
	    // The index must be a position from the last bind; any value outside 0 to items.size() - 1
	    // throws IndexOutOfBoundsException.
	    items.get(index).setDoneStyle();
	}
	
	/**
	 * 查看更多
	 * @param listener
	 */
    public final void setMoreClickListener(OnClickListener listener) {
        countView.setOnClickListener(listener);
    }
    
    /**
     * 任务项监听器，监听任务项点击和任务项按钮点击事件
     */
    public interface MissionListener {
    	/**
    	 * 任务项被点击回调方法
    	 * @param index 被点击的任务项索引
    	 */
        void onItemClick(int index);
        /**
         * 任务项按钮被点击回调方法
         * @param index
         */
        void onButtonClick(int index);
    }

    /**
     * 设置任务项监听器
     */
	public final void setMissionListener(MissionListener listener) {
		mListener = listener;
	}

}
