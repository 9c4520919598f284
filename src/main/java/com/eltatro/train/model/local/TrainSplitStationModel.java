/*
 * Pairs a station name string with a TrainSplitTransferInfoModel. Each getter and setter first
 * hands the call to an ASMUtils handler under this class's key string, using indices 1 to 4 in
 * method order, and uses the fields only when no handler is found.
 */
package com.eltatro.train.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainSplitTransferInfoModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainSplitStationModel extends TrainPalBaseModel {
    private String SplitStationName;
    /**
     * Both fields start as null, and nothing ties the name to the transfer info, so either can be
     * set without the other.
     */
    private TrainSplitTransferInfoModel SplitTransferInfoModel;

    public String getSplitStationName() {
        if (ASMUtils.getInterface("0f91e38cbaaa906ccfd74f3ebef2f020", 1) != null) {
            return (String) ASMUtils.getInterface("0f91e38cbaaa906ccfd74f3ebef2f020", 1).accessFunc(1, new Object[0], this);
        }
        return SplitStationName;
    }

    public void setSplitStationName(String splitStationName) {
        if (ASMUtils.getInterface("0f91e38cbaaa906ccfd74f3ebef2f020", 2) != null) {
            ASMUtils.getInterface("0f91e38cbaaa906ccfd74f3ebef2f020", 2).accessFunc(2, new Object[]{splitStationName}, this);
            return;
        }
        SplitStationName = splitStationName;
    }

    public TrainSplitTransferInfoModel getSplitTransferInfoModel() {
        if (ASMUtils.getInterface("0f91e38cbaaa906ccfd74f3ebef2f020", 3) != null) {
            // The result is cast to TrainSplitTransferInfoModel without unboxing, so a null from
            // the handler is returned as null.
            return (TrainSplitTransferInfoModel) ASMUtils.getInterface("0f91e38cbaaa906ccfd74f3ebef2f020", 3).accessFunc(3, new Object[0], this);
        }
        return SplitTransferInfoModel;
    }

    public void setSplitTransferInfoModel(TrainSplitTransferInfoModel splitTransferInfoModel) {
        if (ASMUtils.getInterface("0f91e38cbaaa906ccfd74f3ebef2f020", 4) != null) {
            ASMUtils.getInterface("0f91e38cbaaa906ccfd74f3ebef2f020", 4).accessFunc(4, new Object[]{splitTransferInfoModel}, this);
            return;
        }
        SplitTransferInfoModel = splitTransferInfoModel;
    }
}
