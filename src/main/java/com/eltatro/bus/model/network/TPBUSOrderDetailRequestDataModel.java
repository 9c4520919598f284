/*
 * Holds the Long order ID, which may be null, that a bus order detail request carries as its Data
 * part.
 */
package com.eltatro.bus.model.network;

import com.meituan.robust.ChangeQuickRedirect;

public class TPBUSOrderDetailRequestDataModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Long OrderID;

    public Long getOrderID() {
        return this.OrderID;
    }

    public void setOrderID(Long orderID) {
        this.OrderID = orderID;
    }
}
