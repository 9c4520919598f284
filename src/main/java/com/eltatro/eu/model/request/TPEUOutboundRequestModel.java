/*
 * Wraps a TPEUOutboundRequestDataModel as the Data of a request built on TrainPalBaseRequestModel.
 * Both accessors follow the data model's dispatch pattern under a key of their own, with indices 1
 * and 2, and fall back to the field, which is null until set.
 */
package com.eltatro.eu.model.request;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPEUOutboundRequestModel extends TrainPalBaseRequestModel {

    private TPEUOutboundRequestDataModel Data;

    public TPEUOutboundRequestDataModel getData() {
       if (ASMUtils.getInterface("77a2f815a32364d1c13c366d87c64f0c", 1) != null) {
           return (TPEUOutboundRequestDataModel) ASMUtils.getInterface("77a2f815a32364d1c13c366d87c64f0c", 1).accessFunc(1, new Object[0], this);
       } else {
           return Data;
       }
    }

    /**
     * The data object is passed or stored by reference, so later changes made through the caller's
     * copy show in getData.
     */
    public void setData(TPEUOutboundRequestDataModel data) {
        if (ASMUtils.getInterface("77a2f815a32364d1c13c366d87c64f0c", 2) != null) {
            ASMUtils.getInterface("77a2f815a32364d1c13c366d87c64f0c", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
