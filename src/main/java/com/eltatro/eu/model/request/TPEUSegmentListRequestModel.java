/*
 * Wraps a TPEUSegmentListRequestDataModel as the request's Data on top of
 * TrainPalBaseRequestModel. The getter casts any dispatcher result to that type, and the setter
 * passes the object reference itself, so the wrapper and its caller share one data instance. When
 * unset, getData returns null.
 */
package com.eltatro.eu.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPEUSegmentListRequestModel extends TrainPalBaseRequestModel {

    private TPEUSegmentListRequestDataModel Data;

    public TPEUSegmentListRequestDataModel getData() {
       if (ASMUtils.getInterface("77018065cee2c9ac75e8c84e2ff07d68", 1) != null) {
           return (TPEUSegmentListRequestDataModel) ASMUtils.getInterface("77018065cee2c9ac75e8c84e2ff07d68", 1).accessFunc(1, new Object[0], this);
       } else {
           return Data;
       }
    }

    public void setData(TPEUSegmentListRequestDataModel data) {
        if (ASMUtils.getInterface("77018065cee2c9ac75e8c84e2ff07d68", 2) != null) {
            ASMUtils.getInterface("77018065cee2c9ac75e8c84e2ff07d68", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
