/*
 * Response envelope for a card deletion: it extends the base response model and carries the empty
 * payload under a field named Data.
 */
package com.eltatro.base.model.others;

import com.eltatro.base.model.business.TrainPalBaseResponseModel;

/**
 * 删除卡
 */

public class TrainDeleteCardResponseModel extends TrainPalBaseResponseModel {
    private TrainDeleteCardResponseDataModel Data;

    public TrainDeleteCardResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainDeleteCardResponseDataModel data) {
        Data = data;
    }


}
