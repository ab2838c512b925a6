/* Stand-in for the DCloud engine's table of its own resource ids (not served): only the drawable SwipeBackLayout draws. */
package io.dcloud;

import com.calrezo.game.taptapfun.R;

public class RInformation {
    /** The shadow drawn at the left edge of a frame that is swiped away. */
    public static int DRAWEBL_SHADOW_LEFT = R.drawable.dcloud_shadow_left;
}
