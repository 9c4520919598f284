/*
 * Adds a TrainPalCouponResponseDataModel data part to TrainPalBaseResponseModel, so the coupon
 * list is reached through getData().getUserCouponInfoList(). getData and setData dispatch through
 * ASMUtils at indexes 1 and 2 and otherwise fall back to the Data field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalCouponResponseModel extends TrainPalBaseResponseModel {
    private TrainPalCouponResponseDataModel Data;

    public TrainPalCouponResponseDataModel getData() {
        if (ASMUtils.getInterface("52a306d779bcbb78bf616e1d5097c597", 1) != null)
            return (TrainPalCouponResponseDataModel) ASMUtils.getInterface("52a306d779bcbb78bf616e1d5097c597", 1)
                    .accessFunc(1, new Object[0], this);

        // Null until setData runs, so chained calls on the result need a null check.
        return Data;
    }

    public void setData(TrainPalCouponResponseDataModel data) {
        if (ASMUtils.getInterface("52a306d779bcbb78bf616e1d5097c597", 2) != null) {
            ASMUtils.getInterface("52a306d779bcbb78bf616e1d5097c597", 2)
                    .accessFunc(2, new Object[]{data}, this);
            return;
        }

        Data = data;
    }
}
