/*
 * Cancel-order response: the inherited ResponseStatus plus a Data payload whose Result is read
 * through getData().getResult(), and Data is null until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalCancelOrderResponseModel extends TrainPalBaseResponseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainPalCancelOrderResponseDataModel Data;

    public TrainPalCancelOrderResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainPalCancelOrderResponseDataModel data) {
        Data = data;
    }

}
