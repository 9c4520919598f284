/*
 * Request envelope that pairs the inherited Header with a TrainPalCancelOrderRequestDataModel
 * payload. getData uses index 1 and setData uses index 2 on this class's ASMUtils key. Each one
 * delegates to a returned handler, and otherwise uses the Data field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalCancelOrderRequestModel extends TrainPalBaseRequestModel {

    private TrainPalCancelOrderRequestDataModel Data;

    public TrainPalCancelOrderRequestDataModel getData() {
        if (ASMUtils.getInterface("baf8f8a93f14c14b43a2411d36a31f13", 1) != null) {
            return (TrainPalCancelOrderRequestDataModel) ASMUtils.getInterface(
                    "baf8f8a93f14c14b43a2411d36a31f13", 1).accessFunc(1, new Object[] {}, this);
        }
        // Data is null until setData runs, so the business type and PlaceID exist only after a
        // data model is attached.
        return Data;
    }

    public void setData(TrainPalCancelOrderRequestDataModel data) {
        if (ASMUtils.getInterface("baf8f8a93f14c14b43a2411d36a31f13", 2) != null) {
            ASMUtils.getInterface("baf8f8a93f14c14b43a2411d36a31f13", 2)
                    .accessFunc(2, new Object[] { data }, this);
            return;
        }
        Data = data;
    }

}
