/*
 * Wraps a refund-confirm request data object as the Data of a request built on
 * TrainPalBaseRequestModel. Both accessors consult an ASMUtils handler at index 1 or 2 first.
 * Otherwise they use the field, which is null until setData is called.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRefundConfirmRequestModel extends TrainPalBaseRequestModel {
    private TrainPalRefundConfirmRequestDataModel Data;

    public TrainPalRefundConfirmRequestDataModel getData() {
        if (ASMUtils.getInterface("cb32ec44c6f6e1460d8a3e4ced6bbb6a", 1) != null) {
            return (TrainPalRefundConfirmRequestDataModel) ASMUtils.getInterface("cb32ec44c6f6e1460d8a3e4ced6bbb6a", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalRefundConfirmRequestDataModel data) {
        if (ASMUtils.getInterface("cb32ec44c6f6e1460d8a3e4ced6bbb6a", 2) != null) {
            ASMUtils.getInterface("cb32ec44c6f6e1460d8a3e4ced6bbb6a", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
