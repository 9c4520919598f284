/*
 * Adds one TrainSearchStationInfoListRequestDataModel payload to TrainPalBaseRequestModel; it
 * stays null until setData is called.
 */
package com.eltatro.base.model.business;

public class TrainSearchStationInfoListRequestModel extends TrainPalBaseRequestModel {

    private TrainSearchStationInfoListRequestDataModel Data;

    public TrainSearchStationInfoListRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainSearchStationInfoListRequestDataModel data) {
        Data = data;
    }
}
