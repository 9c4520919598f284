/*
 * Wraps a refund request: on top of its base request type it adds only the Data payload holding
 * the order ID, which stays null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalRefundRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalRefundRequestDataModel Data;

    public TrainPalRefundRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainPalRefundRequestDataModel trainPalRefundRequestDataModel) {
        this.Data = trainPalRefundRequestDataModel;
    }
}
