/*
 * Wraps a TrainSplitJourneyInfoRequestDataModel as the Data payload of a request model, with
 * getData and setData deferring to handlers at indexes 1 and 2 before falling back to the field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainSplitJourneyInfoRequestModel extends TrainPalBaseRequestModel {

    private TrainSplitJourneyInfoRequestDataModel Data;

    public TrainSplitJourneyInfoRequestDataModel getData() {
        if (ASMUtils.getInterface("df8fec6c0835a3710659de67fa2ccf47", 1) != null) {
            return (TrainSplitJourneyInfoRequestDataModel) ASMUtils.getInterface("df8fec6c0835a3710659de67fa2ccf47", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // Returns the stored reference itself, so changes made through it show up in this request.
        return Data;
    }

    public void setData(TrainSplitJourneyInfoRequestDataModel data) {
        if (ASMUtils.getInterface("df8fec6c0835a3710659de67fa2ccf47", 2) != null) {
            ASMUtils.getInterface("df8fec6c0835a3710659de67fa2ccf47", 2)
                    .accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
