package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Request envelope that pairs the inherited Header with a TrainPalABTestRequestDataModel payload.
 * The getter at index 1 and the setter at index 2 first ask ASMUtils.getInterface for a handler
 * under this class's key. They use the Data field only when no handler is returned.
 */
public class TrainPalABTestRequestModel extends TrainPalBaseRequestModel {
    private TrainPalABTestRequestDataModel Data;

    public TrainPalABTestRequestDataModel getData() {
        if (ASMUtils.getInterface("a0fd289744930eb10fc6ead019795439", 1) != null) {
            return (TrainPalABTestRequestDataModel) ASMUtils.getInterface("a0fd289744930eb10fc6ead019795439", 1).accessFunc(1, new Object[]{}, this);
        }
        // Data is null until setData runs.
        return Data;
    }

    public void setData(TrainPalABTestRequestDataModel data) {
        if (ASMUtils.getInterface("a0fd289744930eb10fc6ead019795439", 2) != null) {
            ASMUtils.getInterface("a0fd289744930eb10fc6ead019795439", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
