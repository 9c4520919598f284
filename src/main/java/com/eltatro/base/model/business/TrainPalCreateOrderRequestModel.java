/*
 * Wraps a create-order data model in the Data field of a request that extends
 * TrainPalBaseRequestModel; getData returns null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalCreateOrderRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalCreateOrderRequestDataModel Data;

    public TrainPalCreateOrderRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TrainPalCreateOrderRequestDataModel trainPalCreateOrderRequestDataModel) {
        this.Data = trainPalCreateOrderRequestDataModel;
    }
}
