/*
 * Carries the TPNoticeTipResponseDataModel body of a notice-tip response on top of
 * TrainPalBaseResponseModel. Both accessors ask ASMUtils.getInterface for this class's key, at
 * index 1 to get and 2 to set. They delegate to accessFunc when it is non-null and otherwise use
 * the Data field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPNoticeTipResponseModel extends TrainPalBaseResponseModel {
    private TPNoticeTipResponseDataModel Data;

    public TPNoticeTipResponseDataModel getData() {
        return ASMUtils.getInterface("d9d0c422616413bb609f0d5f29d3c968", 1) != null ? (TPNoticeTipResponseDataModel) ASMUtils.getInterface("d9d0c422616413bb609f0d5f29d3c968", 1).accessFunc(1, new Object[0], this) : this.Data;
    }

    public void setData(TPNoticeTipResponseDataModel Data) {
        if (ASMUtils.getInterface("d9d0c422616413bb609f0d5f29d3c968", 2) != null) {
            ASMUtils.getInterface("d9d0c422616413bb609f0d5f29d3c968", 2).accessFunc(2, new Object[]{Data}, this);
        } else {
            this.Data = Data;
        }
    }
}
