/*
 * Request wrapper that holds one TPJourneyInfoRequestDataModel in Data. Both accessors first ask
 * ASMUtils.getInterface for a handler under this class's key and their own index, and only read or
 * write the field when no handler is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPJourneyInfoRequestModel extends TrainPalBaseRequestModel {

    private TPJourneyInfoRequestDataModel Data;

    public TPJourneyInfoRequestDataModel getData() {
        if (ASMUtils.getInterface("2b9b053e88269a9c34c893477b9887ef", 1) != null) {
            return (TPJourneyInfoRequestDataModel) ASMUtils.getInterface("2b9b053e88269a9c34c893477b9887ef", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPJourneyInfoRequestDataModel data) {
        if (ASMUtils.getInterface("2b9b053e88269a9c34c893477b9887ef", 2) != null) {
            ASMUtils.getInterface("2b9b053e88269a9c34c893477b9887ef", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }

}
