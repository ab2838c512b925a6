/*
 * Wraps the welfare fund banner layout. Each constructor chain ends in the three-argument one,
 * which inflates the layout into this LinearLayout and then looks up the child views. bindFund
 * loads the fund's background image through Util.loadNetImage at the given width. Callers attach
 * click handling to the image, either directly or through getImageView.
 */
package com.dorrevik.widget.welfare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.to.WelFareFundModelTO;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

/**
 * 福利基金banner的封装类
 * 
 *
 */
public class WelFareGameFundView extends LinearLayout{
	
    private TextView titleView;
    private NetworkImageView imageView;
	
	public WelFareGameFundView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Inflation must come before findViews, because the lookups search the children that this
		// call attaches to the banner.
		LayoutInflater.from(context).inflate(ResourceIds.Layout2.welfare_game_fund, this);
		findViews();
	}

	public WelFareGameFundView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public WelFareGameFundView(Context context) {
		this(context, null);
	}
	
	private void findViews() {
        titleView = (TextView) findViewById(ResourceIds.Id.welfare_fund_title);
        imageView = (NetworkImageView) findViewById(ResourceIds.Id.welfare_fund_image);
	}
	
	/**
	 * 填充UI并显示数据
	 * @param fund 待绑定数据的实例
	 * @param imageWidth 图片的宽度
	 */
	public final void bindFund(WelFareFundModelTO fund, int imageWidth) {
        // Only the background image is bound from the fund, and a null fund throws
        // NullPointerException here.
        Util.loadNetImage(getContext(), imageView, fund.getBgImg(), imageWidth);
	}

	public final NetworkImageView getImageView() {
		return imageView;
	}
	
	public final void setImageClickListener(View.OnClickListener listener) {
	    imageView.setOnClickListener(listener);
	}

}
