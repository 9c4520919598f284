/*
 * Response wrapper holding the IP info reply data as Data on a TrainPalBaseResponseModel. The
 * getter and setter look for an ASMUtils handler at slots 1 and 2. If there is one, they delegate
 * to its accessFunc rather than touching Data.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainGetIPInfoResponseModel extends TrainPalBaseResponseModel {
    private TrainGetIPInfoResponseDataModel Data;

    public TrainGetIPInfoResponseDataModel getData() {
        if (ASMUtils.getInterface("9eb05514a30b1c2bbbeddc2ae360fe0d", 1) != null) {
            return (TrainGetIPInfoResponseDataModel) ASMUtils.getInterface("9eb05514a30b1c2bbbeddc2ae360fe0d", 1).accessFunc(1, new Object[]{}, this);
        }

        return Data;
    }

    public void setData(TrainGetIPInfoResponseDataModel data) {
        if (ASMUtils.getInterface("9eb05514a30b1c2bbbeddc2ae360fe0d", 2) != null) {
            ASMUtils.getInterface("9eb05514a30b1c2bbbeddc2ae360fe0d", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }

        Data = data;
    }
}
