/*
 * Wraps a TrainSplitRequestDataModel as the Data payload of a request built on
 * TrainPalBaseRequestModel. getData and setData use indices 1 and 2 under this class's own
 * ASMUtils key, and a non-null handler takes the call instead of the Data field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainSplitRequestModel extends TrainPalBaseRequestModel
{
    private TrainSplitRequestDataModel Data;

    public TrainSplitRequestModel()
    {
    }

    public TrainSplitRequestDataModel getData()
    {
        if (ASMUtils.getInterface("d8aa4efdb9f3305b25dbaaf0360c6fae", 1) != null)
            return (TrainSplitRequestDataModel)ASMUtils.getInterface("d8aa4efdb9f3305b25dbaaf0360c6fae", 1).accessFunc(1, new Object[0], this);
        return Data;
    }

    public void setData(TrainSplitRequestDataModel data)
    {
        // When a handler exists, the setter returns early and Data keeps its previous value.
        if (ASMUtils.getInterface("d8aa4efdb9f3305b25dbaaf0360c6fae", 2) != null) {
            ASMUtils.getInterface("d8aa4efdb9f3305b25dbaaf0360c6fae", 2).accessFunc(2, new Object[] { data }, this);
            return;
        }
        Data = data;
    }
}
