package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalOrderListResponseModel  extends TrainPalBaseResponseModel {

    private TrainPalOrderListResponseDataModel Data;

    /**
     * Returns the order list payload, or null before setData. If ASMUtils yields a handler for
     * index 1, its return value is used instead.
     */
    public TrainPalOrderListResponseDataModel getData() {
        if (ASMUtils.getInterface("9a6a0c9332dbf8fb5ec676d35a5101e9", 1) != null) {
            return (TrainPalOrderListResponseDataModel) ASMUtils.getInterface("9a6a0c9332dbf8fb5ec676d35a5101e9", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.Data;
        }
    }

    public void setData(TrainPalOrderListResponseDataModel data) {
        if (ASMUtils.getInterface("9a6a0c9332dbf8fb5ec676d35a5101e9", 2) != null) {
            ASMUtils.getInterface("9a6a0c9332dbf8fb5ec676d35a5101e9", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }

}
