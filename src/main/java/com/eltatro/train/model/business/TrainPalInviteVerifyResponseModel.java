/*
 * Wraps one TrainPalInviteVerifyResponseDataModel in Data on top of TrainPalBaseResponseModel, so
 * a caller reaches the int Result through getData().getResult(). Both accessors forward to an
 * ASMUtils handler at slot 1 or 2 when one is returned. Otherwise they use Data, which stays null
 * until set.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalInviteVerifyResponseModel  extends TrainPalBaseResponseModel {

    private TrainPalInviteVerifyResponseDataModel Data;

    public TrainPalInviteVerifyResponseDataModel getData() {
        if (ASMUtils.getInterface("ec0cc45e5266f9f0d07c7d2d2e3a60be", 1) != null) {
            return (TrainPalInviteVerifyResponseDataModel) ASMUtils.getInterface("ec0cc45e5266f9f0d07c7d2d2e3a60be", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.Data;
        }
    }

    public void setData(TrainPalInviteVerifyResponseDataModel data) {
        if (ASMUtils.getInterface("ec0cc45e5266f9f0d07c7d2d2e3a60be", 2) != null) {
            ASMUtils.getInterface("ec0cc45e5266f9f0d07c7d2d2e3a60be", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
