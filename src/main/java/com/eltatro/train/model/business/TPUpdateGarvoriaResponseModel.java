/*
 * Wraps a TPUpdateGarvoriaResponseDataModel as the Data of a TrainPalBaseResponseModel subclass,
 * giving callers its Version and CardList through getData.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Response wrapper holding the garvoria update result payload.
 */
public class TPUpdateGarvoriaResponseModel extends TrainPalBaseResponseModel {
    private TPUpdateGarvoriaResponseDataModel Data;

    public TPUpdateGarvoriaResponseDataModel getData() {
        // Index 1 routes the read and index 2 the write; either route replaces the field access
        // entirely rather than adding to it.
        if (ASMUtils.getInterface("c946b8feda2e3726388d888a5acc47a1", 1) != null) {
            return (TPUpdateGarvoriaResponseDataModel) ASMUtils.getInterface("c946b8feda2e3726388d888a5acc47a1", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPUpdateGarvoriaResponseDataModel data) {
        if (ASMUtils.getInterface("c946b8feda2e3726388d888a5acc47a1", 2) != null) {
            ASMUtils.getInterface("c946b8feda2e3726388d888a5acc47a1", 2).accessFunc(2, new Object[]{data}, this);
        } else {
            Data = data;
        }
    }
}
