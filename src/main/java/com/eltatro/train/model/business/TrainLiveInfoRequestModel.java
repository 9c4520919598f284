/*
 * Wraps a TrainLiveInfoRequestDataModel as the Data of a TrainPalBaseRequestModel request and
 * declares Serializable. getData and setData use indices 1 and 2 under this class's key and use
 * the field only when ASMUtils.getInterface returns null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.io.Serializable;

public class TrainLiveInfoRequestModel extends TrainPalBaseRequestModel implements Serializable {
    private TrainLiveInfoRequestDataModel Data;

    public TrainLiveInfoRequestDataModel getData() {
        if (ASMUtils.getInterface("92932972dbd97f7080939c0f338867ce", 1) != null) {
            return (TrainLiveInfoRequestDataModel) ASMUtils.getInterface("92932972dbd97f7080939c0f338867ce", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainLiveInfoRequestDataModel data) {
        if (ASMUtils.getInterface("92932972dbd97f7080939c0f338867ce", 2) != null) {
            ASMUtils.getInterface("92932972dbd97f7080939c0f338867ce", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        // Keeps the reference given, so later edits to that data object show through getData.
        Data = data;
    }
}
