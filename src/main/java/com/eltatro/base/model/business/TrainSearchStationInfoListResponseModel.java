/*
 * Adds one TrainSearchStationInfoListResponseDataModel payload to TrainPalBaseResponseModel; it
 * stays null until setData runs.
 */
package com.eltatro.base.model.business;

public class TrainSearchStationInfoListResponseModel extends TrainPalBaseResponseModel {

    private TrainSearchStationInfoListResponseDataModel Data;

    public TrainSearchStationInfoListResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainSearchStationInfoListResponseDataModel data) {
        Data = data;
    }
}
