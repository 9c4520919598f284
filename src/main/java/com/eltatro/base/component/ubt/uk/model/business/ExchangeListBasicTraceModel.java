/*
 * Adds one string, the list ID, to BaseTraceModel through a plain getter and setter.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class ExchangeListBasicTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 列表ID
     */
    private String listID;

    public String getListID() {
        return listID;
    }

    public void setListID(String listID) {
        // The parameter has the same name as the field, so this. is required here; without it the
        // value would be assigned to itself.
        this.listID = listID;
    }
}
