/*
 * Holds the single order ID sent as a refund request's payload; the ID is a boxed Long and stays
 * null until setOrderID is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TrainPalRefundRequestDataModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Long OrderID;

    public Long getOrderID() {
        return OrderID;
    }

    public void setOrderID(Long l) {
        this.OrderID = l;
    }
}
