/*
 * Holds a payment route string and an untyped params object. Each accessor first checks
 * ASMUtils.getInterface under this class's key with an index from 1 to 4, and hands the call to
 * accessFunc when a handler exists.
 */
package com.eltatro.train.web.js_entity;

import com.miderel.patchdispatcher.ASMUtils;

public class TPJSPaymentEntity {

    private String paymentRoute;
    /**
     * Params is typed Object, so any value, including null, is stored as given, and callers must
     * cast what getParams returns.
     */
    private Object params;

    public String getPaymentRoute() {
        if (ASMUtils.getInterface("b7e5158d7487d45acd30688bfe54124f", 1) != null)
            return (String) ASMUtils.getInterface("b7e5158d7487d45acd30688bfe54124f", 1).accessFunc(1, new Object[0], this);
        return paymentRoute;
    }

    public void setPaymentRoute(String paymentRoute) {
        if (ASMUtils.getInterface("b7e5158d7487d45acd30688bfe54124f", 2) != null) {
            ASMUtils.getInterface("b7e5158d7487d45acd30688bfe54124f", 2).accessFunc(2, new Object[]{paymentRoute}, this);
            return;
        }
        this.paymentRoute = paymentRoute;
    }

    /**
     * Index 3. The cast to Object never fails, so the handler's result passes through unchanged.
     */
    public Object getParams() {
        if (ASMUtils.getInterface("b7e5158d7487d45acd30688bfe54124f", 3) != null)
            return (Object) ASMUtils.getInterface("b7e5158d7487d45acd30688bfe54124f", 3).accessFunc(3, new Object[0], this);
        return params;
    }

    public void setParams(Object params) {
        if (ASMUtils.getInterface("b7e5158d7487d45acd30688bfe54124f", 4) != null) {
            ASMUtils.getInterface("b7e5158d7487d45acd30688bfe54124f", 4).accessFunc(4, new Object[]{params}, this);
            return;
        }
        this.params = params;
    }
}
