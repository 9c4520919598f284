/*
 * Wraps a TrainPalInitRequestDataModel, imported from the com.eltatro.train package, in the Data
 * field of a TrainPalBaseRequestModel subclass; Data stays null until setData is called.
 */
package com.eltatro.base.model.business;

import com.eltatro.train.model.business.TrainPalInitRequestDataModel;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalInitRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalInitRequestDataModel Data;

    public TrainPalInitRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TrainPalInitRequestDataModel trainPalInitRequestDataModel) {
        this.Data = trainPalInitRequestDataModel;
    }
}
