/*
 * Adds one tag String to the shared trace base; it is null until setTag is called.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class LiveTrackerHelpfulTraceModel extends BaseTraceModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String Tag;

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }
}
