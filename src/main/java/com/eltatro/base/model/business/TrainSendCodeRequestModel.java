/*
 * Adds one TrainSendCodeRequestDataModel payload to TrainPalBaseRequestModel; it stays null until
 * setData is called.
 */
package com.eltatro.base.model.business;

public class TrainSendCodeRequestModel extends TrainPalBaseRequestModel {

    private TrainSendCodeRequestDataModel Data;

    public TrainSendCodeRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainSendCodeRequestDataModel data) {
        Data = data;
    }
}
