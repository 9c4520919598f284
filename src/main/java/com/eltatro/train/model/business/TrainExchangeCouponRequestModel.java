/*
 * Request wrapper whose Data slot holds the coupon exchange request data, built on
 * TrainPalBaseRequestModel. As in the other models, getData and setData first look up slots 1 and
 * 2 with ASMUtils. When a handler is found, they hand the call to its accessFunc.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainExchangeCouponRequestModel extends TrainPalBaseRequestModel {

    private TrainExchangeCouponRequestDataModel Data;

    public TrainExchangeCouponRequestDataModel getData() {
        if (ASMUtils.getInterface("6323fbf38363138f29ffb866e421dcc9", 1) != null) {
            return (TrainExchangeCouponRequestDataModel) ASMUtils.getInterface("6323fbf38363138f29ffb866e421dcc9", 1).accessFunc(1, new Object[]{}, this);
        }

        return Data;
    }

    public void setData(TrainExchangeCouponRequestDataModel data) {
        if (ASMUtils.getInterface("6323fbf38363138f29ffb866e421dcc9", 2) != null) {
            ASMUtils.getInterface("6323fbf38363138f29ffb866e421dcc9", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }

        Data = data;
    }
}
