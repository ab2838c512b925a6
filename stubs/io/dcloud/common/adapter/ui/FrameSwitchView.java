/* Stand-in for the DCloud engine's frame switch view (not served): it shows no pull-to-refresh view, so there is none to end. */
package io.dcloud.common.adapter.ui;

public class FrameSwitchView {
    private static final FrameSwitchView instance = new FrameSwitchView();

    public static FrameSwitchView getInstance() {
        return instance;
    }

    public void endRefreshView() {
    }
}
