package com.dorrevik.widget.welfare;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevik.data.to.WelFareGiftModelTO;
import com.dorrevik.data.to.WelFareGiftTO;
import com.dorrevik.fragment.DrogueMenuFragment;
import com.dorrevik.util.ResourceIds;

import java.util.List;

/**
 * 福利礼包模块: the title, a "more" link, the first two gifts and, when the server asks for it,
 * the customer service button.
 */
public class WelFarePackageView extends LinearLayout {
    private TextView titleView;
    private TextView moreView;
    private TextView firstGift;
    private TextView secondGift;
    private TextView customerButton;

    public WelFarePackageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(ResourceIds.Layout2.welfarePackageView, this);
        titleView = (TextView) findViewById(ResourceIds.Id.welfare_package_title);
        moreView = (TextView) findViewById(ResourceIds.Id.welfare_package_more);
        firstGift = (TextView) findViewById(ResourceIds.Id.welfare_package_first);
        secondGift = (TextView) findViewById(ResourceIds.Id.welfare_package_second);
        customerButton = (TextView) findViewById(ResourceIds.Id.welfare_package_customer);
    }

    public WelFarePackageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WelFarePackageView(Context context) {
        this(context, null);
    }

    /**
     * 填充UI并显示数据; a slot with no gift is hidden.
     */
    public final void bind(Activity activity, DrogueMenuFragment menuFragment, WelFareGiftModelTO packages) {
        titleView.setText(packages.getTitle());
        List<WelFareGiftTO> gifts = packages.getPackageList();
        bindGift(firstGift, gifts != null && gifts.size() > 0 ? gifts.get(0) : null);
        bindGift(secondGift, gifts != null && gifts.size() > 1 ? gifts.get(1) : null);
        customerButton.setVisibility(packages.getToKf() == 1 ? View.VISIBLE : View.GONE);
    }

    private static void bindGift(TextView view, WelFareGiftTO gift) {
        if (gift == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(gift.getTitle() + "  " + gift.getContent());
        }
    }

    /**
     * One listener for the "more" link, the gifts and the customer service button.
     */
    public final void setClickListener(OnClickListener l) {
        moreView.setOnClickListener(l);
        firstGift.setOnClickListener(l);
        secondGift.setOnClickListener(l);
        customerButton.setOnClickListener(l);
    }
}
