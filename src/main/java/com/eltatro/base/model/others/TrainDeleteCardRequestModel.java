/*
 * Request envelope for deleting a card: it extends the base request model and carries the card
 * payload under a field named Data.
 */
package com.eltatro.base.model.others;

import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 * 删除卡
 */

public class TrainDeleteCardRequestModel extends TrainPalBaseRequestModel {
    private TrainDeleteCardRequestDataModel Data;

    public TrainDeleteCardRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainDeleteCardRequestDataModel data) {
        Data = data;
    }
}
