/*
 * Carries an order's business type, numeric id and order type as plain fields.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPOrderInfoModel extends TrainPalBaseModel {

    private String businessType;
    /**
     * long, so it reads 0 until set.
     */
    private long orderId;
    private int orderType;


    public String getBusinessType() {
        return businessType;
    }

    /**
     * The accessors spell the id as OrderID while the field is orderId, so bean-based mapping sees
     * a property named orderID.
     */
    public long getOrderID() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setOrderID(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
