/*
 * Wraps a refund response: beyond its base response type it adds only the Data body, which getData
 * returns as null when nothing was set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalRefundResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalRefundResponseDataModel Data;

    public TrainPalRefundResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainPalRefundResponseDataModel trainPalRefundResponseDataModel) {
        this.Data = trainPalRefundResponseDataModel;
    }
}
