/*
 * Serializable record of an original order's type, business type and ID, with plain accessors
 * only.
 */
package com.eltatro.base.model.others;

import java.io.Serializable;

public class TPOriginOrderInfoModel implements Serializable{

    private int OrderType;
    private String BusinessType;

    public String getBusinessType() {
        return BusinessType;
    }

    public long getOrderID() {
        return OrderID;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }

    public void setOrderID(long orderID) {
        OrderID = orderID;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    /**
     * Declared after the accessors but used by them; as a long it reads 0 until setOrderID runs.
     */
    private long OrderID;
}
