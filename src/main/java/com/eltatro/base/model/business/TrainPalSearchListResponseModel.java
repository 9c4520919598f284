/*
 * Wraps a search list response: beyond its base response type it adds only the Data body of
 * journeys and tips, which is null until setData stores one.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalSearchListResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalSearchListDataModel Data;

    public TrainPalSearchListDataModel getData() {
        return this.Data;
    }

    public void setData(TrainPalSearchListDataModel trainPalSearchListDataModel) {
        this.Data = trainPalSearchListDataModel;
    }
}
