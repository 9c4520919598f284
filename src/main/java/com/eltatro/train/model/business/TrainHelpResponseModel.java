/*
 * Response wrapper whose Data slot holds the help response data, a type that declares no members
 * of its own. Both accessors check ASMUtils at slots 1 and 2 and hand the call to a returned
 * handler's accessFunc. They touch Data only when no handler exists.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainHelpResponseModel extends TrainPalBaseResponseModel {

    private TrainHelpResponseDataModel Data;

    public TrainHelpResponseDataModel getData() {
        if (ASMUtils.getInterface("08c91f4f7833f7c1d37d5a0a02cc582b", 1) != null) {
            return (TrainHelpResponseDataModel) ASMUtils.getInterface("08c91f4f7833f7c1d37d5a0a02cc582b", 1).accessFunc(1, new Object[]{}, this);
        }

        return Data;
    }

    public void setData(TrainHelpResponseDataModel data) {
        if (ASMUtils.getInterface("08c91f4f7833f7c1d37d5a0a02cc582b", 2) != null) {
            ASMUtils.getInterface("08c91f4f7833f7c1d37d5a0a02cc582b", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }

        Data = data;
    }
}
