/*
 * Wraps one TrainPalPayRequestDataModel as Data on top of TrainPalBaseRequestModel. getData uses
 * index 1 and setData index 2 under this class's key; each defers to any handler
 * ASMUtils.getInterface returns and uses the Data field only when there is none.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalPayRequestModel extends TrainPalBaseRequestModel {

    private TrainPalPayRequestDataModel Data;

    public TrainPalPayRequestDataModel getData() {
        if (ASMUtils.getInterface("d0e8dbde8d1d5b950678750e7b2e1b6f", 1) != null) {
            return (TrainPalPayRequestDataModel) ASMUtils.getInterface("d0e8dbde8d1d5b950678750e7b2e1b6f", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalPayRequestDataModel data) {
        if (ASMUtils.getInterface("d0e8dbde8d1d5b950678750e7b2e1b6f", 2) != null) {
            ASMUtils.getInterface("d0e8dbde8d1d5b950678750e7b2e1b6f", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
