/*
 * Adds one string response value to BaseTraceModel.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class OrderDetailChangeTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Any text is accepted; the setter does not check the value and does not reject null.
     */
    private String Respond;          //String

    public String getRespond() {
        return Respond;
    }

    public void setRespond(String respond) {
        Respond = respond;
    }
}
