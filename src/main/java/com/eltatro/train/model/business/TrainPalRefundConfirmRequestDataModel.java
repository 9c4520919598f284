/*
 * Holds the order ID and a collected-ticket flag for a refund-confirm request. Each accessor
 * defers to an ASMUtils handler at indices 1 to 4 when one is registered.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRefundConfirmRequestDataModel extends TrainPalBaseModel {

    /**
     * OrderID is a boxed Long, so it is null until set, and a handler may return null for it as
     * well.
     */
    private Long OrderID;
    private boolean IsCollectedTicket;

    public Long getOrderID() {
        if (ASMUtils.getInterface("440d7122f88e28fbc79eca16c9782613", 1) != null) {
            return (Long) ASMUtils.getInterface("440d7122f88e28fbc79eca16c9782613", 1).accessFunc(1, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(Long orderID) {
        if (ASMUtils.getInterface("440d7122f88e28fbc79eca16c9782613", 2) != null) {
            ASMUtils.getInterface("440d7122f88e28fbc79eca16c9782613", 2).accessFunc(2, new Object[]{orderID}, this);
            return;
        }
        OrderID = orderID;
    }

    public boolean isCollectedTicket() {
        if (ASMUtils.getInterface("440d7122f88e28fbc79eca16c9782613", 3) != null) {
            return (boolean) ASMUtils.getInterface("440d7122f88e28fbc79eca16c9782613", 3).accessFunc(3, new Object[0], this);
        }
        return IsCollectedTicket;
    }

    public void setCollectedTicket(boolean collectedTicket) {
        if (ASMUtils.getInterface("440d7122f88e28fbc79eca16c9782613", 4) != null) {
            // The flag reaches the handler as a Byte, 1 for true and 0 for false, rather than as a
            // Boolean, so a handler has to read it that way.
            ASMUtils.getInterface("440d7122f88e28fbc79eca16c9782613", 4).accessFunc(4, new Object[]{new Byte(collectedTicket ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        IsCollectedTicket = collectedTicket;
    }
}
