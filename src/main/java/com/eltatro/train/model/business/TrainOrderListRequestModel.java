/*
 * Request envelope that pairs the inherited Header with a TrainOrderListRequestDataModel that
 * holds the paging and filter values. getData uses index 1 and setData uses index 2 on this
 * class's ASMUtils key. Each one hands off to a returned handler, and otherwise reads or writes
 * Data.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainOrderListRequestModel extends TrainPalBaseRequestModel {

    private TrainOrderListRequestDataModel Data;

    public TrainOrderListRequestDataModel getData() {
        if (ASMUtils.getInterface("748977bc7fa0a11e35e5919f4aef652c", 1) != null) {
            return (TrainOrderListRequestDataModel) ASMUtils.getInterface("748977bc7fa0a11e35e5919f4aef652c", 1)
                    .accessFunc(1, new Object[] {}, this);
        }
        // Data is null until setData runs, so paging values exist only after a data model is
        // attached.
        return Data;
    }

    public void setData(TrainOrderListRequestDataModel data) {
        if (ASMUtils.getInterface("748977bc7fa0a11e35e5919f4aef652c", 2) != null) {
            ASMUtils.getInterface("748977bc7fa0a11e35e5919f4aef652c", 2).accessFunc(2, new Object[] { data },
                    this);
            return;
        }
        Data = data;
    }

}
