/*
 * Shows up to two coupons side by side under a section title. bind fills each slot's name, price,
 * type icon, description and claim button from the model's volume list. It hides the whole view
 * when that list is null or empty, and hides the second slot when only one coupon exists. Taps go
 * through CouponClickListener: bind wires the coupon titles to onCouponClick, and
 * setMoreClickListener wires the buttons to onUseClick. setButtonText lets a caller restyle and
 * relabel one button by slot index.
 */
package com.dorrevik.widget.welfare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevik.data.to.WelFareCouponModelTO;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

public class WelFareCouponView extends LinearLayout {
    /**
     * All constructors end here, so the coupon layout is inflated into this view and its children
     * cached once per instance.
     */
    public WelFareCouponView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(ResourceIds.Layout2.welfareCouponView, this);
        this.titleView = (TextView) this.findViewById(ResourceIds.Id.couponTitle);
        this.moreView = (TextView) this.findViewById(ResourceIds.Id.couponMore);
        this.firstCouponTitle = (TextView) this.findViewById(ResourceIds.Id.couponFirstTitle);
        this.secondCouponTitle = (TextView) this.findViewById(ResourceIds.Id.couponSecondTitle);
        this.firstCouponDesc = (TextView) this.findViewById(ResourceIds.Id.couponFirstDesc);
        this.secondCouponDesc = (TextView) this.findViewById(ResourceIds.Id.couponSecondDesc);
        this.firstCouponPrice = (TextView) this.findViewById(ResourceIds.Id.couponFirstPrice);
        this.secondCouponPrice = (TextView) this.findViewById(ResourceIds.Id.couponSecondPrice);
        this.firstCouponButton = (TextView) this.findViewById(ResourceIds.Id.couponFirstButton);
        this.secondCouponButton = (TextView) this.findViewById(ResourceIds.Id.couponSecondButton);
        this.secondCouponLayout = (LinearLayout) this.findViewById(ResourceIds.Id.couponSecondLayout);
    }

    public WelFareCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WelFareCouponView(Context context) {
        this(context, null);
    }

    /**
     * Repeats the constructor's lookups; it must run after the layout is inflated into this view.
     */
    private void initViews() {
        this.titleView = (TextView) this.findViewById(ResourceIds.Id.couponTitle);
        this.moreView = (TextView) this.findViewById(ResourceIds.Id.couponMore);
        this.firstCouponTitle = (TextView) this.findViewById(ResourceIds.Id.couponFirstTitle);
        this.secondCouponTitle = (TextView) this.findViewById(ResourceIds.Id.couponSecondTitle);
        this.firstCouponDesc = (TextView) this.findViewById(ResourceIds.Id.couponFirstDesc);
        this.secondCouponDesc = (TextView) this.findViewById(ResourceIds.Id.couponSecondDesc);
        this.firstCouponPrice = (TextView) this.findViewById(ResourceIds.Id.couponFirstPrice);
        this.secondCouponPrice = (TextView) this.findViewById(ResourceIds.Id.couponSecondPrice);
        this.firstCouponButton = (TextView) this.findViewById(ResourceIds.Id.couponFirstButton);
        this.secondCouponButton = (TextView) this.findViewById(ResourceIds.Id.couponSecondButton);
        this.secondCouponLayout = (LinearLayout) this.findViewById(ResourceIds.Id.couponSecondLayout);
    }

    private TextView titleView;
    private TextView moreView;
    private TextView firstCouponTitle;
    private TextView secondCouponTitle;
    private TextView firstCouponDesc;
    private TextView secondCouponDesc;
    private TextView firstCouponPrice;
    private TextView secondCouponPrice;
    private TextView firstCouponButton;
    private TextView secondCouponButton;
    private LinearLayout secondCouponLayout;
    /**
     * Read at tap time by every listener in this class, so it can be set or replaced at any point.
     */
    private CouponClickListener clickListener;

    /**
     * The model from the latest bind, stored even when that model hides the section.
     */
    private WelFareCouponModelTO couponModel;

    /**
     * A null or empty coupon list hides the section, and the title is then not set; a later bind
     * with coupons shows it again.
     */
    public final void bind(WelFareCouponModelTO couponList) {
        this.couponModel = couponList;
        // The null test runs first, so size() is never called on a null list.
        if (couponList.getVolumeList() == null || couponList.getVolumeList().size() == 0) {
            // While hidden, the slots keep the texts of any earlier bind.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.titleView.setText(couponList.getTitle());
            this.firstCouponTitle.setText(couponList.getVolumeList().get(0).getName());
            // The price text is ￥, then the amount, then " · "; an amount of 20 reads "￥20 · ".
            this.firstCouponPrice.setText("￥"
                    + couponList.getVolumeList().get(0).getAmount() + " · ");
            // isGet 0 gets white text and the get-label string. Any other value shows the coupon's
            // time string in the #F97D31 color, with padding and a bordered background.
            if (couponList.getVolumeList().get(0).getIsGet() == 0) {
                this.firstCouponButton.setTextColor(Color.WHITE);
                this.firstCouponButton
                        .setText(getResources().getString(ResourceIds.Str.couponGet));
            } else {
                this.firstCouponButton.setTextColor(Color.parseColor("#F97D31"));
                // Left and right padding come from Util.dip2px(..., 7), top and bottom from
                // Util.dip2px(..., 4).
                this.firstCouponButton.setPadding(Util.dip2px(getContext(), 7), Util.dip2px(getContext(), 4),
                        Util.dip2px(getContext(), 7), Util.dip2px(getContext(), 4));
                this.firstCouponButton.setBackground(getResources().getDrawable(
                        ResourceIds.Drawable2.couponButtonBackground));
                this.firstCouponButton.setText(couponList.getVolumeList().get(0).getTimeStr());
                // Runs after the setBackground above, so the GradientDrawable it sets replaces
                // couponButtonBackground as the visible background.
                applyButtonStyle(firstCouponButton);
            }

            // Type 1 formats its description with the coupon's limitAmount, and types 2 and 3 use
            // fixed strings. Any other type leaves the icon and description from an earlier bind.
            if (couponList.getVolumeList().get(0).getType() == 1) {
                // The icon goes in the top position, above the name, and
                // setCompoundDrawablePadding then sets the gap between them.
                firstCouponTitle.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        getResources().getDrawable(ResourceIds.Drawable2.couponFullIcon),
                        null, null);
                firstCouponTitle.setCompoundDrawablePadding(Util.dip2px(getContext(), 7));
                firstCouponDesc.setText(String.format(getResources().getString(ResourceIds.Str.couponFullDesc),
                        couponList.getVolumeList().get(0).getLimitAmount()));
            } else if (couponList.getVolumeList().get(0).getType() == 2) {
                firstCouponTitle.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        getResources().getDrawable(ResourceIds.Drawable2.couponTypeTwoIcon),
                        null, null);
                firstCouponTitle.setCompoundDrawablePadding(Util.dip2px(getContext(), 7));
                firstCouponDesc.setText(getResources().getString(ResourceIds.Str.couponTypeTwoDesc));
            } else if (couponList.getVolumeList().get(0).getType() == 3) {
                firstCouponTitle.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        getResources().getDrawable(ResourceIds.Drawable2.couponTypeThreeIcon),
                        null, null);
                firstCouponTitle.setCompoundDrawablePadding(Util.dip2px(getContext(), 7));
                firstCouponDesc.setText(getResources().getString(ResourceIds.Str.couponTypeThreeDesc));
            }

            // Each bind replaces the previous listener; index 0 is fixed to this slot, whatever
            // coupon it shows.
            firstCouponTitle.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onCouponClick(0);
                    }
                }

            });

            // INVISIBLE keeps the second slot's space in the row. A list longer than two shows
            // only its first two coupons.
            if (couponList.getVolumeList().size() == 1) {
                this.secondCouponLayout.setVisibility(INVISIBLE);
            } else {
                this.secondCouponLayout.setVisibility(VISIBLE);
                // The second slot repeats the first slot's steps with element 1, except that here
                // the button is styled after the type icon.
                this.secondCouponTitle.setText(couponList.getVolumeList().get(1).getName());
                this.secondCouponPrice.setText("￥"
                        + couponList.getVolumeList().get(1).getAmount() + " · ");
                if (couponList.getVolumeList().get(1).getType() == 1) {
                    secondCouponTitle.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            getResources().getDrawable(ResourceIds.Drawable2.couponFullIcon),
                            null, null);
                    secondCouponTitle.setCompoundDrawablePadding(Util.dip2px(getContext(), 7));
                    secondCouponDesc.setText(String.format(getResources().getString(ResourceIds.Str.couponFullDesc),
                            couponList.getVolumeList().get(1).getLimitAmount()));
                } else if (couponList.getVolumeList().get(1).getType() == 2) {
                    secondCouponTitle.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            getResources().getDrawable(ResourceIds.Drawable2.couponTypeTwoIcon),
                            null, null);
                    secondCouponTitle.setCompoundDrawablePadding(Util.dip2px(getContext(), 7));
                    secondCouponDesc.setText(getResources().getString(ResourceIds.Str.couponTypeTwoDesc));
                } else if (couponList.getVolumeList().get(1).getType() == 3) {
                    secondCouponTitle.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            getResources().getDrawable(ResourceIds.Drawable2.couponTypeThreeIcon),
                            null, null);
                    secondCouponTitle.setCompoundDrawablePadding(Util.dip2px(getContext(), 7));
                    secondCouponDesc.setText(getResources().getString(ResourceIds.Str.couponTypeThreeDesc));
                }
                // Same button rule as the first slot: 0 means the get label, and anything else
                // means the time string with the bordered style.
                if (couponList.getVolumeList().get(1).getIsGet() == 0) {
                    this.secondCouponButton.setTextColor(Color.WHITE);
                    this.secondCouponButton
                            .setText(getResources().getString(ResourceIds.Str.couponGet));
                } else {
                    this.secondCouponButton.setTextColor(Color.parseColor("#F97D31"));
                    this.secondCouponButton.setPadding(Util.dip2px(getContext(), 7), Util.dip2px(getContext(), 4),
                            Util.dip2px(getContext(), 7), Util.dip2px(getContext(), 4));
                    this.secondCouponButton.setBackground(getResources().getDrawable(
                            ResourceIds.Drawable2.couponButtonBackground));
                    this.secondCouponButton.setText(couponList.getVolumeList().get(1).getTimeStr());
                    applyButtonStyle(secondCouponButton);
                }

                // Wired only when a second coupon exists. After a bind with one coupon, the
                // listener from an earlier two-coupon bind stays on the now invisible title.
                secondCouponTitle.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onCouponClick(1);
                        }
                    }

                });
            }
        }

    }

    /**
     * Only index 0 or 1 changes anything. The button gets the #F97D31 text, the padding and the
     * couponButtonBackground drawable, without the GradientDrawable that bind adds through
     * applyButtonStyle.
     */
    public final void setButtonText(int index, String text) {
        if (index == 0) {
            this.firstCouponButton.setTextColor(Color.parseColor("#F97D31"));
            this.firstCouponButton.setPadding(Util.dip2px(getContext(), 7), Util.dip2px(getContext(), 4),
                    Util.dip2px(getContext(), 7), Util.dip2px(getContext(), 4));
            this.firstCouponButton.setBackground(getResources().getDrawable(
                    ResourceIds.Drawable2.couponButtonBackground));
            this.firstCouponButton.setText(text);
        }
        if (index == 1) {
            this.secondCouponButton.setTextColor(Color.parseColor("#F97D31"));
            this.secondCouponButton.setPadding(Util.dip2px(getContext(), 7), Util.dip2px(getContext(), 4),
                    Util.dip2px(getContext(), 7), Util.dip2px(getContext(), 4));
            this.secondCouponButton.setBackground(getResources().getDrawable(
                    ResourceIds.Drawable2.couponButtonBackground));
            this.secondCouponButton.setText(text);
        }
    }

    /**
     * Besides the more text, both coupon buttons get their listeners here, so until this is called
     * the buttons report no onUseClick. They read clickListener at tap time, so the order relative
     * to setOnCouponClickListener does not matter.
     */
    public final void setMoreClickListener(OnClickListener l) {
        this.moreView.setOnClickListener(l);

        this.firstCouponButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onUseClick(0);
                }
            }

        });

        this.secondCouponButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onUseClick(1);
                }
            }

        });
    }

    public final void setOnCouponClickListener(CouponClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * onUseClick fires from the buttons and onCouponClick from the titles, both with slot index 0
     * or 1.
     */
    public static interface CouponClickListener {
        public void onUseClick(int index);

        public void onCouponClick(int index);
    }

    /**
     * Each call builds its own GradientDrawable with a white fill, a 2-pixel #F97D31 border and a
     * 60-pixel corner radius, so the two buttons never share one instance.
     */
    private static void applyButtonStyle(TextView actionBtn) {
        int strokeWidth = 2; // 边框宽度
        int strokeColor = Color.parseColor("#F97D31"); // 边框颜色
        int fillColor = Color.WHITE; // 内部填充颜色
        GradientDrawable gd = new GradientDrawable();// 创建drawable
        gd.setColor(fillColor);
        gd.setCornerRadius(60.0f);
        gd.setStroke(strokeWidth, strokeColor);
        // View.setBackground exists only from API level 16 (JELLY_BEAN); older platforms fall back
        // to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            actionBtn.setBackground(gd);
        } else {
            actionBtn.setBackgroundDrawable(gd);
        }
    }
}
