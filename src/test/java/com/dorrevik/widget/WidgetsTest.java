package com.dorrevik.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dorrevik.uri.UriScheme;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.dorrevik.widget.media.DLMediaController;
import com.dorrevik.widget.media.StreamWarningView;
import com.dorrevik.widget.media.VideoOverlay;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Issue 12: each widget laid out and driven as its methods say. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	private Activity activity;
	/**
	 * Listener calls in the order they came.
	 */
	private final List<String> calls = new ArrayList<String>();

	/** Keeps what a view draws. */
	static final class RecordingCanvas extends Canvas {
		/**
		 * These lists take the place of drawing; no bitmap backs this canvas.
		 */
		final List<float[]> lines = new ArrayList<float[]>();
		final List<float[]> arcs = new ArrayList<float[]>();
		final List<Integer> circleColors = new ArrayList<Integer>();
		final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
		final List<RectF> bitmapRects = new ArrayList<RectF>();
		final List<Float> rotations = new ArrayList<Float>();
		int concats;
		int clips;
		int rects;

		@Override
		public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
			// The colour is kept as a float beside the coordinates; expected arrays are built the
			// same way, so the values match.
			lines.add(new float[] { x0, y0, x1, y1, paint.getColor() });
		}

		@Override
		public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
			// Keeps only the oval's top-left corner, the start angle and the sweep.
			arcs.add(new float[] { oval.left, oval.top, start, sweep });
		}

		@Override
		public void drawCircle(float cx, float cy, float radius, Paint paint) {
			circleColors.add(paint.getColor());
		}

		@Override
		public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
			bitmaps.add(bitmap);
			// Added together, so bitmaps and bitmapRects stay index-aligned.
			bitmapRects.add(dst);
		}

		/**
		 * These two overloads record nothing; only the RectF form above is tracked.
		 */
		@Override
		public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
		}

		@Override
		public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
		}

		@Override
		public void drawRect(Rect r, Paint paint) {
			rects++;
		}

		@Override
		public void rotate(float degrees) {
			rotations.add(degrees);
		}

		@Override
		public void concat(Matrix matrix) {
			concats++;
		}

		@Override
		public boolean clipPath(android.graphics.Path path) {
			clips++;
			// true means the clip is not empty, so the view goes on drawing.
			return true;
		}
	}

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
	}

	private static RecordingCanvas draw(View view, int width, int height) {
		// Exact specs give the view exactly width × height before layout and draw.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		RecordingCanvas canvas = new RecordingCanvas();
		view.draw(canvas);
		return canvas;
	}

	private static void idle(long millis) {
		// Advances the main looper's clock by millis and runs what falls due.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	/** Robolectric plays an endless animation through at once, so the test sets its time itself. */
	private static void playAt(View view, long millis) throws Exception {
		// Found by name: a view with no field called "animator" makes this throw.
		Field field = view.getClass().getDeclaredField("animator");
		field.setAccessible(true);
		((android.animation.ValueAnimator) field.get(view)).setCurrentPlayTime(millis);
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static int resourceOf(Drawable drawable) {
		// The resource id the drawable was loaded from.
		return shadowOf(drawable).getCreatedFromResId();
	}

	/** A wheel of six sectors, each with a 1 x 1 icon, which are added to icons. */
	private LotteryWheelLeaf sixSectorLeaf(List<Bitmap> icons) {
		LotteryWheelLeaf leaf = new LotteryWheelLeaf(activity, null);
		leaf.setSectorCount(6);
		for (int i = 0; i < 6; i++) {
			icons.add(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		}
		leaf.setBitmaps(icons);
		return leaf;
	}

	@Test
	public void lotteryLeafSpinsToTheSectorAskedFor() {
		for (int sector = 0; sector < 6; sector++) {
			List<Bitmap> icons = new ArrayList<Bitmap>();
			LotteryWheelLeaf leaf = sixSectorLeaf(icons);
			leaf.setListener(new LotteryWheelLeaf.OnSpinEndListener() {
				@Override
				public void onSpinEnd() {
					calls.add("end");
				}
			});
			leaf.spinTo(sector);
			assertTrue(leaf.isSpinning());
			// 10 s on the clock lets the spin run out.
			idle(10000);
			// the pointer is at twelve o'clock: the icon drawn highest is the sector's
			RecordingCanvas canvas = draw(leaf, 300, 300);
			int top = 0;
			// The smallest centerY is the icon nearest the top.
			for (int i = 1; i < canvas.bitmapRects.size(); i++) {
				if (canvas.bitmapRects.get(i).centerY() < canvas.bitmapRects.get(top).centerY()) {
					top = i;
				}
			}
			assertSame(icons.get(sector), canvas.bitmaps.get(top));
			// Centred across: half of the 300 px width.
			assertEquals(150f, canvas.bitmapRects.get(top).centerX(), 1f);
		}
		// One end callback per spin, six spins.
		assertEquals(6, calls.size());
	}

	@Test
	public void lotteryLeafCentresItsRoundWheelInThePaddedArea() {
		LotteryWheelLeaf leaf = sixSectorLeaf(new ArrayList<Bitmap>());
		leaf.setPadding(20, 20, 20, 20);
		// a 360 x 300 padded area: a wheel of radius 150 round (200, 170)
		RecordingCanvas canvas = draw(leaf, 400, 340);
		// Worked: the oval's left is 200 − 150 = 50 and its top 170 − 150 = 20.
		assertEquals(50f, canvas.arcs.get(0)[0], 0f);
		assertEquals(20f, canvas.arcs.get(0)[1], 0f);
		for (RectF icon : canvas.bitmapRects) {
			// Each icon sits 105 px from the centre, 0.7 of the 150 radius, within 1 px.
			assertEquals(105f, Math.hypot(icon.centerX() - 200, icon.centerY() - 170), 1f);
		}
	}

	@Test
	public void lotteryDiscBlinks() {
		LotteryWheelDisc disc = new LotteryWheelDisc(activity, null);
		activity.setContentView(disc);
		disc.setInterval(200);
		disc.startBlinking();
		List<Integer> before = draw(disc, 300, 300).circleColors;
		// One 200 ms interval passes, so the colours swap once.
		idle(200);
		List<Integer> after = draw(disc, 300, 300).circleColors;
		// the rim, then 13 dots of alternating colours that swap on each tick
		assertEquals(14, before.size());
		assertNotEquals(before.get(1), before.get(2));
		assertEquals(before.get(1), after.get(2));
		assertEquals(before.get(2), after.get(1));
	}

	@Test
	public void lotteryResultShowsOneStateAtATime() {
		LotteryResult result = new LotteryResult(activity, null);
		result.setSeventhButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				calls.add("seventh");
			}
		});
		// A null message shows the default error text.
		result.showState(LotteryResult.STATE_ERROR, null);
		assertEquals(View.VISIBLE, result.findViewById(ResourceIds.Id.lotteryError).getVisibility());
		assertEquals(activity.getString(ResourceIds.Str.lotteryErrorDefault),
				((TextView) result.findViewById(ResourceIds.Id.lotteryMessage)).getText().toString());
		result.showState(LotteryResult.STATE_SUCCESS, null);
		assertEquals(View.VISIBLE, result.findViewById(ResourceIds.Id.lotterySuccess).getVisibility());
		assertEquals(View.GONE, result.findViewById(ResourceIds.Id.lotteryError).getVisibility());
		assertEquals(View.GONE, result.findViewById(ResourceIds.Id.lotteryLoading).getVisibility());
		result.showState(LotteryResult.STATE_EMPTY, null);
		assertEquals(View.VISIBLE, result.findViewById(ResourceIds.Id.lotteryEmpty).getVisibility());
		assertEquals(View.GONE, result.findViewById(ResourceIds.Id.lotterySuccess).getVisibility());
		result.findViewById(ResourceIds.Id.lotterySeventhButton).performClick();
		assertEquals(Arrays.asList("seventh"), calls);
	}

	@Test
	public void indexViewMarksTheCurrentPage() {
		IndexView index = new IndexView(activity, null);
		index.setCount(3);
		index.setCurrentIndex(2);
		// 3 is past the last of the 3 dots, so the selection stays on 2.
		index.setCurrentIndex(3);
		assertEquals(3, index.getChildCount());
		assertEquals(ResourceIds.Drawable2.indexDotNormal, resourceOf(((ImageView) index.getChildAt(0)).getDrawable()));
		assertEquals(ResourceIds.Drawable2.indexDotSelected, resourceOf(((ImageView) index.getChildAt(2)).getDrawable()));
		// A single page gets no dots at all.
		index.setCount(1);
		assertEquals(0, index.getChildCount());
	}

	@Test
	public void arrowButtonDrawsItsChevron() {
		ArrowButton button = new ArrowButton(activity, null);
		button.setArrowStyle(Color.RED, 10, 4);
		List<float[]> lines = draw(button, 100, 40).lines;
		assertEquals(2, lines.size());
		// Worked: the tip is at (100 − 4, 40 / 2) = (96, 20); each arm runs 10 px back and 10 px
		// up or down from it.
		assertEquals(Arrays.toString(new float[] { 86, 10, 96, 20, Color.RED }), Arrays.toString(lines.get(0)));
		assertEquals(Arrays.toString(new float[] { 96, 20, 86, 30, Color.RED }), Arrays.toString(lines.get(1)));
	}

	@Test
	public void slipButtonSwitchesOnATapAndTellsItsListener() {
		CustomSlipButton button = new CustomSlipButton(activity, null);
		button.setOnSwitchChangeListener(new CustomSlipButton.OnSwitchChangeListener() {
			@Override
			public void onSwitched(boolean checked) {
				calls.add("switched " + checked);
			}
		});
		// Drawn first so the button is measured and laid out before the touches.
		draw(button, 48, 24);
		assertEquals(48, button.getMeasuredWidth());
		touch(button, MotionEvent.ACTION_DOWN, 40, 10);
		touch(button, MotionEvent.ACTION_UP, 40, 10);
		// A second tap on the same side changes nothing, so only two calls come.
		touch(button, MotionEvent.ACTION_DOWN, 40, 10);
		touch(button, MotionEvent.ACTION_UP, 40, 10);
		touch(button, MotionEvent.ACTION_DOWN, 5, 10);
		touch(button, MotionEvent.ACTION_UP, 5, 10);
		assertEquals(Arrays.asList("switched true", "switched false"), calls);
	}

	@Test
	public void giftProgressBarWritesThePercentageIntoItsText() {
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(com.calrezo.game.taptapfun.R.attr.dependency, "@id/hintText").build();
		GiftProgressBar bar = new GiftProgressBar(activity, attrs, android.R.attr.progressBarStyleHorizontal);
		LinearLayout parent = new LinearLayout(activity);
		TextView text = new TextView(activity);
		text.setId(ResourceIds.Id.hintText);
		parent.addView(bar);
		parent.addView(text);
		bar.setMax(200);
		bar.setProgressWithText(45);
		assertEquals(45, bar.getProgress());
		// Worked: 45 of a 200 maximum is 22.5%.
		assertEquals("22.5%", text.getText().toString());
	}

	@Test
	public void loopPagerLoopsPastTheLastPage() throws Exception {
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
		// 3 pages plus a copy at each end: item 0 copies the last page, item 4 the first; items 1
		// to 3 are pages 0 to 2.
		assertEquals(5, pager.getAdapter().getCount());
		assertEquals(0, controller.getRealPosition());
		// Item 3 is the last real page.
		pager.setCurrentItem(3, false);
		// the auto scroll moves onto the copy of the first page, then to the first page itself
		idle(10000);
		assertEquals(4, pager.getCurrentItem());
		// The jump from the copy back to item 1 follows within 200 ms.
		idle(200);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(0, controller.getRealPosition());

		// a drag that comes to rest on a copy goes to the page it copies
		Field field = ViewPager.class.getDeclaredField("mOnPageChangeListener");
		field.setAccessible(true);
		ViewPager.OnPageChangeListener listener = (ViewPager.OnPageChangeListener) field.get(pager);
		pager.setCurrentItem(0, false);
		listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
		listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
		// Item 0, the copy of page 2, goes to item 3.
		assertEquals(3, pager.getCurrentItem());
		pager.setCurrentItem(4, false);
		listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
		listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
		// Item 4, the copy of page 0, goes to item 1.
		assertEquals(1, pager.getCurrentItem());
		assertEquals(Integer.valueOf(0), settled.get(settled.size() - 1));
	}

	@Test
	public void trashWindowDismissesOnADropInsideItsArea() {
		BottomTrashWindow trash = new BottomTrashWindow(activity, new BottomTrashWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				calls.add("dismiss");
			}
		});
		// The window's area lies at the bottom middle: (0, 0) is outside it, (width / 2, height −
		// 10) inside.
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		trash.show();
		trash.updateTouch(0, 0);
		trash.hide();
		assertTrue(calls.isEmpty());
		trash.show();
		trash.updateTouch(width / 2, height - 10);
		trash.hide();
		assertFalse(trash.shown);
		assertEquals(Arrays.asList("dismiss"), calls);
		// the next drag ends before any move reaches the window
		trash.show();
		trash.hide();
		assertEquals(Arrays.asList("dismiss"), calls);
	}

	@Test
	public void clearButtonShowsWhileTheFocusedFieldHoldsText() {
		LinearLayout layout = new LinearLayout(activity);
		EditText field = new EditText(activity);
		View clear = new View(activity);
		layout.addView(field);
		layout.addView(clear);
		activity.setContentView(layout);
		field.addTextChangedListener(new ClearButtonWatcher(field, clear, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				calls.add("cleared");
			}
		}));
		// The clear view only shows while the field has focus.
		field.requestFocus();
		field.setText("player1");
		assertEquals(View.VISIBLE, clear.getVisibility());
		clear.performClick();
		assertEquals("", field.getText().toString());
		// Clearing empties the field, which hides the view again.
		assertEquals(View.GONE, clear.getVisibility());
		assertEquals(Arrays.asList("cleared"), calls);
	}

	@Test
	public void circleProgressBarArcGrowsThenShrinks() throws Exception {
		CircleProgressBar bar = new CircleProgressBar(activity, null);
		playAt(bar, 250);
		// 250, 750 and 1250 ms: before, at and after the full circle at 750.
		float[] growing = draw(bar, 100, 100).arcs.get(0);
		playAt(bar, 750);
		float[] full = draw(bar, 100, 100).arcs.get(0);
		playAt(bar, 1250);
		float[] shrinking = draw(bar, 100, 100).arcs.get(0);
		int stroke = Util.dip2px(activity, 3);
		// The oval is inset by the 3 dp stroke.
		assertEquals(stroke, full[0], 0f);
		assertEquals(360f, full[3], 0f);
		assertTrue(growing[3] > 0 && growing[3] < 180);
		// the second half gives back what the first took, its start running on
		assertEquals(growing[3], shrinking[3], 1f);
		// The start angle keeps moving while the sweep shrinks.
		assertTrue(shrinking[2] > full[2]);
	}

	@Test
	public void loginProgressSpinsUntilStopped() throws Exception {
		LoginCircleProgressBar bar = new LoginCircleProgressBar(activity, null);
		bar.startSpinning();
		playAt(bar, 750);
		List<Float> rotations = draw(bar, 40, 40).rotations;
		assertEquals(View.VISIBLE, bar.getVisibility());
		// At 750 ms the rotation is 180 degrees.
		assertEquals(180f, rotations.get(0), 0f);
		bar.stopSpinning();
		// Stopping makes the view INVISIBLE, so it keeps its space.
		assertEquals(View.INVISIBLE, bar.getVisibility());
	}

	@Test
	public void clipBgLayoutRoundsItsBackground() {
		ClipBgRelativeLayout layout = new ClipBgRelativeLayout(activity, null);
		// A plain background is wrapped in a RoundCornerDrawable; setting that wrapper again does
		// not wrap it twice.
		layout.setBackgroundDrawable(new ColorDrawable(Color.BLUE));
		Drawable background = layout.getBackground();
		assertTrue(background instanceof RoundCornerDrawable);
		layout.setBackgroundDrawable(background);
		assertSame(background, layout.getBackground());
		RecordingCanvas canvas = draw(layout, 100, 50);
		// One clip path per draw.
		assertEquals(1, canvas.clips);
		// The background's bounds follow the layout's size.
		assertEquals(new Rect(0, 0, 100, 50), background.getBounds());
	}

	@Test
	public void recycleGalleryDrawsEachChildThroughItsTransform() {
		RecycleGallery gallery = new RecycleGallery(activity, null);
		gallery.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				Arrays.asList("a", "b", "c")));
		RecordingCanvas canvas = draw(gallery, 300, 100);
		assertTrue(gallery.getChildCount() > 0);
		// One matrix concat per child drawn.
		assertEquals(gallery.getChildCount(), canvas.concats);
	}

	@Test
	public void vipAnimationSweepsThenPauses() throws Exception {
		VipAnimView view = new VipAnimView(activity, null);
		playAt(view, 600);
		// Two lines at 600 ms, one at 2600 ms, none at 4500 ms.
		assertEquals(2, draw(view, 300, 100).lines.size());
		playAt(view, 2600);
		assertEquals(1, draw(view, 300, 100).lines.size());
		playAt(view, 4500);
		assertEquals(0, draw(view, 300, 100).lines.size());
	}

	@Test
	public void videoOverlayPlaysPausesSeeksAndGoesFullScreen() {
		String url = "http://127.0.0.1/trailer.mp4";
		// 5,000,000 bytes is the size the flow button shows.
		VideoOverlay.show(activity, url, "宣传片", 5L * 1000 * 1000);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		StreamWarningView overlay = (StreamWarningView) content.getChildAt(content.getChildCount() - 1);
		VideoView video = (VideoView) overlay.getChildAt(0);
		DLMediaController controller = (DLMediaController) overlay.getChildAt(1);
		int width = Util.dip2px(activity, 300);
		// A 16:9 height from the 300 dp width, by integer division.
		assertEquals(width * 9 / 16, overlay.getLayoutParams().height);
		assertTrue(controller.isShowing());
		assertEquals("宣传片", ((TextView) controller.findViewById(ResourceIds.id.media_title)).getText().toString());
		TextView flow = (TextView) controller.findViewById(ResourceIds.id.media_flow_button);
		assertEquals(Formatter.formatFileSize(activity, 5L * 1000 * 1000) + "流量", flow.getText().toString());

		// Playback starts only once the flow button is tapped.
		flow.performClick();
		assertEquals(url, shadowOf(video).getVideoURIString());
		assertTrue(video.isPlaying());
		ImageView playPause = (ImageView) controller.findViewById(ResourceIds.id.media_play_pause);
		assertEquals(ResourceIds.drawable.media_pause, resourceOf(playPause.getDrawable()));
		playPause.performClick();
		assertFalse(video.isPlaying());
		assertEquals(ResourceIds.drawable.media_play, resourceOf(playPause.getDrawable()));

		shadowOf(video).setDuration(200000);
		SeekBar seekBar = (SeekBar) controller.findViewById(ResourceIds.id.media_seek_bar);
		shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 250, true);
		// Worked: 250 on a bar that runs to 1000, over 200,000 ms, is 50,000 ms, shown as 00:50 of
		// 03:20.
		assertEquals(50000, video.getCurrentPosition());
		assertEquals("00:50/03:20", ((TextView) controller.findViewById(ResourceIds.id.media_time)).getText().toString());

		controller.findViewById(ResourceIds.id.media_fullscreen_button).performClick();
		assertTrue(controller.isFullscreen());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().width);
		// Leaving fullscreen restores the 300 dp width.
		controller.exitFullscreen();
		assertEquals(width, overlay.getLayoutParams().width);

		controller.findViewById(ResourceIds.id.media_close).performClick();
		// Closing removes the overlay from the content view.
		assertEquals(-1, content.indexOfChild(overlay));
	}

	@Test
	public void urlLinkMovementOpensATappedLink() {
		TextView text = new TextView(activity);
		SpannableString link = new SpannableString("活动详情 攻略");
		// The URL span covers the first four characters; the clickable span covers 5–7, after the
		// space.
		link.setSpan(new URLSpan("http://127.0.0.1/event"), 0, 4, 0);
		link.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				calls.add("span");
			}
		}, 5, 7, 0);
		text.setText(link);
		text.setMovementMethod(new UrlLinkMovementMethod(null));
		// Drawn so the text has a layout for hit-testing and getPrimaryHorizontal.
		draw(text, 300, 50);
		touch(text, MotionEvent.ACTION_DOWN, 1, 5);
		touch(text, MotionEvent.ACTION_UP, 1, 5);
		Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
		// A URL span opens an activity with the link in the KEY_LINK extra.
		assertEquals("http://127.0.0.1/event", opened.getStringExtra("KEY_LINK"));
		// x of character 6, inside the second span.
		float x = text.getLayout().getPrimaryHorizontal(6);
		touch(text, MotionEvent.ACTION_DOWN, x, 5);
		touch(text, MotionEvent.ACTION_UP, x, 5);
		assertEquals(Arrays.asList("span"), calls);
	}

	@Test
	public void uriSchemeTellsFileUrisAndStripsTheScheme() {
		assertTrue(UriScheme.isFileUri("file:///sdcard/game.apk"));
		assertFalse(UriScheme.isFileUri("http://127.0.0.1/game.apk"));
		assertFalse(UriScheme.isFileUri(null));
		// The scheme and its "://" are removed.
		assertEquals("sdcard/game.apk", UriScheme.stripScheme("asset://sdcard/game.apk"));
	}

	@Test
	public void videoSeekBarSeeksWithinALongVideo() {
		VideoOverlay.show(activity, "http://127.0.0.1/match.mp4", "比赛", 0L);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		StreamWarningView overlay = (StreamWarningView) content.getChildAt(content.getChildCount() - 1);
		VideoView video = (VideoView) overlay.getChildAt(0);
		DLMediaController controller = (DLMediaController) overlay.getChildAt(1);
		controller.findViewById(ResourceIds.id.media_flow_button).performClick();
		// a 50 minute video, dragged to 80%
		shadowOf(video).setDuration(3000000);
		SeekBar seekBar = (SeekBar) controller.findViewById(ResourceIds.id.media_seek_bar);
		shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 800, true);
		// Worked: 800 of 1000 on 3,000,000 ms is 2,400,000 ms. Multiplying 3,000,000 by 800 first
		// gives 2,400,000,000, past Integer.MAX_VALUE, so that product cannot be taken in int.
		assertEquals(2400000, video.getCurrentPosition());
	}

	@Test
	public void endlessAnimationsStopWhenTheirViewLeavesTheScreen() throws Exception {
		LinearLayout layout = new LinearLayout(activity);
		View[] views = { new CircleProgressBar(activity, null), new VipAnimView(activity, null) };
		for (View view : views) {
			layout.addView(view);
		}
		activity.setContentView(layout);
		// Detaching the views must stop their animators.
		layout.removeAllViews();
		for (View view : views) {
			Field field = view.getClass().getDeclaredField("animator");
			field.setAccessible(true);
			assertFalse(((android.animation.ValueAnimator) field.get(view)).isStarted());
		}
	}
}
