/*
 * Wraps a TrainBindmTicketResponseDataModel as the Data payload of a TrainPalBaseResponseModel
 * subclass. The getter (index 1) and setter (index 2) defer to an ASMUtils handler under this
 * class's key, and fall back to the field only when none is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainBindmTicketResponseModel extends TrainPalBaseResponseModel {

    private TrainBindmTicketResponseDataModel Data;

    public TrainBindmTicketResponseDataModel getData() {
        if (ASMUtils.getInterface("e95db45d02f4d3e523193f59a6b80a1d", 1) != null) {
            return (TrainBindmTicketResponseDataModel) ASMUtils.getInterface("e95db45d02f4d3e523193f59a6b80a1d", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainBindmTicketResponseDataModel data) {
        if (ASMUtils.getInterface("e95db45d02f4d3e523193f59a6b80a1d", 2) != null) {
            ASMUtils.getInterface("e95db45d02f4d3e523193f59a6b80a1d", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
