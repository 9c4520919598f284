/*
 * Wraps a TPSetPasswordRequestDataModel as the Data of a TrainPalBaseRequestModel subclass, so the
 * password travels inside the shared request shape.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPSetPasswordRequestModel extends TrainPalBaseRequestModel {
    private TPSetPasswordRequestDataModel Data;

    public TPSetPasswordRequestDataModel getData() {
        // Index 1 selects the getter route; when it is present, its result is cast to
        // TPSetPasswordRequestDataModel and Data is not read.
        if (ASMUtils.getInterface("8d9283c5843562d9402e14d617be4ec0", 1) != null) {
            return (TPSetPasswordRequestDataModel) ASMUtils.getInterface("8d9283c5843562d9402e14d617be4ec0", 1).accessFunc(1, new Object[0],
                    this);
        }
        return Data;
    }

    public void setData(TPSetPasswordRequestDataModel data) {
        if (ASMUtils.getInterface("8d9283c5843562d9402e14d617be4ec0", 2) != null) {
            ASMUtils.getInterface("8d9283c5843562d9402e14d617be4ec0", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
