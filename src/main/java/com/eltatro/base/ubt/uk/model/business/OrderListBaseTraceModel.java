/*
 * Adds a list of order IDs to the shared trace base, the list form of OrderDetailBaseTraceModel's
 * single long. The setter keeps the caller's list reference, so later edits to that list show
 * here.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

public class OrderListBaseTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Long> CtripOrderID;

    public List<Long> getCtripOrderID() {
        return CtripOrderID;
    }

    public void setCtripOrderID(List<Long> ctripOrderID) {
        CtripOrderID = ctripOrderID;
    }
}
