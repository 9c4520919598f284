/*
 * Wraps a TPStationRequestDataModel as the Data of a TrainPalBaseRequestModel subclass. getData
 * uses index 1 and setData uses index 2 under this class's ASMUtils key. Each falls back to the
 * field only when getInterface gives null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPStationRequestModel extends TrainPalBaseRequestModel {
    private TPStationRequestDataModel Data;

    public TPStationRequestDataModel getData() {
        if (ASMUtils.getInterface("546d8dfbb0ea0a12952ac40fcb737142", 1) != null) {
            return (TPStationRequestDataModel) ASMUtils.getInterface("546d8dfbb0ea0a12952ac40fcb737142", 1).accessFunc(1,
                    new Object[0], this);
        }
        return Data;
    }

    public void setData(TPStationRequestDataModel data) {
        if (ASMUtils.getInterface("546d8dfbb0ea0a12952ac40fcb737142", 2) != null) {
            ASMUtils.getInterface("546d8dfbb0ea0a12952ac40fcb737142", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
