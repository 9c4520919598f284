/*
 * Wraps a search list request: beyond its base request type it carries only the Data payload of
 * search options, which stays null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalSearchListRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalSearchListRequestDataModel Data;

    public TrainPalSearchListRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainPalSearchListRequestDataModel trainPalSearchListRequestDataModel) {
        this.Data = trainPalSearchListRequestDataModel;
    }
}
