/*
 * Carries three values for an order: business type text, an int order type and a long order ID. It
 * implements Serializable, so instances can be written with Java serialization. Each accessor uses
 * this class's own key with an index from 1 to 6. When ASMUtils.getInterface returns an object,
 * the call goes through accessFunc; otherwise the field is used.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

/**
 * Under default Java serialization the field names form the stored layout, so renaming
 * BusinessType, OrderType or OrderID breaks reading of instances written earlier.
 */
public class TPOriginOrderInfoModel implements Serializable {

    /**
     * 订单类型
     */
    private String BusinessType;

    /**
     * 火车票订单Type
     */
    private int OrderType;

    /**
     * 火车票订单ID	
     */
    private long OrderID;


    public String getBusinessType() {
        if (ASMUtils.getInterface("4926938ab469032c705eb73c16c7e60a", 1) != null) {
            return (String) ASMUtils.getInterface("4926938ab469032c705eb73c16c7e60a", 1).accessFunc(1, new Object[0],
                    this);
        }

        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        if (ASMUtils.getInterface("4926938ab469032c705eb73c16c7e60a", 2) != null) {
            ASMUtils.getInterface("4926938ab469032c705eb73c16c7e60a", 2).accessFunc(2, new Object[] { businessType },
                    this);

            return;
        }

        BusinessType = businessType;
    }

    public int getOrderType() {
        if (ASMUtils.getInterface("4926938ab469032c705eb73c16c7e60a", 3) != null) {
            return (int) ASMUtils.getInterface("4926938ab469032c705eb73c16c7e60a", 3).accessFunc(3, new Object[0],
                    this);
        }

        return OrderType;
    }

    public void setOrderType(int orderType) {
        if (ASMUtils.getInterface("4926938ab469032c705eb73c16c7e60a", 4) != null) {
            ASMUtils.getInterface("4926938ab469032c705eb73c16c7e60a", 4).accessFunc(4, new Object[] { orderType }, this);

            return;
        }

        OrderType = orderType;
    }

    public long getOrderID() {
        if (ASMUtils.getInterface("4926938ab469032c705eb73c16c7e60a", 5) != null) {
            // The cast needs a Long from the handler; an Integer or null would throw instead of
            // widening.
            return (long) ASMUtils.getInterface("4926938ab469032c705eb73c16c7e60a", 5).accessFunc(5, new Object[0],
                    this);
        }

        return OrderID;
    }

    public void setOrderID(long orderID) {
        if (ASMUtils.getInterface("4926938ab469032c705eb73c16c7e60a", 6) != null) {
            // orderID is boxed to Long inside the single-element Object array.
            ASMUtils.getInterface("4926938ab469032c705eb73c16c7e60a", 6).accessFunc(6, new Object[] { orderID }, this);

            return;
        }

        OrderID = orderID;
    }
}
