/*
 * Wraps a create-order response data model in the Data field of a TrainPalBaseResponseModel
 * subclass; getData returns null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalCreateOrderResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalCreateOrderResponseDataModel Data;

    public TrainPalCreateOrderResponseDataModel getData() {
        return this.Data;
    }

    public void setData(TrainPalCreateOrderResponseDataModel trainPalCreateOrderResponseDataModel) {
        this.Data = trainPalCreateOrderResponseDataModel;
    }
}
