/*
 * Carries a single Tag string for a trace record. Its getter and setter first look for a handler
 * through ASMUtils.getInterface under indices 1 and 2 and fall back to the field only when none is
 * returned.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class LiveTrackerHelpfulTraceModel extends BaseTraceModel {
    private String Tag;

    public String getTag() {
        // The result is cast to String, so a handler must answer with a String or null.
        if (ASMUtils.getInterface("024e4c34d9449f804a46e619a6e73a21", 1) != null)
            return (String) ASMUtils.getInterface("024e4c34d9449f804a46e619a6e73a21", 1).accessFunc(1, new Object[0], this);
        return Tag;
    }

    public void setTag(String tag) {
        if (ASMUtils.getInterface("024e4c34d9449f804a46e619a6e73a21", 2) != null) {
            ASMUtils.getInterface("024e4c34d9449f804a46e619a6e73a21", 2).accessFunc(2, new Object[]{tag}, this);
            return;
        }
        Tag = tag;
    }
}
