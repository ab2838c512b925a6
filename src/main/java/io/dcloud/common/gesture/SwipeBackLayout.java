/*
 * Implements swipe-from-the-left-edge to go back, as a FrameLayout that passes touches to a
 * FrameDragHelper and reacts through SlideDragCallback. When a drag starts, tryCaptureFrame
 * decides whether the touched frame may slide, collects the frame behind it and brings both to the
 * front. While dragging, the view's left offset becomes slideProgress, which moves the previous
 * frame and, through computeScroll, sets the alpha of the edge shadow drawn in drawChild. On
 * release the view settles off-screen or back to 0. Once the drag is idle, the current frame is
 * hidden or closed according to its popGesture option, or its web view goes back a page.
 * currentFrame and previousFrame are shared by these callbacks and cleared when every drag ends.
 */
package io.dcloud.common.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dcloud.android.v4.view.ViewCompat;

import io.dcloud.RInformation;
import io.dcloud.common.DHInterface.IMgr;
import io.dcloud.common.adapter.ui.AdaFrameView;
import io.dcloud.common.adapter.ui.DHImageView;
import io.dcloud.common.adapter.ui.FrameSwitchView;
import io.dcloud.common.adapter.util.ViewOptions;
import io.dcloud.common.util.BaseInfo;

import java.util.ArrayList;

public class SwipeBackLayout extends FrameLayout {
	private int state;
	/**
	 * Fraction of the slide at which onThresholdReached fires; it is also the point past which a
	 * release at zero velocity completes instead of snapping back.
	 */
	private float thresholdRatio = 0.3f;
	/**
	 * Left offset divided by view width plus shadow width; a release that settles at width +
	 * shadow + 10 gives a value above 1, which the idle callback treats as completion.
	 */
	private float slideProgress;
	/**
	 * Recomputed in computeScroll as 1 - slideProgress, so the shadow fades as the page leaves;
	 * drawChild skips the shadow once this reaches 0.
	 */
	private float shadowAlpha;
	private boolean enabled = true;
	private Drawable shadowDrawable;
	private FrameDragHelper dragHelper;
	private View draggingView;
	private SlideListener listener;
	private Rect hitRect = new Rect();
	DHImageView leftImageView;
	DHImageView rightImageView;
	/**
	 * Set to 1 in tryCaptureView when the left edge is touched; only bit 1 is ever tested.
	 */
	private int edgeFlags;
    FrameCollector frameCollector = null;

	public DHImageView getLeftImageView() {
		return leftImageView;
	}

	public DHImageView getRightImageView() {
		return rightImageView;
	}

	// 当前页面
	private FrameView currentFrame;
	// 上一页面
	private FrameView previousFrame;

