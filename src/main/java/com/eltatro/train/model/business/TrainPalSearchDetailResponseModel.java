/*
 * Wraps a TrainPalSearchDetailDataModel as the Data payload of a response type built on
 * TrainPalBaseResponseModel. As with the request wrapper, indices 1 and 2 send the getter and
 * setter to a registered ASMUtils entry when one exists, and to the Data field otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalSearchDetailResponseModel extends TrainPalBaseResponseModel {
    private TrainPalSearchDetailDataModel Data;

    public TrainPalSearchDetailDataModel getData() {
        if (ASMUtils.getInterface("dd18abe7261278151f9fb23e4318aed6", 1) != null) {
            return (TrainPalSearchDetailDataModel) ASMUtils.getInterface("dd18abe7261278151f9fb23e4318aed6", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSearchDetailDataModel Data) {
        if (ASMUtils.getInterface("dd18abe7261278151f9fb23e4318aed6", 2) != null) {
            ASMUtils.getInterface("dd18abe7261278151f9fb23e4318aed6", 2).accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}
