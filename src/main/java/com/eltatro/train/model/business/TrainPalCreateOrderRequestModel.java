/*
 * Wraps a TrainPalCreateOrderRequestDataModel as the Data part of a TrainPalBaseRequestModel.
 * getData and setData dispatch through ASMUtils with this class's own key at indexes 1 and 2, and
 * use the Data field only when getInterface returns null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalCreateOrderRequestModel extends TrainPalBaseRequestModel {
    private TrainPalCreateOrderRequestDataModel Data;

    public TrainPalCreateOrderRequestDataModel getData() {
        if (ASMUtils.getInterface("276c40f1af53ee3630885fc7ed3d8549", 1) != null)
            return (TrainPalCreateOrderRequestDataModel) ASMUtils.getInterface("276c40f1af53ee3630885fc7ed3d8549", 1)
                    .accessFunc(1, new Object[0], this);

        // Null until setData runs, so callers reading order details need a null check.
        return Data;
    }

    public void setData(TrainPalCreateOrderRequestDataModel data) {
        if (ASMUtils.getInterface("276c40f1af53ee3630885fc7ed3d8549", 2) != null) {
            ASMUtils.getInterface("276c40f1af53ee3630885fc7ed3d8549", 2)
                    .accessFunc(2, new Object[]{data}, this);
            return;
        }

        Data = data;
    }
}
