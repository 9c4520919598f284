/*
 * Wraps a TrainPalCreateOrderResponseDataModel as Data on top of TrainPalBaseResponseModel,
 * through a getter and setter that defer to an ASMUtils handler at index 1 or 2 under this class's
 * key when one is registered.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * <p>生成订单 Response</p>
 */
public class TrainPalCreateOrderResponseModel extends TrainPalBaseResponseModel {
    private TrainPalCreateOrderResponseDataModel Data;

    public TrainPalCreateOrderResponseDataModel getData() {
        if (ASMUtils.getInterface("df63b46ec259cb78eba10e8e39683e18", 1) != null) {
            return (TrainPalCreateOrderResponseDataModel) ASMUtils.getInterface("df63b46ec259cb78eba10e8e39683e18", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalCreateOrderResponseDataModel data) {
        if (ASMUtils.getInterface("df63b46ec259cb78eba10e8e39683e18", 2) != null) {
            ASMUtils.getInterface("df63b46ec259cb78eba10e8e39683e18", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        // Stores the given reference directly; Data stays null until this runs.
        Data = data;
    }
}
