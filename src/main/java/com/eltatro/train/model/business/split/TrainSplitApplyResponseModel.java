/*
 * Wraps split apply response data in a single Data field on the shared response base. The getter
 * uses slot 1 and the setter slot 2 under this class's key, and each uses the field only without a
 * registered handler.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TrainSplitApplyResponseModel extends TrainPalBaseResponseModel {

    /// Data 结构 
    private TrainSplitApplyResponseDataModel Data;

    public TrainSplitApplyResponseDataModel getData() {
        if (ASMUtils.getInterface("7d71f48faeaa7d9e647c7ecf5b858f71", 1) != null) { // isSuppress
            return (TrainSplitApplyResponseDataModel) ASMUtils.getInterface(
                    "7d71f48faeaa7d9e647c7ecf5b858f71", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainSplitApplyResponseDataModel Data) {
        if (ASMUtils.getInterface("7d71f48faeaa7d9e647c7ecf5b858f71", 2) != null) { // isSuppress
            ASMUtils.getInterface("7d71f48faeaa7d9e647c7ecf5b858f71", 2).accessFunc(2,
                    new Object[] { Data }, this);
            return;
        }
        // Keeps the passed reference as is; null clears the payload.
        this.Data = Data;
    }

}
