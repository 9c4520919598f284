/*
 * Holds an order ID and an order type for a refund-details request. Each accessor defers to an
 * ASMUtils handler at indices 1 to 4 when one is present.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRefundDetailsRequestDataModel extends TrainPalBaseModel {
    /**
     * Both fields are primitives, so an unset OrderID and OrderType read as 0 rather than null.
     */
    private long OrderID;
    private int OrderType;

    public long getOrderID() {
        if (ASMUtils.getInterface("0b13e73dfac0b2daea7c47632e495840", 1) != null) {
            return (long) ASMUtils.getInterface("0b13e73dfac0b2daea7c47632e495840", 1).accessFunc(1, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(long orderID) {
        if (ASMUtils.getInterface("0b13e73dfac0b2daea7c47632e495840", 2) != null) {
            // The long is boxed into a Long for the Object argument array, and the getter likewise
            // expects a Long back to unbox.
            ASMUtils.getInterface("0b13e73dfac0b2daea7c47632e495840", 2).accessFunc(2, new Object[]{new Long(orderID)}, this);
            return;
        }
        OrderID = orderID;
    }

    public int getOrderType() {
        if (ASMUtils.getInterface("0b13e73dfac0b2daea7c47632e495840", 3) != null) {
            return (int) ASMUtils.getInterface("0b13e73dfac0b2daea7c47632e495840", 3).accessFunc(3, new Object[0], this);
        }
        return OrderType;
    }

    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("0b13e73dfac0b2daea7c47632e495840", 4) != null) {
            ASMUtils.getInterface("0b13e73dfac0b2daea7c47632e495840", 4).accessFunc(4, new Object[]{new Integer(orderType)}, this);
            return;
        }
        OrderType = orderType;
    }
}
