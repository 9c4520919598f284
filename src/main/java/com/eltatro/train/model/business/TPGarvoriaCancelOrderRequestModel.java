/*
 * Holds the single data payload of a garvoria cancel-order request. Each read and write of it is
 * routed through ASMUtils.getInterface with this class's key, at index 1 for getData and index 2
 * for setData. When no interface is returned for that index, the Data field is used directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Request wrapper for cancelling a garvoria order; getData() returns null until setData is called.
 */
public class TPGarvoriaCancelOrderRequestModel extends TrainPalBaseRequestModel {
    private TPGarvoriaCancelOrderRequestDataModel Data;

    public TPGarvoriaCancelOrderRequestDataModel getData() {
        return ASMUtils.getInterface("b91be6b50ce2bee3c222178ec3f48de0", 1) != null ? (TPGarvoriaCancelOrderRequestDataModel) ASMUtils.getInterface("b91be6b50ce2bee3c222178ec3f48de0", 1).accessFunc(1, new Object[0], this) : this.Data;
    }

    public void setData(TPGarvoriaCancelOrderRequestDataModel Data) {
        if (ASMUtils.getInterface("b91be6b50ce2bee3c222178ec3f48de0", 2) != null) {
            ASMUtils.getInterface("b91be6b50ce2bee3c222178ec3f48de0", 2).accessFunc(2, new Object[]{Data}, this);
        } else {
            this.Data = Data;
        }
    }
}
