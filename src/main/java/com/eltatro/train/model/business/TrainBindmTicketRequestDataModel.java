/*
 * Holds a single long order id as request data, which reads as 0 until set. The getter (index 1)
 * unboxes a handler's result as a Long, and the setter (index 2) boxes the value into a Long
 * before delegating. Without a handler, both use the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainBindmTicketRequestDataModel extends TrainPalBaseModel {

    private long OrderID;

    public long getOrderID() {
        if (ASMUtils.getInterface("7d2c424a3e68c259acd9e60e96e3c0a6", 1) != null) {
            return (long) ASMUtils.getInterface("7d2c424a3e68c259acd9e60e96e3c0a6", 1).accessFunc(1, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(long orderID) {
        if (ASMUtils.getInterface("7d2c424a3e68c259acd9e60e96e3c0a6", 2) != null) {
            ASMUtils.getInterface("7d2c424a3e68c259acd9e60e96e3c0a6", 2).accessFunc(2, new Object[]{new Long(orderID)}, this);
            return;
        }
        OrderID = orderID;
    }
}
