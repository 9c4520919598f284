/*
 * Wraps one TrainPalOrderDeleteRequestDataModel, holding order ID, order type and business type,
 * as Data on top of TrainPalBaseRequestModel. Its accessors forward to an ASMUtils handler at slot
 * 1 or 2 when the lookup returns one. Otherwise they read or write Data.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalOrderDeleteRequestModel  extends TrainPalBaseRequestModel {

    private TrainPalOrderDeleteRequestDataModel Data;

    public TrainPalOrderDeleteRequestDataModel getData() {
        if (ASMUtils.getInterface("f278e26c99291b0b70b4e5fb74b5290b", 1) != null) {
            return (TrainPalOrderDeleteRequestDataModel) ASMUtils.getInterface("f278e26c99291b0b70b4e5fb74b5290b", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.Data;
        }
    }

    public void setData(TrainPalOrderDeleteRequestDataModel data) {
        if (ASMUtils.getInterface("f278e26c99291b0b70b4e5fb74b5290b", 2) != null) {
            ASMUtils.getInterface("f278e26c99291b0b70b4e5fb74b5290b", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
