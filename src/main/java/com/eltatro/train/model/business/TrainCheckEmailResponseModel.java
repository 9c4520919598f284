/*
 * Response envelope whose Data is a TrainCheckEmailResponseDataModel holding Message and Result.
 * getData and setData look up a handler through ASMUtils.getInterface at indexes 1 and 2, and they
 * use the Data field only when none is found.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 验证邮箱真实性结果实体
 */
public class TrainCheckEmailResponseModel extends TrainPalBaseResponseModel {

    private TrainCheckEmailResponseDataModel Data;

    public TrainCheckEmailResponseDataModel getData() {

        if (ASMUtils.getInterface("6eac42847409f388a1517e77d06dbf5c", 1) != null) {
            return (TrainCheckEmailResponseDataModel) ASMUtils.getInterface("6eac42847409f388a1517e77d06dbf5c", 1).accessFunc(1, new Object[0], this);
        }

        // Null until setData stores a value through the field path.
        return Data;
    }

    public void setData(TrainCheckEmailResponseDataModel data) {

        if (ASMUtils.getInterface("6eac42847409f388a1517e77d06dbf5c", 2) != null) {
            ASMUtils.getInterface("6eac42847409f388a1517e77d06dbf5c", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