	/**
	 * The minimum fling velocity is 400 times the display density, e.g. 1200 at density 3; both
	 * image views fill the layout and stay hidden until a slide starts.
	 */
	public SwipeBackLayout(Context context, FrameCollector frameCollector) {
		super(context);
		float multiplier = getResources().getDisplayMetrics().density;
        this.frameCollector = frameCollector;
		dragHelper = new FrameDragHelper(this, new SlideDragCallback(), frameCollector);
		dragHelper.setMinVelocity(400 * multiplier);
		// Must come after dragHelper is created, because setState hands the value straight to it
		// as edge flags.
		setState(STATE_NORMAL);
		leftImageView = new DHImageView(context);
		rightImageView = new DHImageView(context);
		addView(leftImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(rightImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// 1: 左边缘
		setShadowResource(RInformation.DRAWEBL_SHADOW_LEFT, 1);
		// 初始化隐藏
		rightImageView.setVisibility(GONE);
		leftImageView.setVisibility(GONE);
	}

	
	/**
	 * The shadow strip is 0.6 of the drawable's intrinsic width and ends at the child's left edge;
	 * e.g. intrinsic width 30 with child left 200 gives bounds 182 to 200, at alpha 0xBE scaled by
	 * shadowAlpha.
	 */
	private void drawShadow(Canvas canvas, View child) {
		final Rect childRect = hitRect;
		child.getHitRect(childRect);
		if ((state & 1) != 0) {
			shadowDrawable.setBounds((int) (childRect.left - shadowDrawable.getIntrinsicWidth() * 0.6), childRect.top, childRect.left, childRect.bottom);
			shadowDrawable.setAlpha((int) (0xBE * shadowAlpha));
			shadowDrawable.draw(canvas);
		}
	}

	/**
	 * STATE_NORMAL's value 1 is the same bit that is used as the left-edge flag everywhere else.
	 */
	private final int STATE_NORMAL = 1, STATE_SLIDING = 1 << 1;

	/**
	 * 设置页面状态, 同时设置拖动的边缘
	 * 
	 * @param state
	 *            状态
	 */
	public void setState(int state) {
		this.state = state;
		dragHelper.setEdgeTrackingEnabled(this.state);
	}

	@TargetApi(11)
	private void resetViews() {
		if (previousFrame != null) {
			previousFrame.obtainMainView().setTranslationX(0);
		}
		if (currentFrame != null) {
			currentFrame.obtainMainView().setLeft(0);
			currentFrame.obtainMainView().setTranslationX(0);
		}
		slideProgress = 0;

	}

	/**
	 * SUCCESS means tryCaptureFrame found frames behind the page; under ERROR, clamping pins the
	 * view at 0 and the release, position and translation steps do nothing.
	 */
	private static final int STATE_SLIDING_ERROR = 1, STATE_SLIDING_SUCCESS = 2;
	private int slideStatus = STATE_SLIDING_ERROR;

	/**
	 * 处理滑动影响
	 * @param previous 上一个页面
	 */
	@TargetApi(11)
	private void applyTranslation(FrameView previous) {
		if (null != previous) {
			View view = previous.obtainMainView();
			// With width 1000 this is about -400 at progress 0 and about -189 at 0.5; from 0.95
			// upward it is clamped to 0, so the page behind never moves right of its origin.
			float translationX = (float) (0.4210526315789474 * (slideProgress - 0.95) * view.getWidth());
            if (translationX > 0) {
                translationX = 0;
            }

            view.setTranslationX(translationX);
		}
	}

	/**
	 * 按popGesture的设置隐藏或关闭当前页面
	 */
    private void finishByGesture(){
        // A popGesture value other than hide or close leaves the frame in place; each branch fires
        // its event before asking the window manager to act.
        if(currentFrame != null){
            String popGesture = currentFrame.obtainFrameOptions().popGesture;
            if (popGesture.equals("hide")) {
                currentFrame.dispatchFrameViewEvents("slide_webview_hide", null);
                currentFrame.mWindowMgr.hideFrame(currentFrame);
            } else if (popGesture.equals("close")) {
                currentFrame.dispatchFrameViewEvents("slide_webview_close", null);
                currentFrame.mWindowMgr.closeFrame(currentFrame);
            }
        }
    }

	/**
	 * 'captured' arms the threshold notice: it is set while progress is below thresholdRatio and
	 * cleared when onThresholdReached fires, so the listener hears once per crossing from below.
	 */
	private class SlideDragCallback extends FrameDragHelper.Callback {
	    private boolean captured;
		@Override
		public int getViewHorizontalDragRange(View child) {
			return 1;
		}

		@Override
		public int getViewVerticalDragRange(View child) {
			return 1;
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
            // While sliding is allowed, the view stays within 0 and its width, e.g. left 1500 on a
            // 1080 view gives 1080; for a non-slidable frame it stays at 0.
            return (slideStatus == STATE_SLIDING_ERROR) ? 0 : Math.min(child.getWidth(), Math.max(left, 0));
		}

		@Override
		public void onViewDragStateChanged(int state) {
			super.onViewDragStateChanged(state);
			if (listener != null) {
				listener.onSlideProgress(state, slideProgress);
			}
			// 表示DragView 停止拖动事件
			if (state == 0) {
                // The end event carries whether the slide completed.
                dispatchPopGestureEvent(currentFrame, "end", slideProgress >= 1.0f);
                // The requestLayout override drops requests while the drag state is not idle, so
                // this call asks for a layout once the drag has ended.
                requestLayout();
				// On completion the slipping flag is cleared on both frames before the current
				// frame is hidden or closed.
				if (slideProgress >= 1.0f) {
					if (previousFrame != null) {
						previousFrame.setSlipping(false);
					}
					if (currentFrame != null) {
						currentFrame.setSlipping(false);
					}
                    finishByGesture();
					resetViews();
				} else {
					// webView 后退
					if (STATE_SLIDING_ERROR == slideStatus && 0 == slideProgress && null != currentFrame && currentFrame.obtainWebView().canGoBack()) {
						currentFrame.obtainWebView().goBackOrForward(-1);
					}
				}
                // Once both references are cleared, onTouchEvent stops feeding the helper until
                // tryCaptureFrame sets currentFrame again.
                currentFrame = null;
                previousFrame = null;
			}
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			// A rightward fling, or a release at rest past thresholdRatio, settles at width +
			// shadow + 10 (e.g. 1000 + 30 + 10 = 1040); anything else settles back to 0.
			if (STATE_SLIDING_ERROR != slideStatus) {
				int width = releasedChild.getWidth();
				int left = 0;
				if ((edgeFlags & 1) != 0)
					left = xvel > 0 || (xvel == 0 && slideProgress > thresholdRatio) ? width + shadowDrawable.getIntrinsicWidth() + 10 : 0;
				dragHelper.smoothSlideTo(left, 0);
				invalidate();
			}
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			super.onViewPositionChanged(changedView, left, top, dx, dy);
			if (STATE_SLIDING_ERROR != slideStatus) {
				if ((edgeFlags & 1) != 0) {
					// For example, left 520 on a 1000 px view with a 40 px shadow gives 0.5.
					slideProgress = Math.abs(left / (float) (draggingView.getWidth() + shadowDrawable.getIntrinsicWidth()));
				}
				invalidate();

				if (slideProgress < thresholdRatio && !captured) {
					captured = true;
				}

				// 拖动中首次超过阈值时通知
				if (listener != null && dragHelper.getViewDragState() == 1 && slideProgress >= thresholdRatio && captured) {
					captured = false;
					listener.onThresholdReached();
				}

				// Moves the page behind in step with the drag.
				applyTranslation(previousFrame);
			}
		}

		/**
		 * 开始触发滑动
		 * @param frame 当前页面
		 * @return 是否捕获
		 */
		@Override
		public boolean tryCaptureFrame(FrameView frame) {
			// Null frames, frame type 2, frames during a running animation and frames whose app is
			// not a stream app are refused before any layout checks.
			boolean capture = false;
			if (frame == null) {
				capture = false;
			} else if (2 == frame.getFrameType()) {
				capture = false;
			} else if (BaseInfo.sDoingAnimation) {
				capture = false;
			} else if (!frame.obtainApp().isStreamApp()) {
				capture = false;
			} else {
				Rect childRect = new Rect();
				frame.obtainWebView().obtainWebview().getGlobalVisibleRect(childRect);
				ViewOptions viewOps = frame.obtainFrameOptions();
				// Set before the checks below, so it refers to this frame even when capture is
				// then refused.
				currentFrame = frame;
				int height = SwipeBackLayout.this.getHeight();
				// 白屏处理时高度减1
				if (frame != null && frame.obtainApp() != null && frame.obtainApp().obtainStatusBarMgr() != null && frame.obtainApp().obtainStatusBarMgr().isHandledWhiteScreen) {
					height = height - 1;
				}
				// Refuses when the web view does not start at x 0, or when a fixed width or height
				// (-1 meaning none) is smaller than the layout; the one-pixel allowance above
				// covers white-screen handling.
				if (childRect.left != 0 || viewOps.width != -1 && viewOps.width < getWidth() || viewOps.height != -1 && viewOps.height < height) {
					capture = false;
				} else if (frame.obtainFrameOptions().popGesture.equals("none")) {
					capture = false;
				} else if (!(frame.obtainFrameOptions().historyBack.equals("all") || frame.obtainFrameOptions().historyBack.equals("popGesture")) || frame.obtainWebView() == null
						|| !frame.obtainWebView().canGoBack()) {
					//页面可以滑动的情况下 把之前的隐藏的左右图显示出来
					ensureShadowViews();
					ArrayList<FrameView> backFrames = new ArrayList<FrameView>();
					// The collected list goes to the window manager with the value 28 before it is
					// read; previousFrame is set only when exactly one frame came back, yet any
					// non-empty list lets the slide start.
					frameCollector.collectBackFrames(frame, backFrames);
					frame.mWindowMgr.processEvent(IMgr.MgrType.WindowMgr, 28, backFrames);
					previousFrame = null;
					if (backFrames.size() == 1) {
						previousFrame = backFrames.get(0);
					}
					if (backFrames.size() > 0) {
						// 显示上一页面
						if (null != previousFrame) {
							previousFrame.setSlipping(true);
							previousFrame.obtainMainView().setVisibility(View.VISIBLE);
							previousFrame.obtainMainView().bringToFront();
						}
						// 标记当前页面正在滑动
						frame.setSlipping(true);
						frame.obtainMainView().setVisibility(View.VISIBLE);
						frame.obtainMainView().bringToFront();
						// Marks the drag as real, so the clamp, release and position callbacks act
						// on it.
						slideStatus = STATE_SLIDING_SUCCESS;
						// 结束下拉刷新视图
						FrameSwitchView fsv = FrameSwitchView.getInstance();
						if (fsv != null) {
							fsv.endRefreshView();
						}
                        dispatchPopGestureEvent(frame, "start","undefined");
						capture = true;
					} else {
						capture = false;
					}
				} else {
					// Captured but not slidable: the drag is absorbed, and on idle with zero
					// progress the web view goes back one page.
					capture = true;
					slideStatus = STATE_SLIDING_ERROR;// 当前页面不可滑动
				}
			}
			return capture;
		}

		/**
		 * 记录被拖动的view, 并判断是否触摸到边缘
		 * @param capturedChild
		 * @param activePointerId
		 * @return
		 */
		@Override
		public boolean tryCaptureView(View capturedChild, int activePointerId) {
			// Kept for drawChild's shadow; edgeFlags becomes 1 only when the pointer is on a
			// tracked edge that is also the left edge.
			draggingView = capturedChild;
            // 判断指定指针ID的点是否触摸到边缘
			if (dragHelper.isEdgeTouched(state, activePointerId)) {
				if (dragHelper.isEdgeTouched(1, activePointerId)) {
					edgeFlags = 1;
				}
				if (listener != null) {
					listener.onStateChanged(edgeFlags);
				}
				captured = true;
				return true;
			}
			return true;
		}
	}

	/**
	 * Receives the edge flags at capture, the drag state with progress on each state change, and a
	 * call when progress first reaches thresholdRatio during a drag.
	 */
	public interface SlideListener {
		void onStateChanged(int state);

		void onSlideProgress(int state, float progress);

		void onThresholdReached();

	}

	public void setShadowResource(int res, int edgeFlag) {
		setShadowDrawable(getResources().getDrawable(res), edgeFlag);
	}

	public void setShadowDrawable(Drawable shadow, int edgeFlag) {
		// Only a flag with bit 1 stores the drawable; drawShadow and the progress math read it, so
		// the constructor sets one.
		if ((edgeFlag & 1) != 0) {
			shadowDrawable = shadow;
		}
		invalidate();
	}

	@Override
	public void requestLayout() {
		// Layout requests are dropped while the drag is not idle; the null check covers any call
		// made before dragHelper is assigned in the constructor.
		if (dragHelper != null) {
			if (dragHelper.getViewDragState() == 0) {
				super.requestLayout();
			}
		} else {
			super.requestLayout();
		}
	}

	public void ensureShadowViews() {

		// Re-adds an image view only if it has been detached, so repeated calls add nothing.
		if (null != leftImageView) {
			if (null == leftImageView.getParent()) {
				addView(leftImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
		}
		if (null != rightImageView) {
			if (null == rightImageView.getParent()) {
				addView(rightImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
		}

	}

	@Override
	public void computeScroll() {
		// Runs on each draw pass; while the helper is still settling it schedules another frame,
		// so the settle animation continues.
		shadowAlpha = 1 - slideProgress;
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		final boolean isDragging = child == draggingView;
		boolean ret = super.drawChild(canvas, child, drawingTime);
		// The shadow is drawn after the child and only for the dragged view, while the helper is
		// not idle and alpha is positive.
		if (shadowAlpha > 0 && isDragging) {
			if (dragHelper.getViewDragState() != 0) {
				drawShadow(canvas, child);
			}
		}
		return ret;
	}

	/**
	 * 页面事件处理
	 */
    public void dispatchPopGestureEvent(AdaFrameView view, String event, Object posEvent) {
        // The payload is the phase ('start' or 'end'), the completion flag (the string 'undefined'
        // at start), and currentFrame.
        view.dispatchFrameViewEvents("popGesture", new Object []{
                event , posEvent , currentFrame});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = false;
		if (enabled) {
			try {
				// An exception here is caught and treated as not intercepting.
				intercept = dragHelper.shouldInterceptTouchEvent(ev);
			} catch (Exception e) {
			}
		}
		return intercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (enabled) {
            // Without a captured frame the event is still claimed but is not passed to the helper.
            if (currentFrame != null && currentFrame.obtainMainView() != null) {
                try {// 可能异常
                    dragHelper.processTouchEvent(event);
                    handled = true;
                } catch (Exception ex) {
                }
            } else {
                handled = true;
            }
        }
        return handled;
	}
}
