/*
 * Carries a TPEUCreateOrderRequestDataModel as the Data of a base request. Both accessors check
 * ASMUtils for a handler at indexes 1 and 2 first and fall back to the field.
 */
package com.eltatro.eu.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPEUCreateOrderRequestModel extends TrainPalBaseRequestModel {

    private TPEUCreateOrderRequestDataModel Data;

    public TPEUCreateOrderRequestDataModel getData() {
        if (ASMUtils.getInterface("0701b7bfe4096eeb2e3f2fde97a68d27", 1) != null) {
            return (TPEUCreateOrderRequestDataModel) ASMUtils.getInterface("0701b7bfe4096eeb2e3f2fde97a68d27", 1).accessFunc(1, new Object[0], this);
        }
        return this.Data;
    }

    /**
     * When no handler is registered, stores the given reference, including null, with no copy.
     */
    public void setData(TPEUCreateOrderRequestDataModel Data) {
        if (ASMUtils.getInterface("0701b7bfe4096eeb2e3f2fde97a68d27", 2) != null) {
            ASMUtils.getInterface("0701b7bfe4096eeb2e3f2fde97a68d27", 2).accessFunc(2, new Object[]{Data}, this);
            return;
        }
        this.Data = Data;
    }
}
