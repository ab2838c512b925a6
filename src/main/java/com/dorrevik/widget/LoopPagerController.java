/*
 * Drives a ViewPager that loops through pages and advances itself every 10 seconds. For two or
 * more pages the adapter pads the real pages with a copy of the last in front and a copy of the
 * first at the end; when the pager lands on a copy, the page listener jumps without animation to
 * the matching real page, and getRealPosition maps items back to 0-based page numbers for the
 * callbacks. attach may be called again to rebind.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**循环广播的控制器 */
public final class LoopPagerController {
	public interface OnPageEventListener {
		/** 当分页被用户触摸的时候调用 */
		void onPageTapped(int position);

		/** 当分页动画停止的时候调用 */
		void onPageSettled(int position);
	}

	public interface PageViewFactory {
		/**
		 * 当adapter需要一个视图的时候调用
		 */
		View createPageView(int position);
	}

	public final class LoopPagerAdapter extends PagerAdapter {
		private List<View> pageViews = new ArrayList<View>();
		private int realCount;
		private Context context;

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return pageViews.size(); // 广播个数不少于2时，为广播个数+2
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews.get(position));
			return pageViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View child, Object object) {
			return child == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		/**
		 * Each view, padding copies included, comes from its own factory call: with count 3 the
		 * list holds pages 2, 0, 1, 2, 0; with count 1 one view; with zero or less none.
		 */
		public LoopPagerAdapter(PageViewFactory factory, int count,
				Context context) {
			realCount = count;
			this.context = context;

			if (count > 0) {
				for (int i = 0; i < count; i++) {
					pageViews
							.add(factory.createPageView(i));
				}
			}

			if (count >= 2) {
				pageViews.add(0,
						factory.createPageView(count - 1));
				pageViews.add(
						factory.createPageView(0));
			}
		}
	}

	/** 主视图 */
	private RecycleViewPager pager;

	/** 事件回调对象 */
	private OnPageEventListener callback;

	/** 页面个数 */
	private int pageCount;

	/** 进行轮播的效果 */
	private Runnable autoScrollTask;

	/** 时间间隔 */
	private static final int AUTO_SCROLL_INTERVAL = 10 * 1000;

	public final void attach(final Context context,
			final RecycleViewPager pager, PageViewFactory factory,
			final int pageNum, final OnPageEventListener listener) {
		// 再次绑定时停止上一次的轮播
		if (autoScrollTask != null) {
			// Runs before this.pager is reassigned, so the task is removed from the pager it was
			// posted to.
			this.pager.removeCallbacks(autoScrollTask);
		}
		this.pager = pager;
		this.callback = listener;
		this.pageCount = pageNum;

		LoopPagerAdapter adapter = new LoopPagerAdapter(factory, pageNum,
				context);
		pager.setAdapter(adapter);
		if (pageNum >= 2) {
			pager.setCurrentItem(1);
		}

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			boolean scrolling = false;

			@Override
			public void onPageScrollStateChanged(int state) {
				switch (state) {
				case ViewPager.SCROLL_STATE_IDLE:
					// scrolling is set on settling and cleared on dragging but never reset here,
					// so these jumps run only when the pager goes idle with no settle since the
					// last drag.
					if (pager.getCurrentItem() == pager.getAdapter().getCount() - 1
							&& !scrolling) {
						pager.setCurrentItem(1);
					} else if (pager.getCurrentItem() == 0 && !scrolling) {
						pager.setCurrentItem(pager.getAdapter().getCount() - 2);
					}

					if (listener != null) {
						listener.onPageSettled(getRealPosition());
					}
					break;
				case ViewPager.SCROLL_STATE_SETTLING:
					scrolling = true;
					break;
				case ViewPager.SCROLL_STATE_DRAGGING:
					scrolling = false;
					break;
				}

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Example with pageNum 3: selecting item 0, the copy of page 2, jumps to item 3;
				// selecting item 4, the copy of page 0, jumps to item 1; both 150 ms later.
				if (pageNum > 1) {
					if (position <= 0) {
						pager.postDelayed(new Runnable() {
							@Override
							public void run() {
								pager.setCurrentItem(pageNum, false);
							}
						}, 150);// 延迟150毫秒后跳转
					} else if (position > pageNum) {
						pager.postDelayed(new Runnable() {
							@Override
							public void run() {
								pager.setCurrentItem(1, false);
							}
						}, 150);
					}
				}
			}
		});

		// Otherwise any touch listener already on the pager stays in place.
		if (pageNum > 0 && callback != null) {
			pager.onPageTouchListener = new RecycleViewPager.OnPageTouchListener() {

				@Override
				public void onPageTouched() {
					callback.onPageTapped(getRealPosition());
				}
			};
		}

		autoScrollTask = new Runnable() {
			@Override
			public void run() {
				// A touch in the last 3 seconds postpones the advance by a full interval;
				// otherwise the task advances and reposts only while the adapter holds more than
				// one item.
				if (System.currentTimeMillis() - pager.lastTouchTime < 3000) {
					// 如果本次触摸时间距离现在不足3秒钟，将导致下次轮播延后10秒进行
					pager.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
				} else {
					int current = pager.getCurrentItem();
					int count = pager.getAdapter().getCount();
					if (count > 1) {
						if (current + 1 >= count) {
							pager.setCurrentItem(0, false);
						} else {
							pager.setCurrentItem(current + 1);
						}
						pager.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
					}
				}
			}
		};

		// 轮播效果开始一次
		pager.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
	}

	/** 获取真实的当前索引 */
	public final int getRealPosition() {
		// With pageCount 3, item 0 gives 2, items 1 to 3 give 0 to 2 and item 4 gives 0; with a
		// single page, item 0 gives 0.
		int index = pager.getCurrentItem() - 1;
		if (index < 0) {
			index = pageCount - 1;
		}
		if (index >= pageCount) {
			index = 0;
		}

		return index;
	}

	private int getPreviousIndex(int current) {
		int index = current - 1;
		if (index < 0) {
			index = pageCount - 1;
		}
		if (index >= pageCount) {
			index = 0;
		}

		return index;
	}
}
