/*
 * Wraps one TPNoticeTipRequestDataModel as its Data field on top of TrainPalBaseRequestModel.
 * getData and setData, numbered 1 and 2, go through an ASMUtils handler when one is found and
 * otherwise use the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPNoticeTipRequestModel extends TrainPalBaseRequestModel {

    /**
     * Null until setData runs, so callers reading the nested fields must check it first.
     */
    private TPNoticeTipRequestDataModel Data;

    public TPNoticeTipRequestDataModel getData() {
        if (ASMUtils.getInterface("58454bd88ad77566cd34d59afb7c2363", 1) != null) {
            return (TPNoticeTipRequestDataModel) ASMUtils.getInterface("58454bd88ad77566cd34d59afb7c2363", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPNoticeTipRequestDataModel Data) {
        if (ASMUtils.getInterface("58454bd88ad77566cd34d59afb7c2363", 2) != null) {
            ASMUtils.getInterface("58454bd88ad77566cd34d59afb7c2363", 2).accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}
