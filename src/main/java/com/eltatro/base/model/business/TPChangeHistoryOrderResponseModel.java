/*
 * Response wrapper that adds one TPChangeHistoryOrderResponseDataModel to
 * TrainPalBaseResponseModel; reaching the orders takes getData().getHistoryOrders(), and either
 * step can yield null.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPChangeHistoryOrderResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPChangeHistoryOrderResponseDataModel Data;

    public TPChangeHistoryOrderResponseDataModel getData() {
        return this.Data;
    }

    public void setData(TPChangeHistoryOrderResponseDataModel model) {
        this.Data = model;
    }

}
