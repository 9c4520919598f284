/*
 * Adds a Respond String to the shared trace base; like the inherited fields, it is null until set.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class OrderDetailChangeTraceModel extends BaseTraceModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String Respond;

    public String getRespond() {
        return Respond;
    }

    public void setRespond(String respond) {
        Respond = respond;
    }
}
