/* Stand-in for the DCloud engine's frame, a page window with its main view and web view (not served): the engine hands its frames in. */
package io.dcloud.common.gesture;

import android.view.View;

import io.dcloud.common.DHInterface.IMgr;
import io.dcloud.common.adapter.ui.AdaFrameView;
import io.dcloud.common.adapter.util.ViewOptions;

public abstract class FrameView extends AdaFrameView {
    public WindowMgr mWindowMgr;
    private final View mainView;

    /** The main view is tagged with its frame, so that a touch on it finds the frame. */
    protected FrameView(View mainView, WindowMgr windowMgr) {
        this.mainView = mainView;
        this.mWindowMgr = windowMgr;
        mainView.setTag(this);
    }

    public View obtainMainView() {
        return mainView;
    }

    public abstract ViewOptions obtainFrameOptions();

    public abstract void setSlipping(boolean slipping);

    public abstract int getFrameType();

    public abstract Webview obtainWebView();

    public abstract App obtainApp();

    public interface Webview {
        boolean canGoBack();

        void goBackOrForward(int steps);

        View obtainWebview();
    }

    public interface App {
        boolean isStreamApp();

        StatusBarMgr obtainStatusBarMgr();
    }

    public static class StatusBarMgr {
        public boolean isHandledWhiteScreen;
    }

    public interface WindowMgr extends IMgr {
        void hideFrame(FrameView frame);

        void closeFrame(FrameView frame);
    }
}
