/*
 * Wraps a TPBUSSearchDetailRequestDataModel as the Data payload of a request built on
 * TrainPalBaseRequestModel. getData uses index 1 and setData index 2 under this class's key. A
 * handler returned by ASMUtils.getInterface takes the call; otherwise the Data field is read or
 * assigned, and it stays null until set.
 */
package com.eltatro.bus.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPBUSSearchDetailRequestModel extends TrainPalBaseRequestModel {
    private TPBUSSearchDetailRequestDataModel Data;

    public TPBUSSearchDetailRequestDataModel getData() {
        if (ASMUtils.getInterface("41f3c03b3ee89c0cd48304daa04c70ef", 1) != null)
            return (TPBUSSearchDetailRequestDataModel) ASMUtils
                    .getInterface("41f3c03b3ee89c0cd48304daa04c70ef", 1)
                    .accessFunc(1, new Object[0], this);
        return Data;
    }

    public void setData(TPBUSSearchDetailRequestDataModel Data) {
        if (ASMUtils.getInterface("41f3c03b3ee89c0cd48304daa04c70ef", 2) != null) {
            ASMUtils.getInterface("41f3c03b3ee89c0cd48304daa04c70ef", 2)
                    .accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}
