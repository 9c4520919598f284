/*
 * Wraps one TrainPalPayResultResponseDataModel as Data on top of TrainPalBaseResponseModel.
 * getData uses index 1 and setData index 2 under this class's key; each defers to a handler from
 * ASMUtils.getInterface when present and uses the field otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalPayResultResponseModel extends TrainPalBaseResponseModel {

    private TrainPalPayResultResponseDataModel Data;

    public TrainPalPayResultResponseDataModel getData() {
        if (ASMUtils.getInterface("19da46fba0646086d0d420e59f806f17", 1) != null) {
            return (TrainPalPayResultResponseDataModel) ASMUtils.getInterface("19da46fba0646086d0d420e59f806f17", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalPayResultResponseDataModel data) {
        if (ASMUtils.getInterface("19da46fba0646086d0d420e59f806f17", 2) != null) {
            ASMUtils.getInterface("19da46fba0646086d0d420e59f806f17", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
