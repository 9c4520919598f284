/*
 * Adds a single TrainReleaseOrderRequestDataModel payload to TrainPalBaseRequestModel; it stays
 * null until setData runs.
 */
package com.eltatro.base.model.business;

public class TrainReleaseOrderRequestModel extends TrainPalBaseRequestModel {

    private TrainReleaseOrderRequestDataModel Data;

    public TrainReleaseOrderRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainReleaseOrderRequestDataModel data) {
        Data = data;
    }
}
