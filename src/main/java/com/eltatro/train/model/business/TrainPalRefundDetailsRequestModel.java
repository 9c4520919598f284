/*
 * Wraps a refund-details request data object as the Data of a request built on
 * TrainPalBaseRequestModel. Both accessors try an ASMUtils handler at index 1 or 2 first.
 * Otherwise they use the field, which is null until setData is called.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRefundDetailsRequestModel extends TrainPalBaseRequestModel {
    private TrainPalRefundDetailsRequestDataModel Data;

    public TrainPalRefundDetailsRequestDataModel getData() {
        if (ASMUtils.getInterface("6d9e13ac3eb0aa7bb25c8b04065de163", 1) != null) {
            return (TrainPalRefundDetailsRequestDataModel) ASMUtils.getInterface("6d9e13ac3eb0aa7bb25c8b04065de163", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalRefundDetailsRequestDataModel data) {
        if (ASMUtils.getInterface("6d9e13ac3eb0aa7bb25c8b04065de163", 2) != null) {
            ASMUtils.getInterface("6d9e13ac3eb0aa7bb25c8b04065de163", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
