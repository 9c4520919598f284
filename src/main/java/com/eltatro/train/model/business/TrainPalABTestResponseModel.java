package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Response envelope whose Data is a TrainPalABTestResponseDataModel, alongside the ResponseStatus
 * inherited from TrainPalBaseResponseModel. Index 1 serves getData and index 2 serves setData
 * through an ASMUtils handler when one is returned. Otherwise Data is read or written directly.
 */
public class TrainPalABTestResponseModel extends TrainPalBaseResponseModel {
    private TrainPalABTestResponseDataModel Data;

    public TrainPalABTestResponseDataModel getData() {
        if (ASMUtils.getInterface("ea727b13e6184477ee63d83ac0ad3610", 1) != null) {
            return (TrainPalABTestResponseDataModel) ASMUtils.getInterface("ea727b13e6184477ee63d83ac0ad3610", 1).accessFunc(1, new Object[]{}, this);
        }
        // Data is null until setData runs, so callers should null-check it before reading Result.
        return Data;
    }

    public void setData(TrainPalABTestResponseDataModel data) {
        if (ASMUtils.getInterface("ea727b13e6184477ee63d83ac0ad3610", 2) != null) {
            ASMUtils.getInterface("ea727b13e6184477ee63d83ac0ad3610", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
