package io.dcloud.common.gesture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import io.dcloud.common.DHInterface.IMgr;
import io.dcloud.common.adapter.util.ViewOptions;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each swipe builds a fresh activity and layout through frameOnTop, so no drag or scroll state
 * carries over from an earlier case.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeBackLayoutTest {
    /** A frame as the engine hands it in; its web view, app and window manager record what is done to it. */
    static class Frame extends FrameView implements FrameView.Webview, FrameView.App, FrameView.WindowMgr {
        final ViewOptions options = new ViewOptions();
        boolean canGoBack;
        String done = "";

        Frame(View mainView, String popGesture) {
            super(mainView, null);
            // Points the frame's window manager at itself, so hideFrame and closeFrame land in
            // this frame's own done record.
            mWindowMgr = this;
            options.popGesture = popGesture;
        }

        public ViewOptions obtainFrameOptions() { return options; }
        public void setSlipping(boolean slipping) {}
        public int getFrameType() { return 0; }
        public Webview obtainWebView() { return this; }
        public App obtainApp() { return this; }
        public void dispatchFrameViewEvents(String type, Object args) {}
        public boolean canGoBack() { return canGoBack; }
        /**
         * goBackOrForward(-1) records "back-1", which is the string the history case expects.
         */
        public void goBackOrForward(int steps) { done += "back" + steps; }
        public View obtainWebview() { return obtainMainView(); }
        public boolean isStreamApp() { return true; }
        public StatusBarMgr obtainStatusBarMgr() { return null; }
        public void hideFrame(FrameView frame) { done += "hide"; }
        public void closeFrame(FrameView frame) { done += "close"; }
        public Object processEvent(IMgr.MgrType mgrType, int event, Object args) { return null; }
    }

    private SwipeBackLayout layout;
    private Frame back;

    private Frame frameOnTop(String popGesture) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        back = new Frame(new FrameLayout(activity), "close");
        // Whatever frame the layout asks about, the frame below it is always back.
        layout = new SwipeBackLayout(activity, (frame, list) -> list.add(back));
        Frame frame = new Frame(new FrameLayout(activity), popGesture);
        // Back goes in first, so the frame under test is the topmost child.
        layout.addView(back.obtainMainView());
        layout.addView(frame.obtainMainView());
        activity.setContentView(layout);
        // Lets layout run before any touch, so the views have their positions.
        shadowOf(Looper.getMainLooper()).idle();
        return frame;
    }

    /** Drags from x 2 to toX within the given time, lifts, and lets the frame settle. */
    private void swipe(int toX, long millis) {
        long start = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 2, start, start);
        for (int i = 1; i <= 4; i++) {
            // Four equal steps; for toX 200 over 1000 ms this gives x 51, 101, 150, 200 at 250,
            // 500, 750 and 1000 ms.
            touch(MotionEvent.ACTION_MOVE, 2 + (toX - 2) * i / 4, start, start + millis * i / 4);
        }
        touch(MotionEvent.ACTION_UP, toX, start, start + millis);
        // Nothing draws under Robolectric, so computeScroll is called by hand; 100 rounds of 20 ms
        // give the settle 2 s of clock.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            layout.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, int x, long downTime, long time) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, 100, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void swipeFromLeftEdgeHidesClosesGoesBackOrSpringsBack() {
        Frame frame = frameOnTop("hide");
        swipe(200, 1000);
        assertEquals("hide", frame.done);

        frame = frameOnTop("close");
        // A short but fast drag still closes.
        swipe(40, 30);
        assertEquals("close", frame.done);

        frame = frameOnTop("close");
        frame.options.historyBack = "all";
        frame.canGoBack = true;
        swipe(200, 1000);
        assertEquals("back-1", frame.done);
        assertEquals(0, frame.obtainMainView().getLeft());

        frame = frameOnTop("close");
        // A short, slow drag does nothing and lays the frame back at 0.
        swipe(60, 1000);
        assertEquals("", frame.done);
        assertEquals(0, frame.obtainMainView().getLeft());
    }

    @Test
    public void touchAtEdgeAfterAFrameWasSwipedAwayLeavesTheNextFrame() {
        Frame frame = frameOnTop("close");
        swipe(200, 1000);
        // The engine would take the closed frame out; with back now on top, a touch at the edge
        // must not close it.
        layout.removeView(frame.obtainMainView());
        swipe(2, 100);
        assertEquals("", back.done);
    }
}
