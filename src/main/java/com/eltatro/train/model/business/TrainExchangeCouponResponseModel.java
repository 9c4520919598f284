/*
 * Response wrapper whose Data slot carries the coupon exchange reply data on a
 * TrainPalBaseResponseModel. getData and setData consult ASMUtils at slots 1 and 2. If a handler
 * is present, they return or apply the value through accessFunc rather than the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainExchangeCouponResponseModel extends TrainPalBaseResponseModel {

    private TrainExchangeCouponResponseDataModel Data;

    public TrainExchangeCouponResponseDataModel getData() {
        if (ASMUtils.getInterface("9004af67725c3185e9f4e1e092088a9d", 1) != null) {
            return (TrainExchangeCouponResponseDataModel) ASMUtils.getInterface("9004af67725c3185e9f4e1e092088a9d", 1).accessFunc(1, new Object[]{}, this);
        }

        return Data;
    }

    public void setData(TrainExchangeCouponResponseDataModel data) {
        if (ASMUtils.getInterface("9004af67725c3185e9f4e1e092088a9d", 2) != null) {
            ASMUtils.getInterface("9004af67725c3185e9f4e1e092088a9d", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }

        Data = data;
    }
}
