/*
 * Wraps a TPUpdateUserInfoRequestDataModel as the Data of a TrainPalBaseRequestModel subclass, so
 * the name fields travel in the shared request shape. getData uses index 1 and setData uses index
 * 2 under this class's ASMUtils key.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPUpdateUserInfoRequestModel extends TrainPalBaseRequestModel {
    private TPUpdateUserInfoRequestDataModel Data;

    public TPUpdateUserInfoRequestDataModel getData() {
        if (ASMUtils.getInterface("7650a28e6a5a5e7a540409e46d3cf4f3", 1) != null) {
            return (TPUpdateUserInfoRequestDataModel) ASMUtils.getInterface("7650a28e6a5a5e7a540409e46d3cf4f3", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPUpdateUserInfoRequestDataModel data) {
        if (ASMUtils.getInterface("7650a28e6a5a5e7a540409e46d3cf4f3", 2) != null) {
            ASMUtils.getInterface("7650a28e6a5a5e7a540409e46d3cf4f3", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
