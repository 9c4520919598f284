/*
 * Cancel-split-order request: the inherited Header plus a Data payload holding the SplitPlaceID;
 * setData stores the given payload object itself.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalCancelSplitOrderRequestModel extends TrainPalBaseRequestModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainPalCancelSplitOrderRequestDataModel Data;

    public TrainPalCancelSplitOrderRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainPalCancelSplitOrderRequestDataModel data) {
        Data = data;
    }

}
