/*
 * Response envelope for the card order list, made of the base response model plus Data, a list
 * with one TPTrainPalCardOrderDetailModel per order, or null if never set.
 */
package com.eltatro.common.business.account.model;

import com.eltatro.base.model.business.TrainPalBaseResponseModel;

import java.util.List;

public class TPTrainPalCardOrderListResponseModel extends TrainPalBaseResponseModel {

    private List<TPTrainPalCardOrderDetailModel> Data;

    public List<TPTrainPalCardOrderDetailModel> getData() {
        return Data;
    }

    public void setData(List<TPTrainPalCardOrderDetailModel> data) {
        Data = data;
    }
}
