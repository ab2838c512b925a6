/*
 * Builds a titled section that lists activity rows. bind creates one WelFareActionItem per
 * activity in the model and tracks them in items, and refresh rebinds those same rows with new
 * data without recreating them. Row taps are reported through ActionClickListener with the row's
 * position, and the "more" text takes a plain click listener.
 */
package com.dorrevik.widget.welfare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevik.data.to.WelFareActionModelTO;
import com.dorrevik.util.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class WelFareActionView extends RelativeLayout {
    /**
     * Every constructor ends here, so the layout is inflated and its children looked up once per
     * instance.
     */
    public WelFareActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(ResourceIds.Layout2.welfareActionView, this);

        this.initViews();
    }

    public WelFareActionView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WelFareActionView(Context context) {
        this(context, null);
    }

    private void initViews() {
        this.titleView = (TextView) this.findViewById(ResourceIds.Id.actionTitle);
        this.moreView = (TextView) this.findViewById(ResourceIds.Id.actionMore);
        this.itemContainer = (LinearLayout) this.findViewById(ResourceIds.Id.actionItemContainer);
    }

    private TextView titleView;
    private TextView moreView;
    private LinearLayout itemContainer;

    /**
     * Holds the rows in display order, matching the activity list index that refresh uses. The
     * field initializer runs right after super(...) returns, before the constructor body inflates.
     */
    private List<WelFareActionItem> items = new ArrayList<WelFareActionItem>();
    private ActionClickListener clickListener;

    /**
     * Each call replaces the rows of the previous one.
     */
    public final void bind(WelFareActionModelTO activityModel, final int windowWidth) {
        this.titleView.setText(activityModel.getTitle());
        this.itemContainer.removeAllViews();
        this.items.clear();
        if (activityModel.getActivitiesList().size() == 0) {
            // An empty list hides the whole section; the branch below does not set it VISIBLE
            // again.
            setVisibility(GONE);
        } else {
            for (int i = 0; i < activityModel.getActivitiesList().size(); i++) {
                WelFareActionItem item = new WelFareActionItem(getContext());
                item.bind(activityModel.getActivitiesList().get(i), windowWidth);
                // A per-iteration copy, since the anonymous listener can only capture an
                // effectively final value; each row then reports its own position.
                final int index = i;

                item.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The listener is read when the tap happens, so setOnActionClickListener
                        // may be called before or after bind.
                        if (clickListener != null) {
                            clickListener.onActivityClick(index);
                        }
                    }

                });
                if (i == activityModel.getActivitiesList().size() - 1) {
                    item.hideDivider();
                }
                this.items.add(item);
                this.itemContainer.addView(item);
            }
        }

    }

    /**
     * Rebinds each existing row in order with the element at the same index, so the model's list
     * must hold at least items.size() entries. Rows are neither added nor removed, and click
     * indices stay as bind set them.
     */
    public final void refresh(final WelFareActionModelTO activityModel, final int windowWidth) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).bind(activityModel.getActivitiesList().get(i), windowWidth);
        }
    }

    public final void setMoreClickListener(OnClickListener l) {
        this.moreView.setOnClickListener(l);
    }

    public final void setOnActionClickListener(ActionClickListener listener) {
        this.clickListener = listener;
    }

    public static interface ActionClickListener {
        public void onActivityClick(int index);
    }
}
