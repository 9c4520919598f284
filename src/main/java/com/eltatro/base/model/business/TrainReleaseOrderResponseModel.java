/*
 * Adds one TrainReleaseOrderResponseDataModel payload to TrainPalBaseResponseModel; it is null
 * until setData runs.
 */
package com.eltatro.base.model.business;

public class TrainReleaseOrderResponseModel extends TrainPalBaseResponseModel {

    private TrainReleaseOrderResponseDataModel Data;

    public TrainReleaseOrderResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainReleaseOrderResponseDataModel data) {
        Data = data;
    }
}
