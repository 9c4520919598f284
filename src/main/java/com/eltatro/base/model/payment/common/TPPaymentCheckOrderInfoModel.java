/*
 * Holds business type, order id and order type, the same fields as TPOrderInfoModel. Its accessors
 * are named getOrderId and setOrderId, so bean-based mapping sees orderId here rather than
 * orderID.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPaymentCheckOrderInfoModel extends TrainPalBaseModel {

    private String businessType;
    /**
     * long, 0 until set.
     */
    private long orderId;
    private int orderType;

    public String getBusinessType() {
        return businessType;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
