/*
 * Wraps a single TrainPalOrderStopInfoResponseDataModel as Data under the fields of
 * TrainPalBaseResponseModel. Both accessors, at indexes 1 and 2 under this class's key, defer to a
 * handler from ASMUtils.getInterface when one exists and otherwise use the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalOrderStopInfoResponseModel extends TrainPalBaseResponseModel {

    private TrainPalOrderStopInfoResponseDataModel Data;

    public TrainPalOrderStopInfoResponseDataModel getData() {
        if (ASMUtils.getInterface("2640b951f498cfdf5b7639dcdfb24ae5", 1) != null) {
            return (TrainPalOrderStopInfoResponseDataModel) ASMUtils.getInterface("2640b951f498cfdf5b7639dcdfb24ae5", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalOrderStopInfoResponseDataModel data) {
        if (ASMUtils.getInterface("2640b951f498cfdf5b7639dcdfb24ae5", 2) != null) {
            ASMUtils.getInterface("2640b951f498cfdf5b7639dcdfb24ae5", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
