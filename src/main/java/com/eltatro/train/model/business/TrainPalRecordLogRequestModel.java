/*
 * Wraps a single log-record data object as the Data of a request built on
 * TrainPalBaseRequestModel. getData and setData go to an ASMUtils handler at index 1 or 2 when one
 * exists. Otherwise they read or write the field, which stays null until set.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalRecordLogRequestModel extends TrainPalBaseRequestModel {

    private TrainPalRecordLogRequestDataModel Data;

    public TrainPalRecordLogRequestDataModel getData() {
        if (ASMUtils.getInterface("992e3b2ee9c0836511fdb8edc3c8ff14", 1) != null) {
            return (TrainPalRecordLogRequestDataModel) ASMUtils.getInterface("992e3b2ee9c0836511fdb8edc3c8ff14", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalRecordLogRequestDataModel data) {
        if (ASMUtils.getInterface("992e3b2ee9c0836511fdb8edc3c8ff14", 2) != null) {
            ASMUtils.getInterface("992e3b2ee9c0836511fdb8edc3c8ff14", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
