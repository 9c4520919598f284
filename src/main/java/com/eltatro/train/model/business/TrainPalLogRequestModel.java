/*
 * Wraps one TrainPalLogRequestDataModel as Data on top of TrainPalBaseRequestModel, so the log
 * fields travel inside this request. getData and setData use ASMUtils slots 1 and 2 under this
 * class's key. They read or write Data only when no handler is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalLogRequestModel  extends TrainPalBaseRequestModel {

    private TrainPalLogRequestDataModel Data;

    public TrainPalLogRequestDataModel getData() {
        if (ASMUtils.getInterface("826d9ded5411ec4456d528895b36b5eb", 1) != null) {
            return (TrainPalLogRequestDataModel) ASMUtils.getInterface("826d9ded5411ec4456d528895b36b5eb", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.Data;
        }
    }

    public void setData(TrainPalLogRequestDataModel data) {
        if (ASMUtils.getInterface("826d9ded5411ec4456d528895b36b5eb", 2) != null) {
            ASMUtils.getInterface("826d9ded5411ec4456d528895b36b5eb", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
