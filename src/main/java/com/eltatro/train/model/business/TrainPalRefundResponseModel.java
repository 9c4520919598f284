/*
 * Response envelope that adds a Data object holding the refund result to the inherited response
 * model. Its getter and setter use indices 1 and 2 and fall back to the field when the lookup is
 * null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRefundResponseModel extends TrainPalBaseResponseModel {
    private TrainPalRefundResponseDataModel Data;

    public TrainPalRefundResponseDataModel getData() {
        if (ASMUtils.getInterface("a206927e57f7ea90c28534bdeca1fc49", 1) != null) {
            return ( TrainPalRefundResponseDataModel) ASMUtils.getInterface("a206927e57f7ea90c28534bdeca1fc49", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalRefundResponseDataModel data) {
        if (ASMUtils.getInterface("a206927e57f7ea90c28534bdeca1fc49", 2) != null) {
            ASMUtils.getInterface("a206927e57f7ea90c28534bdeca1fc49", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
