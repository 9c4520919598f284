/*
 * Holds the fields of an order-delete request: a boxed order ID, an int order type and a business
 * type string. Unlike most models here, it extends no base class. Accessors use ASMUtils slots 1
 * to 6, getter then setter for each field, and touch the fields only when no handler is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalOrderDeleteRequestDataModel {

    /**
     * OrderID is a Long, so it can be null and the getter's cast passes a null handler result
     * through. OrderType's getter unboxes instead and would throw NullPointerException on a null
     * result.
     */
    private Long OrderID;
    private int OrderType;
    private String BusinessType;

    public Long getOrderID() {
        if (ASMUtils.getInterface("4a9f5ccec06d4a90d9cae8578787b3dd", 1) != null) {
            return (Long) ASMUtils.getInterface("4a9f5ccec06d4a90d9cae8578787b3dd", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.OrderID;
        }
    }

    public void setOrderID(Long orderID) {
        if (ASMUtils.getInterface("4a9f5ccec06d4a90d9cae8578787b3dd", 2) != null) {
            ASMUtils.getInterface("4a9f5ccec06d4a90d9cae8578787b3dd", 2).accessFunc(2, new Object[]{orderID}, this);
        } else {
            OrderID = orderID;
        }
    }

    public int getOrderType() {
        if (ASMUtils.getInterface("4a9f5ccec06d4a90d9cae8578787b3dd", 3) != null) {
            return (Integer) ASMUtils.getInterface("4a9f5ccec06d4a90d9cae8578787b3dd", 3).accessFunc(3, new Object[0], this);
        } else {
            return this.OrderType;
        }
    }

    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("4a9f5ccec06d4a90d9cae8578787b3dd", 4) != null) {
            // new Integer boxes the int so it fits the Object array that accessFunc takes.
            ASMUtils.getInterface("4a9f5ccec06d4a90d9cae8578787b3dd", 4).accessFunc(4, new Object[]{new Integer(orderType)}, this);
        } else {
            OrderType = orderType;
        }
    }

    public String getBusinessType() {
        if (ASMUtils.getInterface("4a9f5ccec06d4a90d9cae8578787b3dd", 5) != null) {
            return (String) ASMUtils.getInterface("4a9f5ccec06d4a90d9cae8578787b3dd", 5).accessFunc(5, new Object[0], this);
        } else {
            return this.BusinessType;
        }
    }

    public void setBusinessType(String businessType) {
        if (ASMUtils.getInterface("4a9f5ccec06d4a90d9cae8578787b3dd", 6) != null) {
            ASMUtils.getInterface("4a9f5ccec06d4a90d9cae8578787b3dd", 6).accessFunc(6, new Object[]{businessType}, this);
        } else {
            BusinessType = businessType;
        }
    }

}
