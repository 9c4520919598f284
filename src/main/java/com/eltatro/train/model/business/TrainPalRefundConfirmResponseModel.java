/*
 * Wraps refund-confirm response data as the Data of a response built on TrainPalBaseResponseModel.
 * getData and setData first try an ASMUtils handler at index 1 or 2. When none is returned, they
 * read or write the field, which is null until set.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRefundConfirmResponseModel extends TrainPalBaseResponseModel {
    private TrainPalRefundConfirmResponseDataModel Data;

    public TrainPalRefundConfirmResponseDataModel getData() {
        if (ASMUtils.getInterface("a730772548038449f54c48f1e849d126", 1) != null) {
            return (TrainPalRefundConfirmResponseDataModel) ASMUtils.getInterface("a730772548038449f54c48f1e849d126", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalRefundConfirmResponseDataModel data) {
        if (ASMUtils.getInterface("a730772548038449f54c48f1e849d126", 2) != null) {
            ASMUtils.getInterface("a730772548038449f54c48f1e849d126", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
