/*
 * Wraps a third-party ads info response data model as the Data payload of a response. It reads and
 * writes that payload through the same getInterface check, with indices 1 and 2 under this class's
 * own key string.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalThirdPartAdsInfoResponseModel extends TrainPalBaseResponseModel {
    private TrainPalThirdPartAdsInfoResponseDataModel Data;

    public TrainPalThirdPartAdsInfoResponseDataModel getData() {
        // If a handler returns anything other than a response data model, this cast throws.
        if (ASMUtils.getInterface("ffaadfbd1c9592934716f026f1ab5841", 1) != null)
            return (TrainPalThirdPartAdsInfoResponseDataModel) ASMUtils.getInterface("ffaadfbd1c9592934716f026f1ab5841", 1).accessFunc(1, new Object[0], this);
        return this.Data;
    }

    public void setData(TrainPalThirdPartAdsInfoResponseDataModel Data) {
        if (ASMUtils.getInterface("ffaadfbd1c9592934716f026f1ab5841", 2) != null) {
            ASMUtils.getInterface("ffaadfbd1c9592934716f026f1ab5841", 2).accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}
