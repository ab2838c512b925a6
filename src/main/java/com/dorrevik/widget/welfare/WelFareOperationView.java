/*
 * Fills the welfare toolbar from a WelFareTO: two stat counts shortened by formatPoints, a value
 * line, and a discount line. The value line shows the balance when it is positive and otherwise a
 * formatted pending value. The discount line shows only when the charge discount is not 1. The
 * detail, help and share buttons share one listener from setActionClickListener, so that listener
 * has to tell them apart by the clicked view. Views are inflated and looked up once in the
 * constructor chain.
 */
package com.dorrevik.widget.welfare;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevik.data.to.WelFareTO;
import com.dorrevik.util.ResourceIds;

/**
 * 福利工具栏的封装类
 * 
 *
 */
public class WelFareOperationView extends RelativeLayout {
    private TextView statLeft;
    private TextView statRight;
    
    private TextView valueView;
    private TextView progressView;
    private TextView hintView;
    
    private TextView detailButton;
    private TextView helpButton;
    private TextView shareButton;

    public WelFareOperationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        LayoutInflater.from(context).inflate(ResourceIds.Layout2.welfare_operation, this);
        findViews();
    }

    public WelFareOperationView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WelFareOperationView(Context context) {
        this(context, null);
    }
    
    private void findViews() {
        statLeft = (TextView) findViewById(ResourceIds.Id.welfare_stat_left);
        statRight = (TextView) findViewById(ResourceIds.Id.welfare_stat_right);
        
        valueView = (TextView) findViewById(ResourceIds.Id.welfare_value);
        detailButton = (TextView) findViewById(ResourceIds.Id.welfare_detail);
        helpButton = (TextView) findViewById(ResourceIds.Id.welfare_help);
        shareButton = (TextView) findViewById(ResourceIds.Id.welfare_share);
        progressView = (TextView) findViewById(ResourceIds.Id.welfare_progress);
        hintView = (TextView) findViewById(ResourceIds.Id.welfare_hint);
    }
    
    /**
     * 填充该工具栏并显示数据
     * @param operation 待绑定数据的实例
     */
    public final void bindOperation(WelFareTO operation) {
        statLeft.setText(formatPoints(String.valueOf(operation.getLeftStat())));
        statRight.setText(formatPoints(String.valueOf(operation.getRightStat())));
        // A positive balance is shown as a plain number, while zero or a negative balance falls
        // through to the pending value.
        if (operation.getBalance() > 0) {
            valueView.setText(String.valueOf(operation.getBalance()));
            valueView.setTextColor(Color.parseColor("#F3163A"));
            hintView.setText(getResources().getString(ResourceIds.Str.welfare_hint_available));
        } else {
        	// The last two characters of the formatted value get a 30-pixel size and their own
        	// colour. The format resource must therefore yield at least two characters, or the
        	// span start goes negative and setSpan throws.
        	String value = String.format(getResources().getString(ResourceIds.Str.welfare_value_format), String.valueOf(operation.getPendingValue()));
            SpannableString ss = new SpannableString(value);
            ss.setSpan(new AbsoluteSizeSpan(30), value.length() - 2, value.length(), 
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#7b7b7b")), value.length() - 2, value.length(), 
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            valueView.setText(ss);
            hintView.setText(getResources().getString(ResourceIds.Str.welfare_hint_pending));
        }
        
        // A discount of exactly 1 hides the line; any other value, including 0, shows it.
        if (operation.getChargeDiscount() == 1) {
            progressView.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.VISIBLE);
            // Turns the fraction into a percentage and drops a trailing zero: 0.8 gives 80 then 8,
            // while 0.85 gives 85. It is rounded, so float error (0.53 * 100 = 52.999996) loses no
            // unit.
            int discount = Math.round(operation.getChargeDiscount() * 100);
            discount = discount % 10 == 0 ? discount / 10 : discount;
            progressView.setText(String.format(getResources().getString(ResourceIds.Str.welfare_discount), discount));
        }
    }

    /**
     *  设置“详情”，“帮助”和“分享”按钮的点击监听
     * @param listener
     */
    public final void setActionClickListener(OnClickListener listener) {
        detailButton.setOnClickListener(listener);
        helpButton.setOnClickListener(listener);
        shareButton.setOnClickListener(listener);
    }
    
    /**
     * Shortens counts of more than four digits to ten-thousands with a "W" suffix, keeping one
     * decimal only when it is not 0. For example, 123456 gives 12.3W, 50000 gives 5W, and 1234
     * stays 1234. The decimal digit is cut, not rounded, so 129999 gives 12.9W.
     */
    private static String formatPoints(String points) {
        String result = points;
        if (result.length() > 4) {
            String prefix = result.substring(0, result.length() - 4);
            char suffix = result.charAt(result.length() - 4);
            if (suffix != '0') {
                prefix = prefix + "." + suffix;
            }
            result = prefix + "W";
        }

        return result;
    }

}
