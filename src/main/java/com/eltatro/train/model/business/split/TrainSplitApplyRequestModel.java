/*
 * Wraps split apply request data in a single Data field on the shared request base. The getter
 * uses slot 1 and the setter slot 2 under this class's key, each deferring to an ASMUtils handler
 * when one exists.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainSplitApplyRequestModel extends TrainPalBaseRequestModel {

    /// Data 结构 
    private TrainSplitApplyRequestDataModel Data;

    public TrainSplitApplyRequestDataModel getData() {
        if (ASMUtils.getInterface("2e876359bb766097860a934490dc4b2a", 1) != null) { // isSuppress
            return (TrainSplitApplyRequestDataModel) ASMUtils.getInterface(
                    "2e876359bb766097860a934490dc4b2a", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainSplitApplyRequestDataModel Data) {
        if (ASMUtils.getInterface("2e876359bb766097860a934490dc4b2a", 2) != null) { // isSuppress
            ASMUtils.getInterface("2e876359bb766097860a934490dc4b2a", 2).accessFunc(2,
                    new Object[] { Data }, this);
            return;
        }
        // Stores the reference as given, which may be null; a handler at slot 2 prevents this
        // write.
        this.Data = Data;
    }

}
