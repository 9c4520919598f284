/*
 * Request envelope for the card order list, made of the base request model plus a Data field
 * holding the empty TPTrainPalCardOrderListRequestDataModel.
 */
package com.eltatro.common.business.account.model;

import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TPTrainPalCardOrderListRequestModel extends TrainPalBaseRequestModel {

    private TPTrainPalCardOrderListRequestDataModel Data;

    public TPTrainPalCardOrderListRequestDataModel getData() {
        return Data;
    }

    public void setData(TPTrainPalCardOrderListRequestDataModel data) {
        Data = data;
    }
}
