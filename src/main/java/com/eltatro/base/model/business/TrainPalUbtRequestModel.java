/*
 * Adds a single Data payload to TrainPalBaseRequestModel; Data stays null until setData is called.
 */
package com.eltatro.base.model.business;

public class TrainPalUbtRequestModel extends TrainPalBaseRequestModel {

    private TrainPalUbtRequestDataModel Data;

    public TrainPalUbtRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainPalUbtRequestDataModel data) {
        Data = data;
    }
}
