/*
 * Adds one return-type String to the shared trace base, null until setReturnType is called.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class SelectTabTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String ReturnType;

    public String getReturnType() {
        return ReturnType;
    }

    public void setReturnType(String returnType) {
        ReturnType = returnType;
    }
}
