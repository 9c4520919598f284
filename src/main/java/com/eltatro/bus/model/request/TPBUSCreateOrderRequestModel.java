/*
 * Wraps a TPBUSCreateOrderRequestDataModel as the Data payload of a request built on
 * TrainPalBaseRequestModel. getData and setData use indices 1 and 2 under this class's key. A
 * non-null ASMUtils handler takes over the call; otherwise the Data field is read or assigned
 * directly, and it reads as null until setData has stored something.
 */
package com.eltatro.bus.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPBUSCreateOrderRequestModel extends TrainPalBaseRequestModel {
    private TPBUSCreateOrderRequestDataModel Data;

    public TPBUSCreateOrderRequestDataModel getData() {
        if (ASMUtils.getInterface("f142439716f2296384465a08b494dc11", 1) != null)
            return (TPBUSCreateOrderRequestDataModel) ASMUtils
                    .getInterface("f142439716f2296384465a08b494dc11", 1)
                    .accessFunc(1, new Object[0], this);
        return Data;
    }

    public void setData(TPBUSCreateOrderRequestDataModel Data) {
        if (ASMUtils.getInterface("f142439716f2296384465a08b494dc11", 2) != null) {
            ASMUtils.getInterface("f142439716f2296384465a08b494dc11", 2)
                    .accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}
