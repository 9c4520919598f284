/*
 * Request envelope whose Data is a TrainCouponListRequestDataModel. getData and setData take
 * indexes 1 and 2. They ask ASMUtils.getInterface for a handler and fall back to the Data field
 * when it returns null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainCouponListRequestModel extends TrainPalBaseRequestModel {
    private TrainCouponListRequestDataModel Data;

    public TrainCouponListRequestDataModel getData() {

        if (ASMUtils.getInterface("2be7e04b912b3b4f5f083e6f81335183", 1) != null) {
            return (TrainCouponListRequestDataModel) ASMUtils.getInterface("2be7e04b912b3b4f5f083e6f81335183", 1).accessFunc(1, new Object[0], this);
        }

        // Null until setData stores a payload on the field path.
        return Data;
    }

    public void setData(TrainCouponListRequestDataModel data) {

        if (ASMUtils.getInterface("2be7e04b912b3b4f5f083e6f81335183", 2) != null) {
            ASMUtils.getInterface("2be7e04b912b3b4f5f083e6f81335183", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
