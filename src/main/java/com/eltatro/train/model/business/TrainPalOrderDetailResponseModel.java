/*
 * Wraps one TrainPalOrderDetailModel from the greendao entity package as Data on top of
 * TrainPalBaseResponseModel; the order list response holds lists of the same type. Accessors
 * forward to an ASMUtils handler at slot 1 or 2 when one is returned and otherwise use Data
 * directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;

public class TrainPalOrderDetailResponseModel  extends TrainPalBaseResponseModel {

    private TrainPalOrderDetailModel Data;

    public TrainPalOrderDetailModel getData() {
        if (ASMUtils.getInterface("b2b9b8ac052f33d0da6c785ae61207f9", 1) != null) {
            return (TrainPalOrderDetailModel) ASMUtils.getInterface("b2b9b8ac052f33d0da6c785ae61207f9", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.Data;
        }
    }

    public void setData(TrainPalOrderDetailModel data) {
        if (ASMUtils.getInterface("b2b9b8ac052f33d0da6c785ae61207f9", 2) != null) {
            ASMUtils.getInterface("b2b9b8ac052f33d0da6c785ae61207f9", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
