/*
 * Wraps a TPPayRequestDataModel as the Data field of a request model built on
 * TrainPalBaseRequestModel. Both accessors use the same handler-first dispatch, at indices 1 and 2
 * under this class's own key.
 */
package com.eltatro.payment.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPPayRequestModel extends TrainPalBaseRequestModel {
    /**
     * Data is null until setData is called, and getData then returns null unless a handler
     * answers.
     */
    private TPPayRequestDataModel Data;

    public TPPayRequestDataModel getData() {
        if (ASMUtils.getInterface("ffee53d875dc1b5651d844d5be6bc3a3", 1) != null) {
            return (TPPayRequestDataModel) ASMUtils.getInterface("ffee53d875dc1b5651d844d5be6bc3a3", 1).accessFunc(1, new Object[0], this);
        }
        return this.Data;
    }

    public void setData(TPPayRequestDataModel tPPayRequestDataModel) {
        if (ASMUtils.getInterface("ffee53d875dc1b5651d844d5be6bc3a3", 2) != null) {
            ASMUtils.getInterface("ffee53d875dc1b5651d844d5be6bc3a3", 2).accessFunc(2, new Object[]{tPPayRequestDataModel}, this);
            return;
        }
        this.Data = tPPayRequestDataModel;
    }
}
