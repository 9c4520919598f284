/*
 * Serializable holder of a payment route string and an untyped params object.
 */
package com.eltatro.base.component.web.entity;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TPJSPaymentEntity implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String paymentRoute;
    /**
     * Declared as Object, so serializing the entity fails unless the actual value is serializable,
     * and callers must cast on read.
     */
    private Object params;

    public Object getParams() {
        return params;
    }

    public String getPaymentRoute() {
        return paymentRoute;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setPaymentRoute(String paymentRoute) {
        this.paymentRoute = paymentRoute;
    }
}
