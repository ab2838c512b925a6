/* Stand-in for the DCloud engine's manager interface (not served): the engine's managers take events through it. */
package io.dcloud.common.DHInterface;

public interface IMgr {
    enum MgrType {
        WindowMgr
    }

    Object processEvent(MgrType mgrType, int event, Object args);
}
