/* Stand-in for the DCloud engine's frame base class (not served): the engine hands its frames in. */
package io.dcloud.common.adapter.ui;

public abstract class AdaFrameView {
    /** Hands a frame event (such as "popGesture") on to the page's listeners. */
    public abstract void dispatchFrameViewEvents(String type, Object args);
}
