/*
 * Wraps the version data model in the Data field of a TrainPalBaseResponseModel subclass; getData
 * returns null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalInitVersionResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalInitVersionResponseDataModel Data;

    public TrainPalInitVersionResponseDataModel getData() {
        return this.Data;
    }

    public void setData(TrainPalInitVersionResponseDataModel trainPalInitVersionResponseDataModel) {
        this.Data = trainPalInitVersionResponseDataModel;
    }
}
