/* Stand-in for the DCloud engine's global run state (not served): only the flag SwipeBackLayout reads. */
package io.dcloud.common.util;

public class BaseInfo {
    /** Set by the engine while a frame animates; no swipe starts then. */
    public static boolean sDoingAnimation = false;
}
