/*
 * Two-state slide switch drawn from three bitmaps. The thumb image fixes the view's size and is
 * painted on top, while a thumb-wide window of the wider background strip is painted under it. The
 * frame image only sets where that window can start: x 0 when checked and leftLimit when not. Move
 * and up events set checked from the finger's x; other end actions such as cancel set it from
 * fling velocity. updateThumbPosition then moves the window, and the listener hears changes of
 * state.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.dorrevik.util.ResourceIds;

public class CustomSlipButton extends View implements View.OnTouchListener {
	public interface OnSwitchChangeListener {
		/**
		 * 当开关发生变化时
		 * 
		 * @param checked
		 *            关的状态, true = on, false = off
		 */
		void onSwitched(boolean checked);
	}

	/**
	 * Never changed here, so the thumb bitmap is always drawn untransformed at the top-left
	 * corner.
	 */
	private Matrix matrix = new Matrix();
	private Paint paint = new Paint();

	/**
	 * 按区域截取绘制的背景图
	 */
	private Bitmap backgroundBitmap;
	/**
	 * 用于计算左右滑动范围的图片
	 */
	private Bitmap frameBitmap;

	/**
	 * 绘制在最上层的图片，决定控件的尺寸
	 */
	private Bitmap thumbBitmap;
	/**
	 * 向右最大移动距离
	 */
	private int rightLimit = 0;
	/**
	 * 向左最大移动距离
	 */
	private int leftLimit = 0;

	/**
	 * 滑块的宽度
	 */
	private int thumbWidth = 0;
	/**
	 * 是否被按下过
	 */
	private boolean pressed = false;
	/**
	 * 当前是否选中
	 */
	private boolean checked = false;

	private float downX;
	private float lastX;
	private float thumbX;

	/**
	 * thumb的draw范围描述
	 */
	private Rect thumbLeftRect;
	private Rect thumbRightRect;

	private Rect sourceRect;
	private Rect destRect;

	private boolean hasListener = false;
	private OnSwitchChangeListener listener;

	private static final int VELOCITY_THRESHOLD = 100;
	private VelocityTracker velocityTracker;

	private CustomSlipButton(Context context) {
		super(context);
		attachTouchListener();
	}

	public CustomSlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		final int thumbRes = ResourceIds.Drawable2.slipThumb;
		final int backgroundRes = ResourceIds.Drawable2.slipBackground;

		thumbBitmap = BitmapFactory.decodeResource(this.getResources(),
				thumbRes);
		backgroundBitmap = BitmapFactory.decodeResource(this.getResources(),
				backgroundRes);
		frameBitmap = BitmapFactory.decodeResource(this.getResources(),
				ResourceIds.Drawable2.slipFrame);
		thumbWidth = thumbBitmap.getWidth();

		// Both limits sit half the frame width from the background's centre; e.g. background 200
		// and frame 80 give rightLimit 140 and leftLimit 60.
		rightLimit = (backgroundBitmap.getWidth() / 2) + frameBitmap.getWidth()
				/ 2;
		leftLimit = (backgroundBitmap.getWidth() / 2) - frameBitmap.getWidth()
				/ 2;

		// 初始化用于截取滑块的两个对象
		thumbLeftRect = new Rect(0, 0, rightLimit, backgroundBitmap.getHeight());
		// Only the left edges of these two rects are read: 0 is the checked window start and
		// leftLimit the unchecked one.
		thumbRightRect = new Rect(leftLimit, 0, backgroundBitmap.getWidth(),
				backgroundBitmap.getHeight());

		// 初始化用于draw的两个对象
		sourceRect = new Rect(0, 0, thumbBitmap.getWidth(),
				backgroundBitmap.getHeight());
		// sourceRect is the background window, thumb-wide and background-tall; destRect scales it
		// to the thumb's own height.
		destRect = new Rect(0, 0, thumbBitmap.getWidth(),
				thumbBitmap.getHeight());

		// sourceRect must already exist, since this writes its edges; setChecked(false) runs
		// before any listener can be attached, so it fires no callback.
		updateThumbPosition();
		setChecked(false);

		attachTouchListener();
	}

	private void attachTouchListener() {
		setOnTouchListener(this);
	}

	private void loadBitmaps(int thumbRes, int backgroundRes) {
		thumbBitmap = BitmapFactory.decodeResource(this.getResources(),
				thumbRes);
		backgroundBitmap = BitmapFactory.decodeResource(this.getResources(),
				backgroundRes);
		frameBitmap = BitmapFactory.decodeResource(this.getResources(),
				ResourceIds.Drawable2.slipFrame);
		thumbWidth = thumbBitmap.getWidth();

		rightLimit = (backgroundBitmap.getWidth() / 2) + frameBitmap.getWidth()
				/ 2;
		leftLimit = (backgroundBitmap.getWidth() / 2) - frameBitmap.getWidth()
				/ 2;

		// 初始化用于截取滑块的两个对象
		thumbLeftRect = new Rect(0, 0, rightLimit, backgroundBitmap.getHeight());
		thumbRightRect = new Rect(leftLimit, 0, backgroundBitmap.getWidth(),
				backgroundBitmap.getHeight());

		// 初始化用于draw的两个对象
		sourceRect = new Rect(0, 0, thumbBitmap.getWidth(),
				backgroundBitmap.getHeight());
		destRect = new Rect(0, 0, thumbBitmap.getWidth(),
				thumbBitmap.getHeight());

		updateThumbPosition();
	}

	/**
	 * 设置开关
	 * 
	 * @param checked
	 *            指定开关的状态， true = on ; false = off
	 */
	public final void setChecked(boolean checked) {
		this.checked = checked;
		// The listener is called on every call, even when the state does not change.
		if (hasListener) {
			listener.onSwitched(this.checked);
		}
		updateThumbPosition();
		invalidate();
	}

	/**
	 * 开关当前的状态，是否为开
	 * 
	 * @return true = 开, false = 关
	 */
	private boolean isChecked() {
		return checked;
	}

	private void setCheckedInternal(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Draw background bitmap
		canvas.drawBitmap(backgroundBitmap, sourceRect, destRect, paint);
		// Draw thumb bitmap
		canvas.drawBitmap(thumbBitmap, matrix, paint);
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored; the view is always exactly the thumb bitmap's size.
		setMeasuredDimension(thumbBitmap.getWidth(), thumbBitmap.getHeight());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// One tracker per gesture, created on first use and recycled in the default branch when
		// the gesture ends.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		// oldState holds the state before this event so listeners fire only on a change.
		boolean oldState = checked;
		boolean swiped = false;

		boolean retValue = false;
		switch (event.getAction()) {
		// Each move recomputes the state from the current x, so dragging back across the midpoint
		// flips it again.
		case MotionEvent.ACTION_MOVE:
			swiped = true;
			// Retrieve the new X value
			lastX = event.getX();
			// Toggle the value when the finger passes half of the view width.
			oldState = checked;
			updateCheckedFromX(event.getX());
			// Invalidate to redraw the new state of the slide button.
			if (hasListener && oldState != checked) {
				listener.onSwitched(checked);
			}

			updateThumbPosition();
			invalidate();

			retValue = true;
			break;

		case MotionEvent.ACTION_DOWN:
			// Detect the user press on the View.
			if (event.getX() > thumbBitmap.getWidth()
					|| event.getY() > thumbBitmap.getHeight()) {
				// Presses right of or below the thumb bitmap return here without touching pressed
				// or the state.
				return false;
			}
			// Detect the user press on the View.
			pressed = true;
			downX = event.getX();
			lastX = downX;

			updateThumbPosition();
			invalidate();

			retValue = true;
			break;

		case MotionEvent.ACTION_UP:
			// Setting swiped makes the shared end-of-gesture code below keep this position-based
			// state instead of applying the fling rule.
			swiped = true;
			oldState = checked;
			updateCheckedFromX(event.getX());
			// fall through

		default:
			// Fix the state of the ball.
			if (!swiped) {
				// Velocity is measured in pixels per 100 ms and compared with the same number, so
				// the cut-off is 1000 px/s: +150 turns on, -150 turns off, and anything from -100
				// to 100 leaves the state as it was.
				velocityTracker.computeCurrentVelocity(VELOCITY_THRESHOLD);
				int xVelocity = (int) velocityTracker.getXVelocity();
				oldState = checked;
				if (xVelocity > VELOCITY_THRESHOLD) {
					this.checked = true;
				} else if (xVelocity < -VELOCITY_THRESHOLD) {
					this.checked = false;
				}
			}
			pressed = false;

			if (hasListener && oldState != checked) {
				listener.onSwitched(this.checked);
			}

			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}

			updateThumbPosition();
			invalidate();
			retValue = true;
			break;
		}
		return retValue;
	}

	/**
	 * 根据当前x轴的位置更新开关的状态，以控件宽度的一半为界
	 * 
	 * @param x
	 *            当前的x轴坐标
	 */
	private void updateCheckedFromX(float x) {
		// Integer half of the thumb width is the boundary; e.g. thumbWidth 81 gives 40, so x 40 is
		// on and 39.9 is off.
		if (x >= thumbWidth / 2) {
			checked = true;
		} else {
			checked = false;
		}
	}

	private void updateThumbPosition() {
		// 如果当前被按下
		if (pressed) {
			// During a drag the window follows the finger, mirrored from leftLimit: leftLimit 60
			// and lastX 20 give thumbX 40; a finger past the thumb's right edge pins it to the
			// checked start 0.
			if (lastX > thumbWidth) {
				thumbX = thumbLeftRect.left;
			} else {
				thumbX = leftLimit - lastX;
			}
		}

		// When not dragging, or when the drag value falls outside 0..thumbWidth (e.g. leftLimit 60
		// and lastX 70 give -10), the window snaps to the start for the current state.
		if (!pressed || !(thumbX >= 0) || !(thumbX <= thumbWidth)) {
			if (checked) {
				thumbX = thumbLeftRect.left;
			} else {
				thumbX = thumbRightRect.left;
			}
		}
		// The window always keeps the thumb's width; its right edge follows the left.
		sourceRect.left = (int) thumbX;
		sourceRect.right = sourceRect.left + thumbWidth;
	}

	/**
	 * 设置当开关切换时的监听器
	 * 
	 * @param listener
	 *            该监听器
	 */
	public final void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
		this.listener = listener;
		// Passing null turns notifications off.
		this.hasListener = listener != null;
	}
}
