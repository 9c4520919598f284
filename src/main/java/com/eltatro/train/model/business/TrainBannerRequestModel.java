/*
 * Wraps a TrainBannerRequestDataModel as the Data payload of a TrainPalBaseRequestModel subclass.
 * The getter uses index 1 and the setter index 2 under this class's key. Each defers to an
 * ASMUtils handler's accessFunc when one is returned, and otherwise falls back to the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainBannerRequestModel extends TrainPalBaseRequestModel {

    private TrainBannerRequestDataModel Data;

    public TrainBannerRequestDataModel getData() {
        if (ASMUtils.getInterface("e1892b54a0c3fd7ffaac0a3e22189c1f", 1) != null) {
            return (TrainBannerRequestDataModel) ASMUtils.getInterface("e1892b54a0c3fd7ffaac0a3e22189c1f", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainBannerRequestDataModel data) {
        if (ASMUtils.getInterface("e1892b54a0c3fd7ffaac0a3e22189c1f", 2) != null) {
            ASMUtils.getInterface("e1892b54a0c3fd7ffaac0a3e22189c1f", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
