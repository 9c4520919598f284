/*
 * Wraps a TrainBindmTicketRequestDataModel as the Data payload of a TrainPalBaseRequestModel
 * subclass. The getter (index 1) and setter (index 2) defer to an ASMUtils handler under this
 * class's key, and use the field only when none is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainBindmTicketRequestModel extends TrainPalBaseRequestModel {

    private TrainBindmTicketRequestDataModel Data;

    public TrainBindmTicketRequestDataModel getData() {
        if (ASMUtils.getInterface("251a74f9b7f54c64b6b9e66ff26d63d9", 1) != null) {
            return (TrainBindmTicketRequestDataModel) ASMUtils.getInterface("251a74f9b7f54c64b6b9e66ff26d63d9", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainBindmTicketRequestDataModel data) {
        if (ASMUtils.getInterface("251a74f9b7f54c64b6b9e66ff26d63d9", 2) != null) {
            ASMUtils.getInterface("251a74f9b7f54c64b6b9e66ff26d63d9", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
