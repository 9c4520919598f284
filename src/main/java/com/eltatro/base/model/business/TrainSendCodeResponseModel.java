/*
 * Adds one TrainSendCodeResponseDataModel payload to TrainPalBaseResponseModel; it stays null
 * until setData runs.
 */
package com.eltatro.base.model.business;

public class TrainSendCodeResponseModel extends TrainPalBaseResponseModel {

    private TrainSendCodeResponseDataModel Data;

    public TrainSendCodeResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainSendCodeResponseDataModel data) {
        Data = data;
    }
}
