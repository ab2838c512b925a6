/*
 * Horizontal row of indicator dots. Every setter for the count or either image stores its value
 * and calls rebuildDots, which recreates the whole row and selects the first dot again. A count of
 * 0 or 1 leaves the row empty. setCurrentIndex then swaps images between the previously selected
 * dot and the new one. Dots are 10dp with 5dp of padding on each side, both converted with the
 * display density.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrevik.util.ResourceIds;

/**
 * 一个横向的指示View，根据提供的两种方式（自定义和预设）的资源生成一个横向的ImageView集合
 * 其中，选中的效果在ImageView中用selectedRes指定，未选中的用normalRes指定
 * 预设的资源（indexDotSelected, indexDotNormal）为两个小圆点样式
 */

public class IndexView extends LinearLayout {

	/**
	 * 圆点的个数
	 */
	private int count;
	/**
	 * 标识选中状态的资源Id
	 */
	private int selectedRes;
	/**
	 * 标识未选中状态的资源Id
	 */
	private int normalRes;

	private ImageView[] dots;
	private final int defaultPadding = 5;
	private int dotPadding = defaultPadding;

	/**
	 * 当前选中的圆点，默认为第一个
	 */
	private int selectedIndex = 0;
	/**
	 * 圆点的大小，由当前设备决定
	 */
	public int dotSize = 10;

	private IndexView(Context context, int count, int selectedRes, int normalRes) {
		super(context);
		this.count = count;
		this.selectedRes = selectedRes;
		this.normalRes = normalRes;
		dotSize = computeDotSize(context);
		rebuildDots();
	}

	public IndexView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.count = 0;
		this.selectedRes = ResourceIds.Drawable2.indexDotSelected;
		this.normalRes = ResourceIds.Drawable2.indexDotNormal;
		dotSize = computeDotSize(context);

		rebuildDots();
	}

	/**
	 * 设置当前选中的指示点，越界时忽略
	 */
	public final void setCurrentIndex(int currentIndex) {
		// Indices outside 0..dots.length-1, and calls made before any dots exist, are ignored.
		if (dots != null && currentIndex >= 0 && currentIndex < dots.length) {
			// The old dot is reset first, so only the new one shows selectedRes after the swap.
			dots[selectedIndex].setImageResource(normalRes);
			selectedIndex = currentIndex;
			dots[selectedIndex].setImageResource(selectedRes);
		}
	}

	/**
	 * 返回当前选中的指示点
	 * 
	 * @return 当前选中的指示点
	 */
	private int getCurrentIndex() {
		return selectedIndex;
	}

	/**
	 * 返回已选中的ImageViewResId
	 * 
	 * @return 图片资源
	 */
	private int getSelectedRes() {
		return selectedRes;
	}

	public final void setSelectedRes(int selectedRes) {
		this.selectedRes = selectedRes;
		rebuildDots();
	}

	/**
	 * 返回未选中的ImageViewResId
	 * 
	 * @return 图片资源
	 */
	private int getNormalRes() {
		return normalRes;
	}

	/**
	 * 设置未选中时的ImageView
	 * 
	 * @param normalRes
	 */
	public final void setNormalRes(int normalRes) {
		this.normalRes = normalRes;
		rebuildDots();
	}

	/**
	 * 返回总共的指示点个数
	 * 
	 * @return 指示点个数
	 */
	private int getCount() {
		return count;
	}

	/**
	 * 设置指示点的总个数
	 * 
	 * @param count
	 *            指示点个数
	 */
	public final void setCount(int count) {
		// Reset before rebuilding because rebuildDots' setCurrentIndex(0) first clears
		// dots[selectedIndex] in the new array, which would be out of range if the row shrank.
		selectedIndex = 0;
		// 当数量大于1的时候才显示指示View
		this.count = count;
		rebuildDots();
	}

	/**
	 * 生成指示点视图
	 */
	private void rebuildDots() {
		if (count > 1) {
			// 计算dotPadding
			DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
			// 5dp of padding per side; at density 2 that is 10px.
			dotPadding = (int) (defaultPadding * dm.density + 0.5f);

			// 移除原有的全部的视图
			removeAllViews();
			// 添加所有点
			dots = new ImageView[count];
			for (int i = 0; i < count; i++) {
				ImageView image = new ImageView(getContext());
				// Each dot's cell is dotSize plus both paddings wide and dotSize tall; at density
				// 2 that is 20 + 2 × 10 = 40 by 20 px.
				image.setLayoutParams(new LayoutParams(dotSize + dotPadding
						* 2, dotSize));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setImageResource(normalRes);
				// 设置固定的padding值
				image.setPadding(dotPadding, 0, dotPadding, 0);
				addView(image);
				dots[i] = image;
			}
			// Selects the first dot, so any rebuild, including one from an image setter, resets
			// the selection.
			setCurrentIndex(0);
		} else {
			removeAllViews();
		}
	}

	/**
	 * 将圆点的的尺寸设置为dip为单位，并根据设备的dpi转换为px
	 * 
	 * @param context
	 *            
	 * @return dotSize转化为px的尺寸，和dotSize一样是正方形的
	 */
	private static int computeDotSize(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		// 10dp rounded to whole pixels; density 1.5 gives 15px.
		return (int) (10 * dm.density + 0.5f);
	}
}
