package com.eltatro.train.model.business;


/**
 * Request envelope whose Data is an empty payload; Data is null until set.
 */
public class TPGetUnReadMessageCountRequestModel extends TrainPalBaseRequestModel {

    private TPGetUnReadMessageCountRequestDataModel Data;

    public TPGetUnReadMessageCountRequestDataModel getData() {
        return Data;
    }

    public void setData(TPGetUnReadMessageCountRequestDataModel data) {
        Data = data;
    }
}
