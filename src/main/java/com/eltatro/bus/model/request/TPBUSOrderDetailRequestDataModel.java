/*
 * Carries only an order ID, held as a boxed Long, so an ID that was never set reads back as null
 * rather than 0. The getter uses index 1 and the setter index 2: an ASMUtils handler takes the
 * call when one exists, otherwise the field is used.
 */
package com.eltatro.bus.model.request;

import com.miderel.patchdispatcher.ASMUtils;

public class TPBUSOrderDetailRequestDataModel {
    private Long OrderID;

    public Long getOrderID() {
        if (ASMUtils.getInterface("ca703a5324773a9282440ba126b94b2e", 1) != null)
            return (Long) ASMUtils.getInterface("ca703a5324773a9282440ba126b94b2e", 1)
                    .accessFunc(1, new Object[0], this);
        return OrderID;
    }

    public void setOrderID(Long OrderID) {
        if (ASMUtils.getInterface("ca703a5324773a9282440ba126b94b2e", 2) != null) {
            ASMUtils.getInterface("ca703a5324773a9282440ba126b94b2e", 2)
                    .accessFunc(2, new Object[]{OrderID}, this);
            return;
        }
        this.OrderID = OrderID;
    }
}
