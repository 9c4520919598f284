/*
 * Payload for sending an expense receipt, made of an order id, an order type and a business type.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPSendExpenseReceiptRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String BusinessType;
    /**
     * Primitive fields default to 0, so an unset OrderID or OrderType reads back as 0 rather than
     * null.
     */
    private long OrderID;
    private int OrderType;

    public String getBusinessType() {
        return this.BusinessType;
    }

    public long getOrderID() {
        return this.OrderID;
    }

    public int getOrderType() {
        return this.OrderType;
    }

    public void setBusinessType(String str) {
        this.BusinessType = str;
    }

    public void setOrderID(long orderId) {
        this.OrderID = orderId;
    }

    public void setOrderType(int i) {
        this.OrderType = i;
    }
}
