package com.eltatro.train.model.business;


/**
 * Request envelope for user info; Data holds an empty payload and is null until set.
 */
public class TPGetUserInfoRequestModel extends TrainPalBaseRequestModel {

    private TPGetUserInfoRequestDataModel Data;

    public TPGetUserInfoRequestDataModel getData() {
        return Data;
    }

    public void setData(TPGetUserInfoRequestDataModel data) {
        Data = data;
    }
}
