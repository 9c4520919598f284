/*
 * Wraps one TrainPalPayResponseDataModel as Data on top of TrainPalBaseResponseModel. getData at
 * index 1 and setData at index 2 hand off to a handler from ASMUtils.getInterface when one exists,
 * and otherwise read or write the field directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalPayResponseModel extends TrainPalBaseResponseModel {

    private TrainPalPayResponseDataModel Data;

    public TrainPalPayResponseDataModel getData() {
        if (ASMUtils.getInterface("3cf4ec270b597f29a0d3257e5a645277", 1) != null) {
            return (TrainPalPayResponseDataModel) ASMUtils.getInterface("3cf4ec270b597f29a0d3257e5a645277", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalPayResponseDataModel data) {
        if (ASMUtils.getInterface("3cf4ec270b597f29a0d3257e5a645277", 2) != null) {
            ASMUtils.getInterface("3cf4ec270b597f29a0d3257e5a645277", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
