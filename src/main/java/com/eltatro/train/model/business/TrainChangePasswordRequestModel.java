/*
 * Wraps a TrainChangePasswordRequestDataModel as the Data payload of a TrainPalBaseRequestModel
 * subclass. The getter (index 1) and setter (index 2) each ask ASMUtils for a handler under this
 * class's key, delegate to its accessFunc when one is returned, and otherwise use the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainChangePasswordRequestModel extends TrainPalBaseRequestModel {

    private TrainChangePasswordRequestDataModel Data;

    public TrainChangePasswordRequestDataModel getData() {
        if (ASMUtils.getInterface("26cc11a308d71b84dbf4fba3c713a140", 1) != null) {
            return (TrainChangePasswordRequestDataModel) ASMUtils.getInterface("26cc11a308d71b84dbf4fba3c713a140", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainChangePasswordRequestDataModel data) {
        if (ASMUtils.getInterface("26cc11a308d71b84dbf4fba3c713a140", 2) != null) {
            ASMUtils.getInterface("26cc11a308d71b84dbf4fba3c713a140", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
