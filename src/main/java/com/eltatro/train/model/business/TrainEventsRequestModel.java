/*
 * Request envelope whose Data is an empty TrainEventsRequestDataModel. getData and setData use
 * indexes 1 and 2. Each consults ASMUtils.getInterface and uses the Data field only when no
 * handler is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainEventsRequestModel extends TrainPalBaseRequestModel {
    private TrainEventsRequestDataModel Data;

    public TrainEventsRequestDataModel getData() {

        if (ASMUtils.getInterface("71281f3c661cd757917313996c97716d", 1) != null) {
            return (TrainEventsRequestDataModel) ASMUtils.getInterface("71281f3c661cd757917313996c97716d", 1).accessFunc(1, new Object[0], this);
        }

        // Null until setData stores a payload through the field path.
        return Data;
    }

    public void setData(TrainEventsRequestDataModel data) {

        if (ASMUtils.getInterface("71281f3c661cd757917313996c97716d", 2) != null) {
            ASMUtils.getInterface("71281f3c661cd757917313996c97716d", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
