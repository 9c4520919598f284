/*
 * Wraps a TrainSplitJourneyInfoResponseDataModel as the Data of a response model; getData and
 * setData use handler indexes 1 and 2 and fall back to the field when ASMUtils returns none.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TrainSplitJourneyInfoResponseModel extends TrainPalBaseResponseModel {

    private TrainSplitJourneyInfoResponseDataModel Data;

    public TrainSplitJourneyInfoResponseDataModel getData() {
        if (ASMUtils.getInterface("e9c902d5e2e067f40d8d21837acc9db4", 1) != null) {
            return (TrainSplitJourneyInfoResponseDataModel) ASMUtils.getInterface("e9c902d5e2e067f40d8d21837acc9db4", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // Null until setData stores a value, so calling getSegmentList on the result without a
        // check can throw NullPointerException.
        return Data;
    }

    public void setData(TrainSplitJourneyInfoResponseDataModel data) {
        if (ASMUtils.getInterface("e9c902d5e2e067f40d8d21837acc9db4", 2) != null) {
            ASMUtils.getInterface("e9c902d5e2e067f40d8d21837acc9db4", 2)
                    .accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
