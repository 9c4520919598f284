/*
 * Response wrapper whose Data slot carries the FCM upload response data, a type that adds no
 * fields of its own. getData and setData route through an ASMUtils handler at slots 1 and 2 when
 * one is returned, bypassing the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainFCMUploadResponseModel extends TrainPalBaseResponseModel {

    private TrainFCMUploadResponseDataModel Data;

    public TrainFCMUploadResponseDataModel getData() {
        if (ASMUtils.getInterface("2f6500149c16f2df800a6d695d4ade70", 1) != null) {
            return (TrainFCMUploadResponseDataModel) ASMUtils.getInterface("2f6500149c16f2df800a6d695d4ade70", 1).accessFunc(1, new Object[]{}, this);
        }

        return Data;
    }

    public void setData(TrainFCMUploadResponseDataModel data) {
        if (ASMUtils.getInterface("2f6500149c16f2df800a6d695d4ade70", 2) != null) {
            ASMUtils.getInterface("2f6500149c16f2df800a6d695d4ade70", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }

        Data = data;
    }
}
