/*
 * Wraps a TPListSplitRequestDataModel as the Data payload of a base request. Both accessors send
 * calls through ASMUtils slots 1 and 2 under this class's key and use the field only when no
 * handler is returned.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TPListSplitRequestModel extends TrainPalBaseRequestModel {
    private TPListSplitRequestDataModel Data;

    public TPListSplitRequestDataModel getData() {
        if (ASMUtils.getInterface("a930ead1944f45d25b68134b283e6e7c", 1) != null) {
            return (TPListSplitRequestDataModel) ASMUtils.getInterface("a930ead1944f45d25b68134b283e6e7c", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return Data;
    }

    public void setData(TPListSplitRequestDataModel data) {
        if (ASMUtils.getInterface("a930ead1944f45d25b68134b283e6e7c", 2) != null) {
            // If a handler exists, it receives the data object and Data stays unchanged.
            ASMUtils.getInterface("a930ead1944f45d25b68134b283e6e7c", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
