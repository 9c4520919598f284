package com.eltatro.train.model.business;


/**
 * Response envelope for user info; Data is null until set, so check it first.
 */
public class TPGetUserInfoResponseModel extends TrainPalBaseResponseModel {

    private TPGetUserInfoResponseDataModel Data;

    public TPGetUserInfoResponseDataModel getData() {
        return Data;
    }

    public void setData(TPGetUserInfoResponseDataModel data) {
        Data = data;
    }
}
