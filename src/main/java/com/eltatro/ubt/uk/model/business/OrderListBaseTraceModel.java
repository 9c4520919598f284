/*
 * Keeps a list of Long order IDs for a trace record. The getter (index 1) and setter (index 2)
 * hand off to an ASMUtils handler when the lookup finds one and otherwise use the field, which
 * starts out null.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

import java.util.List;

public class OrderListBaseTraceModel extends BaseTraceModel {
    /**
     * The list is shared by reference with whoever set it. Duplicates, null elements and ordering
     * are all left exactly as the caller supplied them.
     */
    private List<Long> CtripOrderID;

    public List<Long> getCtripOrderID() {
        // Only the List type is checked by this cast, so a non-Long element fails only when it is
        // read as a Long.
        if (ASMUtils.getInterface("7dd016897fb3029fa7a6e6ee3d7d5aec", 1) != null)
            return (List<Long>) ASMUtils.getInterface("7dd016897fb3029fa7a6e6ee3d7d5aec", 1).accessFunc(1, new Object[0], this);
        return CtripOrderID;
    }

    public void setCtripOrderID(List<Long> ctripOrderID) {
        if (ASMUtils.getInterface("7dd016897fb3029fa7a6e6ee3d7d5aec", 2) != null) {
            ASMUtils.getInterface("7dd016897fb3029fa7a6e6ee3d7d5aec", 2).accessFunc(2, new Object[]{ctripOrderID}, this);
            return;
        }
        CtripOrderID = ctripOrderID;
    }
}
