/* Stand-in for the DCloud engine's frame options (not served): only the fields SwipeBackLayout reads. */
package io.dcloud.common.adapter.util;

public class ViewOptions {
    /** -1 fills the parent. */
    public int width = -1;
    public int height = -1;
    /** "hide", "close" or "none": what a swipe from the left edge does to the frame. */
    public String popGesture = "none";
    /** "all" or "popGesture" lets a swipe go back in the web view's history first. */
    public String historyBack = "none";
}
