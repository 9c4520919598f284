/*
 * Wraps a TrainDeleteCardResponseDataModel, a class that declares no fields of its own, as Data on
 * top of TrainPalBaseResponseModel. getData and setData use slots 1 and 2 of a handler from
 * ASMUtils.getInterface when one exists, and otherwise the field, which is null until set.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TrainDeleteCardResponseModel extends TrainPalBaseResponseModel{
    private  TrainDeleteCardResponseDataModel Data;

    public TrainDeleteCardResponseDataModel getData() {
        if (ASMUtils.getInterface("03fbe0b2d8ee3381d2fde8b095305aa8", 1) != null) {
            return (TrainDeleteCardResponseDataModel)ASMUtils.getInterface("03fbe0b2d8ee3381d2fde8b095305aa8", 1).accessFunc(1, new Object[0], this);
        } else {
            return Data;
        }
    }

    public void setData(TrainDeleteCardResponseDataModel Data) {
        if (ASMUtils.getInterface("03fbe0b2d8ee3381d2fde8b095305aa8", 2) != null) {
            ASMUtils.getInterface("03fbe0b2d8ee3381d2fde8b095305aa8", 2).accessFunc(2, new Object[]{Data}, this);
        } else {
            this.Data = Data;
        }
    }
}
