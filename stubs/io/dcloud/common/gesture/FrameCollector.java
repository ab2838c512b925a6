/* Stand-in for the DCloud engine's frame list (not served): the engine hands it in. */
package io.dcloud.common.gesture;

import java.util.ArrayList;

public interface FrameCollector {
    /** Adds the frames shown behind the given one to the list. */
    void collectBackFrames(FrameView frame, ArrayList<FrameView> backFrames);
}
