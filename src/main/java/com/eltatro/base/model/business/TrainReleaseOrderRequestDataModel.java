/*
 * Carries one order id as a long, which reads 0 until setOrderId stores a value.
 */
package com.eltatro.base.model.business;

public class TrainReleaseOrderRequestDataModel extends TrainPalBaseModel {

    private long OrderId;

    public long getOrderId() {
        return OrderId;
    }

    public void setOrderId(long orderId) {
        OrderId = orderId;
    }
}
