/*
 * Response wrapper whose payload is the order detail entity from the train greendao package. The
 * getter and setter use ASMUtils indices 1 and 2 under this class's key to reach an optional
 * handler, and read or write the field only when none is returned.
 */
package com.eltatro.bus.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPBUSOrderDetailResponseModel extends TrainPalBaseResponseModel {


    private TrainPalOrderDetailModel Data;

    public TrainPalOrderDetailModel getData() {
        // The handler's result is cast to the entity type, so a handler returning any other type
        // makes this getter throw ClassCastException.
        if (ASMUtils.getInterface("54d32344d9418bc39e98bf5d0db504ce", 1) != null) {
            return (TrainPalOrderDetailModel) ASMUtils.getInterface("54d32344d9418bc39e98bf5d0db504ce", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalOrderDetailModel data) {
        if (ASMUtils.getInterface("54d32344d9418bc39e98bf5d0db504ce", 2) != null) {
            ASMUtils.getInterface("54d32344d9418bc39e98bf5d0db504ce", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
