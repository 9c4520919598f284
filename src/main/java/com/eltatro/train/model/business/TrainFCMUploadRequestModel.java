/*
 * Request wrapper whose Data slot holds the FCM upload request data on a TrainPalBaseRequestModel.
 * Both accessors defer to an ASMUtils handler at slots 1 and 2 when one exists. Otherwise they
 * read or write Data.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainFCMUploadRequestModel extends TrainPalBaseRequestModel {

    private TrainFCMUploadRequestDataModel Data;

    public TrainFCMUploadRequestDataModel getData() {
        if (ASMUtils.getInterface("c872ba2a70c4259392284eacc8a858ca", 1) != null) {
            return (TrainFCMUploadRequestDataModel) ASMUtils.getInterface("c872ba2a70c4259392284eacc8a858ca", 1).accessFunc(1, new Object[]{}, this);
        }

        return Data;
    }

    public void setData(TrainFCMUploadRequestDataModel data) {
        if (ASMUtils.getInterface("c872ba2a70c4259392284eacc8a858ca", 2) != null) {
            ASMUtils.getInterface("c872ba2a70c4259392284eacc8a858ca", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }

        Data = data;
    }
}
