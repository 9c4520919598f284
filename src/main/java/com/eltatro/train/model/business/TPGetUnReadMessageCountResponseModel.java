package com.eltatro.train.model.business;


/**
 * Response envelope; Data is null until set, so check it before reading the count.
 */
public class TPGetUnReadMessageCountResponseModel extends TrainPalBaseResponseModel {

    private TPGetUnReadMessageCountResponseDataModel Data;

    public TPGetUnReadMessageCountResponseDataModel getData() {
        return Data;
    }

    public void setData(TPGetUnReadMessageCountResponseDataModel data) {
        Data = data;
    }
}
