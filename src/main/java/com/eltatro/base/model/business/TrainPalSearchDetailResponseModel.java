/*
 * Wraps a search detail response: beyond its base response type it adds only the Data body, which
 * is null until setData stores one.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalSearchDetailResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalSearchDetailDataModel Data;

    public TrainPalSearchDetailDataModel getData() {
        return this.Data;
    }

    public void setData(TrainPalSearchDetailDataModel trainPalSearchDetailDataModel) {
        this.Data = trainPalSearchDetailDataModel;
    }
}
