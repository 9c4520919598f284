/*
 * Wraps a TPRefreshSearchIDResponseDataModel as the Data payload of a base response. Each accessor
 * asks ASMUtils.getInterface for slot 1 or 2 under this class's key, passes the call to accessFunc
 * when a handler exists, and otherwise reads or writes the field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TPRefreshSearchIDResponseModel extends TrainPalBaseResponseModel {
    private TPRefreshSearchIDResponseDataModel Data;

    public TPRefreshSearchIDResponseDataModel getData() {
        if (ASMUtils.getInterface("570b1dd0d25251e46eb34ac495b26bfd", 1) != null) {
            return (TPRefreshSearchIDResponseDataModel) ASMUtils.getInterface("570b1dd0d25251e46eb34ac495b26bfd", 1)
                    .accessFunc(1, new Object[0], this);
        }
        // Null until setData runs, so reaching SplitSearchID needs a null check on this result
        // first.
        return Data;
    }

    public void setData(TPRefreshSearchIDResponseDataModel data) {
        if (ASMUtils.getInterface("570b1dd0d25251e46eb34ac495b26bfd", 2) != null) {
            ASMUtils.getInterface("570b1dd0d25251e46eb34ac495b26bfd", 2).accessFunc(2, new Object[]{data}, this);
            return;
        }
        Data = data;
    }
}
