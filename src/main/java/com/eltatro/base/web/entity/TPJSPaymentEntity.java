/*
 * Carries a payment route string with its parameters typed as a bare Object, so readers must cast
 * or convert params themselves.
 */
package com.eltatro.base.web.entity;

public class TPJSPaymentEntity {
    private Object params;
    private String paymentRoute;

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
