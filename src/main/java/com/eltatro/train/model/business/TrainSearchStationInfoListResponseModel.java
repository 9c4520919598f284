/*
 * Wraps a TrainSearchStationInfoListResponseDataModel as the Data payload of a
 * TrainPalBaseResponseModel. getData and setData use indices 1 and 2 under this class's key, and
 * read or write the field only when ASMUtils.getInterface returns null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainSearchStationInfoListResponseModel extends TrainPalBaseResponseModel {
    private TrainSearchStationInfoListResponseDataModel Data;

    public TrainSearchStationInfoListResponseDataModel getData() {
        return ASMUtils.getInterface("91833d8b74299ec37ab08a56cc132350", 1) != null ? (TrainSearchStationInfoListResponseDataModel) ASMUtils.getInterface("91833d8b74299ec37ab08a56cc132350", 1).accessFunc(1, new Object[0], this) : Data;
    }

    public void setData(TrainSearchStationInfoListResponseDataModel data) {
        if (ASMUtils.getInterface("91833d8b74299ec37ab08a56cc132350", 2) != null) {
            ASMUtils.getInterface("91833d8b74299ec37ab08a56cc132350", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
