/*
 * Adds a date and a depart-after value to the shared trace base, both Strings with no parsing or
 * format check, so the caller decides their format.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class SelectDateTimeTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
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
