/*
 * Wraps a stop-info request data object in a single Data field, on top of the shared request base.
 * Both accessors consult ASMUtils under this class's own key, with getter slot 1 and setter slot
 * 2, and use the field only when no handler is registered.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainPalSplitStopInfoRequestModel extends TrainPalBaseRequestModel {

    /// Data 结构 
    private TrainPalSplitStopInfoRequestDataModel Data;

    public TrainPalSplitStopInfoRequestDataModel getData() {
        if (ASMUtils.getInterface("987c6503fc68a862784dcb21fdb44376", 1) != null) { // isSuppress
            return (TrainPalSplitStopInfoRequestDataModel) ASMUtils
                    .getInterface("987c6503fc68a862784dcb21fdb44376", 1).accessFunc(1,
                            new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSplitStopInfoRequestDataModel Data) {
        if (ASMUtils.getInterface("987c6503fc68a862784dcb21fdb44376", 2) != null) { // isSuppress
            ASMUtils.getInterface("987c6503fc68a862784dcb21fdb44376", 2).accessFunc(2,
                    new Object[] { Data }, this);
            return;
        }
        // Keeps the reference as given rather than a copy, so later changes to the data object
        // show through this wrapper; null is accepted.
        this.Data = Data;
    }

}
