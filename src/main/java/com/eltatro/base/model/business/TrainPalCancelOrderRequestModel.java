/*
 * Cancel-order request: the inherited Header plus a Data payload with BusinessType and PlaceID;
 * Data stays null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalCancelOrderRequestModel extends TrainPalBaseRequestModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainPalCancelOrderRequestDataModel Data;

    public TrainPalCancelOrderRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainPalCancelOrderRequestDataModel data) {
        Data = data;
    }

}
