/*
 * Wraps the order ID of a refund request, with getter index 1 and setter index 2 under the class
 * key, each falling back to the field when no handler is found.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRefundRequestDataModel {
    /**
     * OrderID is a boxed Long and stays null until set.
     */
    private Long OrderID ;

    public Long getOrderID() {
        if (ASMUtils.getInterface("4e26298641d165940e5f25e64fc45bcd", 1) != null) {
            return ( Long) ASMUtils.getInterface("4e26298641d165940e5f25e64fc45bcd", 1).accessFunc(1, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(Long orderID) {
        if (ASMUtils.getInterface("4e26298641d165940e5f25e64fc45bcd", 2) != null) {
            ASMUtils.getInterface("4e26298641d165940e5f25e64fc45bcd", 2).accessFunc(2, new Object[]{orderID}, this);
            return;
        }
        OrderID = orderID;
    }
}
