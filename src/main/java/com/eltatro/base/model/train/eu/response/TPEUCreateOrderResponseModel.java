/*
 * Wraps order-creation response data, typed to the subclass that keeps its own currency field, in
 * the shared response base type; it stays null until set.
 */
package com.eltatro.base.model.train.eu.response;

import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TPEUCreateOrderResponseModel extends TrainPalBaseResponseModel {

    public TPEUCreateOrderResponseDataModel getData() {
        return Data;
    }

    public void setData(TPEUCreateOrderResponseDataModel data) {
        Data = data;
    }

    private TPEUCreateOrderResponseDataModel Data;
}
