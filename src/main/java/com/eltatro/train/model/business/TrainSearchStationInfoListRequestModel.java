/*
 * Wraps a TrainSearchStationInfoListRequestDataModel as the Data payload of a
 * TrainPalBaseRequestModel. Both accessors use the same dispatch as the payload class under their
 * own key, index 1 for getData and 2 for setData, and fall back to the field when no handler is
 * found.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainSearchStationInfoListRequestModel extends TrainPalBaseRequestModel{
    private TrainSearchStationInfoListRequestDataModel Data;

    public TrainSearchStationInfoListRequestDataModel getData() {
        return ASMUtils.getInterface("7d8b91ff2d04e6a170f02f03b3587079", 1) != null ? (TrainSearchStationInfoListRequestDataModel) ASMUtils.getInterface("7d8b91ff2d04e6a170f02f03b3587079", 1).accessFunc(1, new Object[0], this) : Data;
    }

    public void setData(TrainSearchStationInfoListRequestDataModel data) {
        if (ASMUtils.getInterface("7d8b91ff2d04e6a170f02f03b3587079", 2) != null) {
            ASMUtils.getInterface("7d8b91ff2d04e6a170f02f03b3587079", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
