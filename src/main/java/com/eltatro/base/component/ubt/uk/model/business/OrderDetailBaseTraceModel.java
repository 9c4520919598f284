/*
 * Adds one order ID, held as a primitive long, to BaseTraceModel.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class OrderDetailBaseTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 订单ID
     */
    private long CtripOrderID;

    /**
     * Returns a primitive long, so an ID that was never set reads as 0 rather than null.
     */
    public long getCtripOrderID() {
        return CtripOrderID;
    }

    public void setCtripOrderID(long ctripOrderID) {
        CtripOrderID = ctripOrderID;
    }
}
