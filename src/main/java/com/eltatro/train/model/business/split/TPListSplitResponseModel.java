/*
 * Wraps a TPListSplitResponseDataModel as the Data payload of a base response. getData and setData
 * use ASMUtils slots 1 and 2 under this class's key and fall back to the field when no handler is
 * returned.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPListSplitResponseModel extends TrainPalBaseResponseModel {
    private TPListSplitResponseDataModel Data;

    public TPListSplitResponseDataModel getData() {
        if (ASMUtils.getInterface("9f957104386c4f15cfa0fdf2156258a2", 1) != null) {
            // With no handler and no earlier setData, this returns null, so callers must check
            // before reading the list fields.
            return (TPListSplitResponseDataModel) ASMUtils.getInterface("9f957104386c4f15cfa0fdf2156258a2", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPListSplitResponseDataModel data) {
        if (ASMUtils.getInterface("9f957104386c4f15cfa0fdf2156258a2", 2) != null) {
            ASMUtils.getInterface("9f957104386c4f15cfa0fdf2156258a2", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
