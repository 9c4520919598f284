/*
 * Holds a single boxed order ID, which may be null, and, like the delete request data, extends no
 * base class. Its getter and setter use ASMUtils slots 1 and 2 and fall back to the field when no
 * handler is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalOrderDetailRequestDataModel {

    private Long OrderID;

    public Long getOrderID() {
        if (ASMUtils.getInterface("49477abfdf2ce64eec14196d32143bc9", 1) != null) {
            return (Long) ASMUtils.getInterface("49477abfdf2ce64eec14196d32143bc9", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.OrderID;
        }
    }

    public void setOrderID(Long orderID) {
        if (ASMUtils.getInterface("49477abfdf2ce64eec14196d32143bc9", 2) != null) {
            ASMUtils.getInterface("49477abfdf2ce64eec14196d32143bc9", 2).accessFunc(2, new Object[]{orderID}, this);
        } else {
            OrderID = orderID;
        }
    }
}
