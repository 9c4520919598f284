package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Payload for cancelling a garvoria order. It carries only the order id, as a string.
 */
public class TPGarvoriaCancelOrderRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String OrderId;

    public String getOrderId() {
        return this.OrderId;
    }

    public void setOrderId(String str) {
        this.OrderId = str;
    }
}
