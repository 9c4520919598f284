/*
 * Holds a single boxed order ID as a Serializable payload; getOrderID returns null until
 * setOrderID stores a value.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TrainPalOrderDetailRequestDataModel implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    private Long OrderID;

    public Long getOrderID() {
        return OrderID;
    }

    public void setOrderID(Long orderID) {
        OrderID = orderID;
    }
}
