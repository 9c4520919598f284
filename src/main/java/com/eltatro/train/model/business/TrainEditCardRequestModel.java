/*
 * Request envelope whose Data is a TrainEditCardRequestDataModel. getData uses index 1 and setData
 * uses index 2. Each goes through the handler from ASMUtils.getInterface when one exists and to
 * the Data field when it does not.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainEditCardRequestModel extends TrainPalBaseRequestModel {

    private TrainEditCardRequestDataModel Data;

    public TrainEditCardRequestDataModel getData() {

        if (ASMUtils.getInterface("f9b50e772a14972feace39a4c0958892", 1) != null) {
            return (TrainEditCardRequestDataModel) ASMUtils.getInterface("f9b50e772a14972feace39a4c0958892", 1).accessFunc(1, new Object[0], this);
        }

        // Returns null if no payload was stored through the field path.
        return Data;
    }

    public void setData(TrainEditCardRequestDataModel data) {

        if (ASMUtils.getInterface("f9b50e772a14972feace39a4c0958892", 2) != null) {
            ASMUtils.getInterface("f9b50e772a14972feace39a4c0958892", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
