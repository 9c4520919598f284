/*
 * Wraps a TrainDeleteCardRequestDataModel as Data on top of TrainPalBaseRequestModel. getData and
 * setData use slots 1 and 2 of a handler from ASMUtils.getInterface when one exists, and otherwise
 * the field, which is null until set.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainDeleteCardRequestModel extends TrainPalBaseRequestModel {
    private TrainDeleteCardRequestDataModel Data;

    public TrainDeleteCardRequestDataModel getData() {
        if (ASMUtils.getInterface("d9f80ec7c91c68c8794ee75054df7f15", 1) != null) {
            return (TrainDeleteCardRequestDataModel)ASMUtils.getInterface("d9f80ec7c91c68c8794ee75054df7f15", 1).accessFunc(1, new Object[0], this);
        } else {
            return Data;
        }
    }

    public void setData(TrainDeleteCardRequestDataModel Data) {
        if (ASMUtils.getInterface("d9f80ec7c91c68c8794ee75054df7f15", 2) != null) {
            ASMUtils.getInterface("d9f80ec7c91c68c8794ee75054df7f15", 2).accessFunc(2, new Object[]{Data}, this);
        } else {
            this.Data = Data;
        }
    }
}
