/*
 * Wraps one TrainPalOrderDetailRequestDataModel, which holds just an order ID, as Data on top of
 * TrainPalBaseRequestModel. getData and setData forward to an ASMUtils handler at slot 1 or 2 when
 * one is returned. Otherwise they use Data, which is null until set.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalOrderDetailRequestModel  extends TrainPalBaseRequestModel {

    private TrainPalOrderDetailRequestDataModel Data;

    public TrainPalOrderDetailRequestDataModel getData() {
        if (ASMUtils.getInterface("2ea8b1f95b276ef704e26d36251df8cf", 1) != null) {
            return (TrainPalOrderDetailRequestDataModel) ASMUtils.getInterface("2ea8b1f95b276ef704e26d36251df8cf", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.Data;
        }
    }

    public void setData(TrainPalOrderDetailRequestDataModel data) {
        if (ASMUtils.getInterface("2ea8b1f95b276ef704e26d36251df8cf", 2) != null) {
            ASMUtils.getInterface("2ea8b1f95b276ef704e26d36251df8cf", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
