package com.dorrevik.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	@Test
	public void loopPagerLoopsPastTheLastPage() throws Exception {
		final Activity activity = Robolectric.setupActivity(Activity.class);
		RecycleViewPager pager = new RecycleViewPager(activity);
		activity.setContentView(pager);
		final List<Integer> settled = new ArrayList<Integer>();
		LoopPagerController controller = new LoopPagerController();
		controller.attach(activity, pager, new LoopPagerController.PageViewFactory() {
			@Override
			public View createPageView(int position) {
				return new View(activity);
			}
		}, 3, new LoopPagerController.OnPageEventListener() {
			@Override
			public void onPageTapped(int position) {
			}

			@Override
			public void onPageSettled(int position) {
				settled.add(position);
			}
		});
		assertEquals(5, pager.getAdapter().getCount());
		assertEquals(0, controller.getRealPosition());
		pager.setCurrentItem(3, false);
		// the auto scroll moves onto the copy of the first page, then to the first page itself
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals(4, pager.getCurrentItem());
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(0, controller.getRealPosition());

		// a drag that comes to rest on a copy goes to the page it copies
		Field field = ViewPager.class.getDeclaredField("mOnPageChangeListener");
		field.setAccessible(true);
		ViewPager.OnPageChangeListener listener = (ViewPager.OnPageChangeListener) field.get(pager);
		pager.setCurrentItem(0, false);
		listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
		listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
		assertEquals(3, pager.getCurrentItem());
		pager.setCurrentItem(4, false);
		listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
		listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(Integer.valueOf(0), settled.get(settled.size() - 1));
	}
}
