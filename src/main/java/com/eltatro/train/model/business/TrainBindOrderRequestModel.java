/*
 * Wraps a TrainBindOrderRequestDataModel as the Data payload of a TrainPalBaseRequestModel
 * subclass. The getter (index 1) and setter (index 2) defer to an ASMUtils handler found under
 * this class's key, and fall back to the field only when none is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainBindOrderRequestModel extends TrainPalBaseRequestModel {

    private TrainBindOrderRequestDataModel Data;

    public TrainBindOrderRequestDataModel getData() {
        if (ASMUtils.getInterface("d77dd2b9e7d1ee0dadade023fb60bcbf", 1) != null) {
            return (TrainBindOrderRequestDataModel) ASMUtils.getInterface("d77dd2b9e7d1ee0dadade023fb60bcbf", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainBindOrderRequestDataModel data) {
        if (ASMUtils.getInterface("d77dd2b9e7d1ee0dadade023fb60bcbf", 2) != null) {
            ASMUtils.getInterface("d77dd2b9e7d1ee0dadade023fb60bcbf", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
