/*
 * Wraps a search detail request: on top of its base request type it carries only the Data payload
 * of list and journey IDs, which is null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalSearchDetailRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalSearchDetailRequestDataModel Data;

    public TrainPalSearchDetailRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainPalSearchDetailRequestDataModel trainPalSearchDetailRequestDataModel) {
        this.Data = trainPalSearchDetailRequestDataModel;
    }
}
