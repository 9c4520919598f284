/*
 * Carries one String Tag for a trace event, with a plain getter and setter; it reads null until
 * set.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class TPOrderListMoreInfoModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Tag; // 点击的标签

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }
}
