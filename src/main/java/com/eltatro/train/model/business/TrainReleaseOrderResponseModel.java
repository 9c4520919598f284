/*
 * Response wrapper that adds a Data field to TrainPalBaseResponseModel; its type,
 * TrainReleaseOrderResponseDataModel, declares no members of its own. getData and setData, at
 * indexes 1 and 2, defer to ASMUtils when it returns an entry; otherwise they read or store Data,
 * which is null until set.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainReleaseOrderResponseModel extends TrainPalBaseResponseModel {
    private TrainReleaseOrderResponseDataModel Data;

    public TrainReleaseOrderResponseDataModel getData() {
        if (ASMUtils.getInterface("5069000fc5052bbc1da3dab157f9478a", 1) != null) {
            return (TrainReleaseOrderResponseDataModel) ASMUtils.getInterface("5069000fc5052bbc1da3dab157f9478a", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainReleaseOrderResponseDataModel data) {
        if (ASMUtils.getInterface("5069000fc5052bbc1da3dab157f9478a", 2) != null) {
            ASMUtils.getInterface("5069000fc5052bbc1da3dab157f9478a", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
