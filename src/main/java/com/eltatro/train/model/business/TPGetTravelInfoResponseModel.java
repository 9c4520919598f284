package com.eltatro.train.model.business;


/**
 * Response envelope; Data stays null until set, so check it before reading fields.
 */
public class TPGetTravelInfoResponseModel extends TrainPalBaseResponseModel {

    private TPGetTravelInfoResponseDataModel Data;

    public TPGetTravelInfoResponseDataModel getData() {
        return Data;
    }

    public void setData(TPGetTravelInfoResponseDataModel data) {
        Data = data;
    }
}
