/* Stand-in for the DCloud engine's frame drag helper (not served): hands on to support-v4's ViewDragHelper; a drag starts only on the frame under a touch at a tracked edge, once the callback captures that frame. */
package io.dcloud.common.gesture;

import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class FrameDragHelper {
    private final ViewGroup parent;
    private final Callback callback;
    private final ViewDragHelper helper;
    private int trackingEdges;
    private FrameView capturedFrame;

    public FrameDragHelper(ViewGroup parent, final Callback callback, FrameCollector frameCollector) {
        this.parent = parent;
        this.callback = callback;
        helper = ViewDragHelper.create(parent, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return capturedFrame != null && child == capturedFrame.obtainMainView() && callback.tryCaptureView(child, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return callback.getViewHorizontalDragRange(child);
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return callback.getViewVerticalDragRange(child);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return callback.clampViewPositionHorizontal(child, left, dx);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                callback.onViewDragStateChanged(state);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                callback.onViewReleased(releasedChild, xvel, yvel);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                callback.onViewPositionChanged(changedView, left, top, dx, dy);
            }
        });
    }

    public void setMinVelocity(float minVelocity) {
        helper.setMinVelocity(minVelocity);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        trackingEdges = edgeFlags;
        helper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void smoothSlideTo(int left, int top) {
        helper.smoothSlideViewTo(helper.getCapturedView(), left, top);
    }

    public int getViewDragState() {
        return helper.getViewDragState();
    }

    public boolean isEdgeTouched(int edges, int pointerId) {
        return helper.isEdgeTouched(edges, pointerId);
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = helper.shouldInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            capturedFrame = null;
            FrameView frame = frameUnder((int) ev.getX(), (int) ev.getY());
            if (frame != null && helper.isEdgeTouched(trackingEdges, ev.getPointerId(0)) && callback.tryCaptureFrame(frame)) {
                capturedFrame = frame;
            }
        }
        return intercept;
    }

    public void processTouchEvent(MotionEvent ev) {
        helper.processTouchEvent(ev);
    }

    private FrameView frameUnder(int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child.getTag() instanceof FrameView ? (FrameView) child.getTag() : null;
            }
        }
        return null;
    }

    public static abstract class Callback {
        public abstract int getViewHorizontalDragRange(View child);

        public abstract int getViewVerticalDragRange(View child);

        public abstract int clampViewPositionHorizontal(View child, int left, int dx);

        public void onViewDragStateChanged(int state) {
        }

        public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }

        /** Whether a drag may start on this frame; called when a touch at a tracked edge lands on it. */
        public abstract boolean tryCaptureFrame(FrameView frame);

        public abstract boolean tryCaptureView(View child, int pointerId);
    }
}
