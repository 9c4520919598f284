/*
 * Wraps a TrainEventsResponseDataModel as the Data payload of a TrainPalBaseResponseModel. The
 * getter and setter use slots 1 and 2 under their own key string. A non-null handler from ASMUtils
 * takes over the call, and the Data field is then bypassed.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainEventsResponseModel extends TrainPalBaseResponseModel {

    private TrainEventsResponseDataModel Data;

    public TrainEventsResponseDataModel getData() {
        if (ASMUtils.getInterface("ad7344b1cd090f99bfa11346dde53276", 1) != null) {
            return (TrainEventsResponseDataModel) ASMUtils.getInterface("ad7344b1cd090f99bfa11346dde53276", 1).accessFunc(1, new Object[]{}, this);
        }

        return Data;
    }

    public void setData(TrainEventsResponseDataModel data) {
        if (ASMUtils.getInterface("ad7344b1cd090f99bfa11346dde53276", 2) != null) {
            ASMUtils.getInterface("ad7344b1cd090f99bfa11346dde53276", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }

        Data = data;
    }
}
