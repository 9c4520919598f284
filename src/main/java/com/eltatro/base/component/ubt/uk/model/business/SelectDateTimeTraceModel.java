/*
 * Holds a date and a depart-after value, both as plain strings.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class SelectDateTimeTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A field named Date is allowed; because its type is String, no date parsing or validation
     * happens here.
     */
    private String Date;
    private String DepartAfter;

    public String getDate() {
        return Date;
    }

    public String getDepartAfter() {
        return DepartAfter;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDepartAfter(String departAfter) {
        DepartAfter = departAfter;
    }
}
