/*
 * Wraps a TrainPalInitResponseDataModel, imported from the com.eltatro.train package, in the Data
 * field of a TrainPalBaseResponseModel subclass; Data stays null until setData is called.
 */
package com.eltatro.base.model.business;

import com.eltatro.train.model.business.TrainPalInitResponseDataModel;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalInitResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalInitResponseDataModel Data;

    public TrainPalInitResponseDataModel getData() {
        return this.Data;
    }

    public void setData(TrainPalInitResponseDataModel trainPalInitResponseDataModel) {
        this.Data = trainPalInitResponseDataModel;
    }
}
