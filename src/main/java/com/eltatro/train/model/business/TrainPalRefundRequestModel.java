/*
 * Request envelope that adds a Data object carrying the order ID to the inherited request model.
 * Its getter and setter use indices 1 and 2 and fall back to the field when the lookup is null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRefundRequestModel extends TrainPalBaseRequestModel {
    private TrainPalRefundRequestDataModel Data ;

    public TrainPalRefundRequestDataModel getData() {
        if (ASMUtils.getInterface("b9d737e266db4315b75a2486d491a2f8", 1) != null) {
            return (TrainPalRefundRequestDataModel) ASMUtils.getInterface("b9d737e266db4315b75a2486d491a2f8", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalRefundRequestDataModel data) {
        if (ASMUtils.getInterface("b9d737e266db4315b75a2486d491a2f8", 2) != null) {
            ASMUtils.getInterface("b9d737e266db4315b75a2486d491a2f8", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
