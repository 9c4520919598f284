/*
 * Holds one boolean restart flag, which stays false until setRestartSplit is called with true.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 描述: 拆分开closedJT
 */
public class EventSplitOpenReturnMessage {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isRestartSplit;

    public boolean isRestartSplit() {
        return isRestartSplit;
    }

    public void setRestartSplit(boolean restartSplit) {
        isRestartSplit = restartSplit;
    }
}
