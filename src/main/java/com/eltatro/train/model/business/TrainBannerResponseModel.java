/*
 * Carries a TrainBannerResponseDataModel as the Data payload of a TrainPalBaseResponseModel
 * subclass. Its accessors use indices 1 and 2 under this class's own key. Each defers to an
 * ASMUtils handler when present and otherwise reads or writes the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainBannerResponseModel extends TrainPalBaseResponseModel {

    private TrainBannerResponseDataModel Data;

    public TrainBannerResponseDataModel getData() {
        if (ASMUtils.getInterface("b8c1a6195b998d21aa4f60a53d6bab7a", 1) != null) {
            return (TrainBannerResponseDataModel) ASMUtils.getInterface("b8c1a6195b998d21aa4f60a53d6bab7a", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainBannerResponseDataModel data) {
        if (ASMUtils.getInterface("b8c1a6195b998d21aa4f60a53d6bab7a", 2) != null) {
            ASMUtils.getInterface("b8c1a6195b998d21aa4f60a53d6bab7a", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
