/*
 * Holds two strings for a trace record based on BaseTraceModel. Each of its four accessors defers
 * to a handler from ASMUtils.getInterface at its index (1 to 4) when one exists, and otherwise
 * uses the field directly.
 */
package com.eltatro.ubt.uk.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class SelectDateTimeTraceModel extends BaseTraceModel {
    private String DepartAfter;
    /**
     * Both fields stay null until a setter stores a value without a handler bound.
     */
    private String Date;

    public String getDepartAfter() {
        if (ASMUtils.getInterface("b08d7e630d9ce6b5bf4aed45344f88f4", 1) != null) {
            return (String) ASMUtils.getInterface("b08d7e630d9ce6b5bf4aed45344f88f4", 1).accessFunc(1, new Object[0], this);
        }
        return DepartAfter;
    }

    public void setDepartAfter(String departAfter) {
        if (ASMUtils.getInterface("b08d7e630d9ce6b5bf4aed45344f88f4", 2) != null) {
            ASMUtils.getInterface("b08d7e630d9ce6b5bf4aed45344f88f4", 2).accessFunc(2, new Object[]{departAfter}, this);
            return;
        }
        DepartAfter = departAfter;
    }

    public String getDate() {
        if (ASMUtils.getInterface("b08d7e630d9ce6b5bf4aed45344f88f4", 3) != null) {
            // Getters pass an empty Object array because they take no arguments.
            return (String) ASMUtils.getInterface("b08d7e630d9ce6b5bf4aed45344f88f4", 3).accessFunc(3, new Object[0], this);
        }
        return Date;
    }

    public void setDate(String date) {
        if (ASMUtils.getInterface("b08d7e630d9ce6b5bf4aed45344f88f4", 4) != null) {
            ASMUtils.getInterface("b08d7e630d9ce6b5bf4aed45344f88f4", 4).accessFunc(4, new Object[]{date}, this);
            return;
        }
        Date = date;
    }
}
