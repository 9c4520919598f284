/*
 * Wraps a TrainLinkOrderRequestDataModel as the Data of a request built on
 * TrainPalBaseRequestModel; getData and setData use indices 1 and 2 under this class's key and
 * touch the field only when ASMUtils.getInterface returns null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainLinkOrderRequestModel extends TrainPalBaseRequestModel {
    private TrainLinkOrderRequestDataModel Data;

    public TrainLinkOrderRequestDataModel getData() {
        if (ASMUtils.getInterface("50f0fb7059b1048b37f510b40eb9b3d9", 1) != null) {
            return (TrainLinkOrderRequestDataModel) ASMUtils.getInterface("50f0fb7059b1048b37f510b40eb9b3d9", 1).accessFunc(1, new Object[0], this);
        }
        // Null until setData runs on the fallback path.
        return Data;
    }

    public void setData(TrainLinkOrderRequestDataModel data) {
        if (ASMUtils.getInterface("50f0fb7059b1048b37f510b40eb9b3d9", 2) != null) {
            ASMUtils.getInterface("50f0fb7059b1048b37f510b40eb9b3d9", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
