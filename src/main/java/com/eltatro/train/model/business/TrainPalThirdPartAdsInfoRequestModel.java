/*
 * Wraps a third-party ads info request data model as the data payload of a request. Both accessors
 * make the same getInterface check as the other models, under this class's own key string with
 * indices 1 and 2.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalThirdPartAdsInfoRequestModel extends TrainPalBaseRequestModel {

    /**
     * Package-private with no initializer, so it stays null unless something sets it.
     */
    TrainPalThirdPartAdsInfoRequestDataModel data;

    public TrainPalThirdPartAdsInfoRequestDataModel getData() {
        if (ASMUtils.getInterface("caa5d9afa407be00294c339c9f1dce71", 1) != null)
            return (TrainPalThirdPartAdsInfoRequestDataModel) ASMUtils.getInterface("caa5d9afa407be00294c339c9f1dce71", 1).accessFunc(1, new Object[0], this);
        return this.data;
    }

    public void setData(TrainPalThirdPartAdsInfoRequestDataModel data) {
        if (ASMUtils.getInterface("caa5d9afa407be00294c339c9f1dce71", 2) != null) {
            ASMUtils.getInterface("caa5d9afa407be00294c339c9f1dce71", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        this.data = data;
    }
}
