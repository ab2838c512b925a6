/*
 * Builds a hint whose text is a caller-supplied head followed by a suffix string resource,
 * coloring the head with the highlight color and the suffix gray, and adds the inflated view as
 * this layout's child.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevik.util.ResourceIds.ColorRes;
import com.dorrevik.util.ResourceIds.Id;
import com.dorrevik.util.ResourceIds.Layout2;
import com.dorrevik.util.ResourceIds.Str;

/**
 * 高亮显示头部和普通显示尾部信息的布局控件类
 * */
public final class HighlightHintLayout extends LinearLayout {

	/**
	 * 创建对象
	 * @param context 上下文环境
	 * @param highlightContent 需要高亮显示的内容
	 * */
	private HighlightHintLayout(Context context, String highlightContent) {
		super(context);

		View view = LayoutInflater.from(context).inflate(Layout2.highlightHint, null);
		TextView hintView = (TextView) view.findViewById(Id.hintText);
		ForegroundColorSpan orangeSpan = new ForegroundColorSpan(context
				.getResources().getColor(ColorRes.highlightText));
		ForegroundColorSpan grayForegroundSpan = new ForegroundColorSpan(
				context.getResources().getColor(ColorRes.grayText));
		String normalString = context.getString(Str.hintSuffix);
		// If highlightContent is null, concatenation yields the text null but the indexOf call
		// below throws NullPointerException.
		String wholeString = highlightContent + normalString;
		// The first index is always 0. The second is the last occurrence of the suffix, where the
		// suffix itself starts, even if highlightContent contains the suffix.
		int indexOfHighlightContent = wholeString.indexOf(highlightContent);
		int indexOfNormalContent = wholeString.lastIndexOf(normalString);
		SpannableStringBuilder hintTextBuilder = new SpannableStringBuilder(
				wholeString);
		// Example: a 5-character head and a 4-character suffix give spans over 0 to 5 and 5 to 9;
		// SPAN_EXCLUSIVE_INCLUSIVE makes text later inserted at a span's end join that span.
		hintTextBuilder.setSpan(orangeSpan, indexOfHighlightContent,
				indexOfHighlightContent + highlightContent.length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		hintTextBuilder.setSpan(grayForegroundSpan, indexOfNormalContent,
				indexOfNormalContent + normalString.length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		// wholeString is empty only when both the head and the suffix are empty, and then the hint
		// view is hidden.
		if (!TextUtils.isEmpty(wholeString)) {
			hintView.setText(hintTextBuilder);
			hintView.setVisibility(View.VISIBLE);
		} else {
			hintView.setVisibility(View.GONE);
		}
		addView(view);

	}

}
