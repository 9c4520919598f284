/*
 * Wraps the split order detail payload returned by the service: the inherited base response
 * carries the shared fields, and Data holds the detail entity. Both accessors first look up a
 * patch handler for their index and, when one exists, hand the call to it instead of touching the
 * field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

/**
 * 获取分拆订单详情接口返回model
 */
public class TrainPalSplitOrderDetailResponseModel extends TrainPalBaseResponseModel {
    private TrainPalSplitOrderDetailResponseDataModel Data;

    public TrainPalSplitOrderDetailResponseDataModel getData() {
        if (ASMUtils.getInterface("fce6863b45d5b82444cbc8195970d4d6", 1) != null) {
            return (TrainPalSplitOrderDetailResponseDataModel) ASMUtils.getInterface("fce6863b45d5b82444cbc8195970d4d6", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSplitOrderDetailResponseDataModel data) {
        if (ASMUtils.getInterface("fce6863b45d5b82444cbc8195970d4d6", 2) != null) {
            ASMUtils.getInterface("fce6863b45d5b82444cbc8195970d4d6", 2).accessFunc(2, new Object[]{data}, this);
        } else Data = data;
    }
}
