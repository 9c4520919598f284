/*
 * Carries two strings, an outbound value and a return value, for a search click.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class ExchangeSelectTimeClickSearchTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A field called Return is legal because Java keywords are case sensitive and only lower-case
     * return is reserved; its setter needs this. because the parameter has the same name.
     */
    private String OutBound;
    private String Return;

    public String getOutBound() {
        return OutBound;
    }

    public String getReturn() {
        return Return;
    }

    public void setOutBound(String outBound) {
        OutBound = outBound;
    }

    public void setReturn(String Return) {
        this.Return = Return;
    }
}
