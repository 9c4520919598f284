/*
 * Response wrapper carrying the segment-list payload beside the inherited response fields. Its
 * getter and setter reach an optional ASMUtils handler under this class's key at indices 1 and 2,
 * and otherwise read or write Data directly.
 */
package com.eltatro.bus.model.response;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPBUSSegmentListResponseModel extends TrainPalBaseResponseModel {


    private TPBUSSegmentListResponseDataModel Data;

    public TPBUSSegmentListResponseDataModel getData() {
        if (ASMUtils.getInterface("c443a47ff9838da90123be8ef7766bdb", 1) != null) {
            return (TPBUSSegmentListResponseDataModel) ASMUtils.getInterface("c443a47ff9838da90123be8ef7766bdb", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPBUSSegmentListResponseDataModel Data) {
        if (ASMUtils.getInterface("c443a47ff9838da90123be8ef7766bdb", 2) != null) {
            // The value is wrapped in a one-element array for accessFunc, and the method returns
            // without touching Data.
            ASMUtils.getInterface("c443a47ff9838da90123be8ef7766bdb", 2).accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }


}
