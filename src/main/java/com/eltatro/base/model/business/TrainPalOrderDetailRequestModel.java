/*
 * Wraps a TrainPalOrderDetailRequestDataModel as the request's Data payload, on top of the
 * TrainPalBaseRequestModel fields; Data is null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalOrderDetailRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalOrderDetailRequestDataModel Data;

    public TrainPalOrderDetailRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainPalOrderDetailRequestDataModel data) {
        Data = data;
    }
}
