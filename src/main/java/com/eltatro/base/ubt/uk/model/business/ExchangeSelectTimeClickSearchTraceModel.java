/*
 * Adds outbound and return Strings to the shared trace base for a search click.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class ExchangeSelectTimeClickSearchTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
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

    /**
     * The parameter is named returnStr because return is a Java keyword; the field can be called
     * Return because identifiers are case-sensitive.
     */
    public void setReturn(String returnStr) {
        Return = returnStr;
    }
}
