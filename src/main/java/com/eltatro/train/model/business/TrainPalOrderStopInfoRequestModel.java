/*
 * Wraps a TrainPalTrainStopInfoRequestDataModel as Data on top of TrainPalBaseRequestModel, so its
 * payload type is the train stop-info data class rather than one named for orders. Accessors
 * forward to an ASMUtils handler at slot 1 or 2 when one is returned and otherwise use Data.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalOrderStopInfoRequestModel  extends TrainPalBaseRequestModel {
    private TrainPalTrainStopInfoRequestDataModel Data;

    public TrainPalTrainStopInfoRequestDataModel getData() {
        if (ASMUtils.getInterface("bd4f1aa0963680fd7a962441becd8cd8", 1) != null) {
            return (TrainPalTrainStopInfoRequestDataModel) ASMUtils.getInterface("bd4f1aa0963680fd7a962441becd8cd8", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.Data;
        }
    }

    public void setData(TrainPalTrainStopInfoRequestDataModel data) {
        if (ASMUtils.getInterface("bd4f1aa0963680fd7a962441becd8cd8", 2) != null) {
            ASMUtils.getInterface("bd4f1aa0963680fd7a962441becd8cd8", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
