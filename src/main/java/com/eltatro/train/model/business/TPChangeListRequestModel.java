/*
 * Wraps the change-list search parameters as the Data of a request; getData and setData use
 * indices 1 and 2 on this class's ASMUtils key, delegating when an interface is found and using
 * the field otherwise.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPChangeListRequestModel extends TrainPalBaseRequestModel {
    private TPChangeListRequestDataModel Data;

    public TPChangeListRequestDataModel getData() {
        if (ASMUtils.getInterface("982b29f3737e788aae3dda2114609333", 1) != null) {
            return (TPChangeListRequestDataModel) ASMUtils.getInterface("982b29f3737e788aae3dda2114609333", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPChangeListRequestDataModel data) {
        if (ASMUtils.getInterface("982b29f3737e788aae3dda2114609333", 2) != null) {
            ASMUtils.getInterface("982b29f3737e788aae3dda2114609333", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        // Stores the reference as passed, so null is accepted.
        Data = data;
    }
}
