/*
 * Wraps a TPBUSOrderDetailRequestDataModel as the Data payload of a request built on
 * TrainPalBaseRequestModel. getData uses index 1 and setData index 2 under this class's key. A
 * handler returned by ASMUtils.getInterface takes over the call; otherwise the Data field is read
 * or assigned, and it stays null until set.
 */
package com.eltatro.bus.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPBUSOrderDetailRequestModel extends TrainPalBaseRequestModel {
    private TPBUSOrderDetailRequestDataModel Data;

    public TPBUSOrderDetailRequestDataModel getData() {
        if (ASMUtils.getInterface("a33ddab24039380ed77524cce45666ec", 1) != null)
            return (TPBUSOrderDetailRequestDataModel) ASMUtils
                    .getInterface("a33ddab24039380ed77524cce45666ec", 1)
                    .accessFunc(1, new Object[0], this);
        return Data;
    }

    public void setData(TPBUSOrderDetailRequestDataModel Data) {
        if (ASMUtils.getInterface("a33ddab24039380ed77524cce45666ec", 2) != null) {
            ASMUtils.getInterface("a33ddab24039380ed77524cce45666ec", 2)
                    .accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}
