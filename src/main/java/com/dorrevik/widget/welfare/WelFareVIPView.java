/*
 * Wraps the welfare VIP card: the constructor chain inflates the card layout into this
 * LinearLayout and caches its title, image and description views. bindVip copies the title and
 * description as text and loads the background image through Util.loadNetImage at the caller's
 * width. The image is exposed through getImageView and setImageClickListener, so callers can size
 * it or react to taps.
 */
package com.dorrevik.widget.welfare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.to.WelFareVipModelTO;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

/**
 * 福利VIP会员卡的封装类
 * 
 *
 */
public class WelFareVIPView extends LinearLayout{
    private TextView titleView;
    private NetworkImageView imageView;
    private TextView descView;
	
	public WelFareVIPView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Must run before findViews, whose lookups search the inflated children.
		LayoutInflater.from(context).inflate(ResourceIds.Layout2.welfare_vip, this);
		findViews();
	}

	public WelFareVIPView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public WelFareVIPView(Context context) {
		this(context, null);
	}
	
	private void findViews() {
        titleView = (TextView) findViewById(ResourceIds.Id.welfare_vip_title);
        imageView = (NetworkImageView) findViewById(ResourceIds.Id.welfare_vip_image);
        descView = (TextView) findViewById(ResourceIds.Id.welfare_vip_desc);
	}
	
	/**
	 * 填充UI并显示数据
	 * @param vip 待绑定数据的实例
	 * @param imageWidth 图片的宽度
	 */
	public final void bindVip(WelFareVipModelTO vip, int imageWidth) {
	    titleView.setText(vip.getTitle());
	    descView.setText(vip.getDescription());
	    // A null vip throws NullPointerException at the first getter, before any view is updated.
	    Util.loadNetImage(getContext(), imageView, vip.getBgImg(), imageWidth);
	}

	public final NetworkImageView getImageView() {
		return imageView;
	}
	
	public final void setImageClickListener(View.OnClickListener listener) {
	    imageView.setOnClickListener(listener);
	}

}
