/*
 * Shows a single VIP promotion card with a title, subtitle, price text and a network image, all
 * filled by bind from one model. The image is the only view wired for clicks, and getIconImage
 * hands it to callers that need it directly.
 */
package com.dorrevik.widget.welfare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.to.WelFareVipModelTO;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

public class WelFareEverydayView extends RelativeLayout {
    /**
     * The two shorter constructors delegate here, so inflation and the child lookups happen once
     * per instance.
     */
    public WelFareEverydayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(ResourceIds.Layout2.welfareEverydayView, this);

        this.titleView = (TextView) this.findViewById(ResourceIds.Id.everydayTitle);
        this.subtitleView = (TextView) this.findViewById(ResourceIds.Id.everydaySubtitle);
        this.iconImage = (NetworkImageView) this.findViewById(ResourceIds.Id.everydayIconImage);
        this.priceView = (TextView) this.findViewById(ResourceIds.Id.everydayPrice);

    }

    public WelFareEverydayView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WelFareEverydayView(Context context) {
        this(context, null);
    }

    /**
     * Repeats the constructor's lookups and, like them, needs the layout already inflated.
     */
    private void initViews() {
        this.titleView = (TextView) this.findViewById(ResourceIds.Id.everydayTitle);
        this.subtitleView = (TextView) this.findViewById(ResourceIds.Id.everydaySubtitle);
        this.iconImage = (NetworkImageView) this.findViewById(ResourceIds.Id.everydayIconImage);
        this.priceView = (TextView) this.findViewById(ResourceIds.Id.everydayPrice);
    }

    private TextView titleView;
    private TextView subtitleView;
    private NetworkImageView iconImage;
    private TextView priceView;
    private int day;

    public final void bind(WelFareVipModelTO vipModel, int windowWidth) {
        this.titleView.setText(vipModel.getTitle());
        this.priceView.setText(vipModel.getPrice());
        this.subtitleView.setText(vipModel.getSubTitle());
        // The model's bgImg is loaded into iconImage at the full window width.
        Util.loadNetImage(getContext(), this.iconImage,
                vipModel.getBgImg(), windowWidth);
    }

    public final NetworkImageView getIconImage() {
        return this.iconImage;
    }

    /**
     * Only the image takes the listener, so taps on the texts are not routed here.
     */
    public final void setClickListener(OnClickListener l) {
        this.iconImage.setOnClickListener(l);
    }
}
