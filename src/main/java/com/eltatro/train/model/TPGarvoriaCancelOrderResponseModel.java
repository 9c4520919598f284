/*
 * Wraps the data of a cancel-order response inside a TrainPalBaseResponseModel, with one getter
 * and one setter for it. Both first ask ASMUtils.getInterface under this class's key, with index 1
 * or 2, and when an object exists accessFunc handles the call instead.
 */
package com.eltatro.train.model;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TPGarvoriaCancelOrderResponseDataModel;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPGarvoriaCancelOrderResponseModel extends TrainPalBaseResponseModel {
    private TPGarvoriaCancelOrderResponseDataModel Data;

    public TPGarvoriaCancelOrderResponseDataModel getData() {
        if (ASMUtils.getInterface("90119a7dc2915702b3f47f1504a367a8", 1) != null) {
            return (TPGarvoriaCancelOrderResponseDataModel) ASMUtils.getInterface("90119a7dc2915702b3f47f1504a367a8", 1).accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPGarvoriaCancelOrderResponseDataModel data) {
        if (ASMUtils.getInterface("90119a7dc2915702b3f47f1504a367a8", 2) != null) {
            ASMUtils.getInterface("90119a7dc2915702b3f47f1504a367a8", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        // The reference is stored as given, and getData returns null until this has been called.
        Data = data;
    }
}
