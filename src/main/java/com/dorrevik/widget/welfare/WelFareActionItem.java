/*
 * Renders one activity row in one of two modes: a pair of network images with a caption below, or
 * a single line of text. Each constructor inflates the row layout into itself and caches its child
 * views. bind then switches visibility between the two modes and fills text and images from the
 * activity data, and hideDivider lets the owning list drop the separator on its last row.
 */
package com.dorrevik.widget.welfare;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.to.WelFareActionTO;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

public class WelFareActionItem extends RelativeLayout {
    public WelFareActionItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public WelFareActionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WelFareActionItem(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflating with this as root attaches the layout's children to this RelativeLayout, which is
     * why findViewById on this finds them; the lookups must follow the inflate or they return
     * null.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(ResourceIds.Layout2.welfareActionItem, this);
        this.plainText = (TextView) this.findViewById(ResourceIds.Id.actionPlainText);
        this.imageGroup = (LinearLayout) this.findViewById(ResourceIds.Id.actionImageGroup);
        this.leftImage = (NetworkImageView) this.findViewById(ResourceIds.Id.actionLeftImage);
        this.rightImage = (NetworkImageView) this.findViewById(ResourceIds.Id.actionRightImage);
        this.bottomText = (TextView) this.findViewById(ResourceIds.Id.actionBottomText);
        this.divider = this.findViewById(ResourceIds.Id.actionDivider);
    }

    private TextView plainText;
    private LinearLayout imageGroup;
    private NetworkImageView leftImage;
    private NetworkImageView rightImage;
    private TextView bottomText;
    private View divider;

    public final void hideDivider() {
        // INVISIBLE rather than GONE, so the divider's space stays in the layout.
        this.divider.setVisibility(View.INVISIBLE);
    }

    /**
     * A type other than 1 or 2 matches neither branch and leaves every child as the layout or an
     * earlier bind set it. windowWidth is used only in the image mode.
     */
    public final void bind(WelFareActionTO activity, int windowWidth) {
        // type 1: two images with a caption, type 2: plain text
        if (activity.getType() == 1) {
            this.plainText.setVisibility(View.GONE);
            this.imageGroup.setVisibility(View.VISIBLE);
            this.bottomText.setVisibility(View.VISIBLE);
            this.bottomText.setText(activity.getName());

            // Each image gets half the window minus Util.dip2px(..., 10); for example windowWidth
            // 1080 with dip2px returning 30 gives 540 - 30 = 510.
            int imageWidth = windowWidth / 2 - Util.dip2px(getContext(), 10);

            // An image hidden here is shown again by a later bind with a URL.
            if (!TextUtils.isEmpty(activity.getImgUrl1())) {
                leftImage.setVisibility(View.VISIBLE);
                Util.loadNetImage(getContext(), leftImage, activity.getImgUrl1(), imageWidth);
            } else {
                // INVISIBLE keeps the slot's space, so the other image does not move into it.
                leftImage.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(activity.getImgUrl2())) {
                rightImage.setVisibility(View.VISIBLE);
                Util.loadNetImage(getContext(), rightImage, activity.getImgUrl2(), imageWidth);
            } else {
                rightImage.setVisibility(View.INVISIBLE);
            }

        } else if (activity.getType() == 2) {
            this.plainText.setVisibility(View.VISIBLE);
            this.imageGroup.setVisibility(View.GONE);
            this.bottomText.setVisibility(View.GONE);
            this.plainText.setText(activity.getName());
        }
    }
}
