/*
 * Wraps a TrainPalSplitCreateOrderResponseDataModel in one Data field on top of
 * TrainPalBaseResponseModel. Its getter (index 1) and setter (index 2) first look for an ASMUtils
 * handler under this class's key and delegate to it if one is found; otherwise they read or write
 * the field, which is null until set.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TrainPalSplitCreateOrderResponseModel extends TrainPalBaseResponseModel {
    private TrainPalSplitCreateOrderResponseDataModel Data;

    public TrainPalSplitCreateOrderResponseDataModel getData() {
        if (ASMUtils.getInterface("0ff4fd0d9ad694215fc3abced583fd5d", 1) != null) {
            return (TrainPalSplitCreateOrderResponseDataModel) ASMUtils.getInterface("0ff4fd0d9ad694215fc3abced583fd5d", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSplitCreateOrderResponseDataModel data) {
        if (ASMUtils.getInterface("0ff4fd0d9ad694215fc3abced583fd5d", 2) != null) {
            ASMUtils.getInterface("0ff4fd0d9ad694215fc3abced583fd5d", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
