/*
 * Renders one welfare mission row and restyles it by mission state. Every constructor calls
 * findViews, which inflates the row layout into this RelativeLayout and caches its children.
 * bindMission sets the title and builds a reward line of icon spans from createRewardSpan and
 * getRewardResId. For type 1 or type 4 missions it also chooses which of the icon, end time and
 * action button show. setDoneStyle later switches only the button to the done look, and a
 * containing list owns the instances and wires their click listeners.
 */
package com.dorrevik.widget.welfare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevik.data.to.WelFareMissionTO;
import com.dorrevik.data.to.WelFareRewardTO;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.widget.RewardIconSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 福利任务列表内单项任务的封装类
 * 
 *
 */
public class WelFareMissionItem extends RelativeLayout {

    private TextView titleView;
    private TextView rewardView;
    private ImageView iconView;
    private TextView actionButton;
    private TextView timeText;
    private View divider;

    public WelFareMissionItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        findViews();
    }

    public WelFareMissionItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        findViews();
    }

    public WelFareMissionItem(Context context) {
        super(context);

        findViews();
    }

    private void findViews() {
        // Inflation sits here rather than in the constructors, so every constructor path builds
        // the children before any field is looked up.
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(ResourceIds.Layout2.welfare_mission_item, this);

        titleView = (TextView) findViewById(ResourceIds.Id.welfare_mission_item_title);
        rewardView = (TextView) findViewById(ResourceIds.Id.welfare_mission_item_reward);
        iconView = (ImageView) findViewById(ResourceIds.Id.welfare_mission_item_icon);
        actionButton = (TextView) findViewById(ResourceIds.Id.welfare_mission_item_button);
        timeText = (TextView) findViewById(ResourceIds.Id.welfare_mission_item_time);

        divider = findViewById(ResourceIds.Id.welfare_mission_item_divider);
    }

    public final void hideDivider() {
        // INVISIBLE rather than GONE keeps the divider's space, so the last row lays out at the
        // same height as the others.
        divider.setVisibility(View.INVISIBLE);
    }

    /**
     * 填充UI并显示数据
     * 
     * @param mission 待绑定数据的实例
     */
    public final void bindMission(WelFareMissionTO mission) {
        titleView.setText(mission.getName());

        List<WelFareRewardTO> rewards = mission.getRewardList();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Each reward appends an icon span, then "+ " unless its type is 3 or 6, then its amount
        // and two spaces. Rewards of type 1 with 10 and type 3 with 2 give icon, "+ 10  ", icon,
        // "2  ". An empty list leaves the text empty.
        for (int i = 0; i < rewards.size(); ++i) {
            ssb.append(createRewardSpan(getContext(), rewards.get(i).getType()));
            // 奖励类型3和6不显示"+"
            if (rewards.get(i).getType() != 3 && rewards.get(i).getType() != 6) {
            	ssb.append("+ ");
            } 
            ssb.append(String.valueOf(rewards.get(i).getProp()) + "  ");
        }
        rewardView.setText(ssb);

        // Mission types other than 1 and 4 change no visibility, so the row keeps whatever the
        // layout or an earlier bind left.
        if (mission.getType() == 1) {
            iconView.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
		} else if (mission.getType() == 4){
			iconView.setVisibility(View.GONE);
			actionButton.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            // The end-time resource is used as a format string with the formatted date as its
            // argument, and formatDate returns null if formatting throws.
            timeText.setText(String.format(getResources().getString(
                    ResourceIds.Str.welfare_mission_end_time), formatDate(mission.getEndDate())));
            // The background must be a GradientDrawable or this cast throws. It is mutated first,
            // so the buttons of other items, which share its state, keep their own colour.
            GradientDrawable gd = (GradientDrawable) actionButton.getBackground().mutate();
            // Activity status 1 selects the done colour for both the 1-pixel stroke and the text,
            // together with the done label. Any other status selects the to-do colour and label.
            gd.setStroke(1, Color.parseColor(mission.getActivityStatus() == 1 ? "#A7A8A9"
                    : "#F97D31"));
            gd.setColor(Color.WHITE);
            // setBackground exists only from API 16, so older releases go through
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                actionButton.setBackground(gd);
            } else {
                actionButton.setBackgroundDrawable(gd);
            }
            
            actionButton.setText(getResources().getString(mission.getActivityStatus() == 1 ? 
                    ResourceIds.Str.welfare_mission_done : ResourceIds.Str.welfare_mission_todo));
            actionButton.setTextColor(Color.parseColor(mission.getActivityStatus() == 1 ? "#A7A8A9"
                    : "#F97D31"));
        }
    }
    
    /**
     * Repeats the visibility and button styling of bindMission for a mission, without touching the
     * title or the rewards.
     */
    private void updateStatus(WelFareMissionTO mission) {
		if (mission.getType() == 1) {
            iconView.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
		} else if (mission.getType() == 4){
			iconView.setVisibility(View.GONE);
			actionButton.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(String.format(getResources().getString(
                    ResourceIds.Str.welfare_mission_end_time), formatDate(mission.getEndDate())));
            GradientDrawable gd = (GradientDrawable) actionButton.getBackground().mutate();
            gd.setStroke(1, Color.parseColor(mission.getActivityStatus() == 1 ? "#A7A8A9"
                    : "#F97D31"));
            gd.setColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                actionButton.setBackground(gd);
            } else {
                actionButton.setBackgroundDrawable(gd);
            }
            actionButton.setText(getResources().getString(mission.getActivityStatus() == 1 ? 
                    ResourceIds.Str.welfare_mission_done : ResourceIds.Str.welfare_mission_todo));
            actionButton.setTextColor(Color.parseColor(mission.getActivityStatus() == 1 ? "#A7A8A9"
                    : "#F97D31"));
        }
	}

    /**
     * 显示为已完成样式
     */
    public final void setDoneStyle() {
        // Only the action button changes: its stroke, text colour and label switch to done, while
        // the fill and visibility set by bindMission stay. The mutate call keeps the change local
        // to this row.
        GradientDrawable gd = (GradientDrawable) actionButton.getBackground().mutate();
        gd.setStroke(1, Color.parseColor("#A7A8A9"));
        actionButton.setBackgroundDrawable(gd);
        actionButton.setText(getResources().getString(ResourceIds.Str.welfare_mission_done));
        actionButton.setTextColor(Color.parseColor("#A7A8A9"));
    }

    /**
     * The icon span is attached over all four characters of the placeholder text "type", and
     * prepare is called on it before it is returned.
     */
    private static SpannableString createRewardSpan(Context context, int type) {
        int resId = getRewardResId(type);
        RewardIconSpan span = new RewardIconSpan(context, resId);
        span.prepare();
        SpannableString ss = new SpannableString("type");
        ss.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Reward types 1 to 5 each map to their own drawable, while type 6 and any unknown type share
     * the "other" drawable, so the method never returns 0.
     */
    private static int getRewardResId(int type) {
        int resId = 0;
        switch (type) {
        case 1:
            resId = ResourceIds.Drawable2.welfare_reward_score;
            break;
        case 2:
            resId = ResourceIds.Drawable2.welfare_reward_gold;
            break;
        case 3:
            resId = ResourceIds.Drawable2.welfare_reward_gem;
            break;
        case 4:
            resId = ResourceIds.Drawable2.welfare_reward_bcoin;
            break;
        case 5:
            resId = ResourceIds.Drawable2.welfare_reward_balance;
            break;
        case 6:
            resId = ResourceIds.Drawable2.welfare_reward_other;
            break;
        default:
            resId = ResourceIds.Drawable2.welfare_reward_other;
        }
        return resId;
    }

    /**
     * Formats epoch milliseconds as month, day, hour and minute in the default locale and time
     * zone, with a new formatter on each call. On an exception it prints the trace and returns
     * null.
     */
    private static String formatDate(long endDate) {
        String returnDate = null;
        try {
            Date date = new Date(endDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM月dd日 HH:mm");
            returnDate = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnDate;
    }

    public final void setButtonClickListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }
}
