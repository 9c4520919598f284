/*
 * Holds the order ID for an order-detail request. Unlike the change-request data, it does not
 * extend TrainPalBaseModel and uses a boxed Long, so the ID can be null.
 */
package com.eltatro.eu.model.request;

import com.miderel.patchdispatcher.ASMUtils;

public class TPEUOrderDetailRequestDataModel {

    /**
     * OrderID : 12345
     */

    private Long OrderID;

    /**
     * Returns null when no ID has been set and no handler is registered.
     */
    public Long getOrderID() {
        if (ASMUtils.getInterface("ed86694e2671c75274f1dc1d0170fc23", 1) != null) {
            return (Long) ASMUtils.getInterface("ed86694e2671c75274f1dc1d0170fc23", 1).accessFunc(1, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(Long orderID) {
        if (ASMUtils.getInterface("ed86694e2671c75274f1dc1d0170fc23", 2) != null) {
            ASMUtils.getInterface("ed86694e2671c75274f1dc1d0170fc23", 2).accessFunc(2, new Object[]{orderID}, this);
            return;
        }
        OrderID = orderID;
    }
}
