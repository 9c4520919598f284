/*
 * Adds a list of order IDs to BaseTraceModel.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

public class OrderListBaseTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 订单ID
     */
    private List<Long> CtripOrderID;

    /**
     * The list is held by reference and starts as null; its boxed Long elements may themselves be
     * null, unlike a primitive long.
     */
    public List<Long> getCtripOrderID() {
        return CtripOrderID;
    }

    public void setCtripOrderID(List<Long> ctripOrderID) {
        CtripOrderID = ctripOrderID;
    }
}
