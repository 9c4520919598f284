/*
 * Wraps a stop-info response data object in a single Data field, on top of the shared response
 * base. The getter uses slot 1 and the setter slot 2 under this class's key, and each falls back
 * to the field only when no handler is present.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TrainPalSplitStopInfoResponseModel extends TrainPalBaseResponseModel {

    /// Data 结构 
    private TrainPalSplitStopInfoResponseDataModel Data;

    public TrainPalSplitStopInfoResponseDataModel getData() {
        // The handler's result is cast to the response data type, so a null result yields null and
        // an object of another type throws ClassCastException.
        if (ASMUtils.getInterface("79b532e5dc04c30cbd45ba51f9f4511f", 1) != null) { // isSuppress
            return (TrainPalSplitStopInfoResponseDataModel) ASMUtils
                    .getInterface("79b532e5dc04c30cbd45ba51f9f4511f", 1).accessFunc(1,
                            new Object[0], this);
        }
        return Data;
    }

    public void setData(TrainPalSplitStopInfoResponseDataModel Data) {
        if (ASMUtils.getInterface("79b532e5dc04c30cbd45ba51f9f4511f", 2) != null) { // isSuppress
            ASMUtils.getInterface("79b532e5dc04c30cbd45ba51f9f4511f", 2).accessFunc(2,
                    new Object[] { Data }, this);
            return;
        }
        this.Data = Data;
    }

}
