/*
 * Wraps a TrainHelpRequestDataModel as Data on top of TrainPalBaseRequestModel. getData and
 * setData use slots 1 and 2 of a handler from ASMUtils.getInterface when one exists, and otherwise
 * the field, which stays null until setData is called.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainHelpRequestModel extends TrainPalBaseRequestModel{
    private TrainHelpRequestDataModel Data;

    public TrainHelpRequestDataModel getData() {
        if (ASMUtils.getInterface("2e3bca9377414f2d84467d8966408ac1", 1) != null) {
            return (TrainHelpRequestDataModel)ASMUtils.getInterface("2e3bca9377414f2d84467d8966408ac1", 1).accessFunc(1, new Object[0], this);
        } else {
            return Data;
        }
    }

    public void setData(TrainHelpRequestDataModel Data) {
        if (ASMUtils.getInterface("2e3bca9377414f2d84467d8966408ac1", 2) != null) {
            ASMUtils.getInterface("2e3bca9377414f2d84467d8966408ac1", 2).accessFunc(2, new Object[]{Data}, this);
        } else {
            this.Data = Data;
        }
    }
}
