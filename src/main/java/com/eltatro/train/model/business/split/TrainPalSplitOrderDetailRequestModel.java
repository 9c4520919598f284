/*
 * Wraps a TrainPalSplitOrderDetailRequestDataModel in one Data field on top of
 * TrainPalBaseRequestModel. Its getter (index 1) and setter (index 2) delegate to an ASMUtils
 * handler under this class's key when one exists, and otherwise use the field, which is null until
 * setData is called.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainPalSplitOrderDetailRequestModel extends TrainPalBaseRequestModel {
    private TrainPalSplitOrderDetailRequestDataModel Data;

    public TrainPalSplitOrderDetailRequestDataModel getData() {
        if (ASMUtils.getInterface("b8aa100c75f95afdfa9aa29f7197656c", 1) != null) {
            return (TrainPalSplitOrderDetailRequestDataModel) ASMUtils.getInterface("b8aa100c75f95afdfa9aa29f7197656c", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSplitOrderDetailRequestDataModel data) {
        if (ASMUtils.getInterface("b8aa100c75f95afdfa9aa29f7197656c", 2) != null) {
            ASMUtils.getInterface("b8aa100c75f95afdfa9aa29f7197656c", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
