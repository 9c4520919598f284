/*
 * Adds one string tag to BaseTraceModel; it is stored and returned without checks, null included.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class TPOrderListMoreInfoModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Tag;

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }
}
