/*
 * Adds a numeric order ID to the shared trace base; as a primitive long it reads 0 rather than
 * null when unset.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class OrderDetailBaseTraceModel extends BaseTraceModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private long CtripOrderID;

    public long getCtripOrderID() {
        return CtripOrderID;
    }

    public void setCtripOrderID(long ctripOrderID) {
        CtripOrderID = ctripOrderID;
    }
}
