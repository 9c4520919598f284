/*
 * Wraps a TPBUSOutboundRequestDataModel as the Data payload of a request built on
 * TrainPalBaseRequestModel. getData uses index 1 and setData index 2 under this class's key. A
 * handler returned by ASMUtils.getInterface takes over the call; otherwise the Data field is read
 * or assigned directly, and it stays null until set.
 */
package com.eltatro.bus.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPBUSOutboundRequestModel extends TrainPalBaseRequestModel {
    private TPBUSOutboundRequestDataModel Data;

    public TPBUSOutboundRequestDataModel getData() {
        if (ASMUtils.getInterface("165ec2c4d3c8e0d87b969d7b6b787ea5", 1) != null)
            return (TPBUSOutboundRequestDataModel) ASMUtils
                    .getInterface("165ec2c4d3c8e0d87b969d7b6b787ea5", 1)
                    .accessFunc(1, new Object[0], this);
        return Data;
    }

    public void setData(TPBUSOutboundRequestDataModel Data) {
        if (ASMUtils.getInterface("165ec2c4d3c8e0d87b969d7b6b787ea5", 2) != null) {
            ASMUtils.getInterface("165ec2c4d3c8e0d87b969d7b6b787ea5", 2)
                    .accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}
