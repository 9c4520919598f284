/*
 * Wraps a TrainPalSearchDetailRequestDataModel as the Data payload of a request type built on
 * TrainPalBaseRequestModel. Its getter and setter use indices 1 and 2 under this class's key. A
 * registered ASMUtils entry handles the call; otherwise the Data field is read or written.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalSearchDetailRequestModel extends TrainPalBaseRequestModel {
    private TrainPalSearchDetailRequestDataModel Data;

    public TrainPalSearchDetailRequestDataModel getData() {
        if (ASMUtils.getInterface("83384c209359547f0fd194045bfa1041", 1) != null) {
            return (TrainPalSearchDetailRequestDataModel) ASMUtils.getInterface("83384c209359547f0fd194045bfa1041", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSearchDetailRequestDataModel data) {
        if (ASMUtils.getInterface("83384c209359547f0fd194045bfa1041", 2) != null) {
            ASMUtils.getInterface("83384c209359547f0fd194045bfa1041", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
