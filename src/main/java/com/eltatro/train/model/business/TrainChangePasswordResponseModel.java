/*
 * Holds the TrainChangePasswordResponseDataModel payload of a base response. getData uses index 1
 * and setData index 2. Each first asks ASMUtils.getInterface for a handler under this class's key
 * and its own index, and uses the Data field only when none is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainChangePasswordResponseModel extends TrainPalBaseResponseModel {

    private TrainChangePasswordResponseDataModel Data;

    public TrainChangePasswordResponseDataModel getData() {

        if (ASMUtils.getInterface("01e838aec0880a2dbb9222110670dffb", 1) != null) {
            return (TrainChangePasswordResponseDataModel) ASMUtils.getInterface("01e838aec0880a2dbb9222110670dffb", 1).accessFunc(1, new Object[0], this);
        }

        return Data;
    }

    public void setData(TrainChangePasswordResponseDataModel data) {

        if (ASMUtils.getInterface("01e838aec0880a2dbb9222110670dffb", 2) != null) {
            // The new value reaches the handler inside a one-element array, and Data itself is not
            // written on this path.
            ASMUtils.getInterface("01e838aec0880a2dbb9222110670dffb", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
