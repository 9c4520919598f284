/*
 * Adds a single long order ID to a BaseTraceModel. Its getter (index 1) and setter (index 2) route
 * through an ASMUtils handler when one is found and otherwise read or write the field.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class OrderDetailBaseTraceModel extends BaseTraceModel {
    private long CtripOrderID;

    public long getCtripOrderID() {
        // The cast to long unboxes the returned Object, so the handler must return a Long; a null
        // result throws NullPointerException.
        if (ASMUtils.getInterface("1897c18729444aaddc7bbe5a2d879bcc", 1) != null)
            return (long) ASMUtils.getInterface("1897c18729444aaddc7bbe5a2d879bcc", 1).accessFunc(1, new Object[0], this);
        return CtripOrderID;
    }

    public void setCtripOrderID(long ctripOrderID) {
        if (ASMUtils.getInterface("1897c18729444aaddc7bbe5a2d879bcc", 2) != null) {
            // The long is boxed as a Long to fit the Object array.
            ASMUtils.getInterface("1897c18729444aaddc7bbe5a2d879bcc", 2).accessFunc(2, new Object[]{new Long(ctripOrderID)}, this);
            return;
        }
        CtripOrderID = ctripOrderID;
    }
}
