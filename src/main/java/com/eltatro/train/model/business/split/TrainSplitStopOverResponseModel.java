/*
 * Wraps a TrainSplitStopOverResponseDataModel as the Data payload of a response built on
 * TrainPalBaseResponseModel. Both accessors go to an ASMUtils handler for indices 1 and 2 when one
 * exists, and use the Data field otherwise.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

public class TrainSplitStopOverResponseModel extends TrainPalBaseResponseModel
{
    private TrainSplitStopOverResponseDataModel Data;

    public TrainSplitStopOverResponseModel()
    {
    }

    public TrainSplitStopOverResponseDataModel getData()
    {
        if (ASMUtils.getInterface("f65c47c70ca1ad0cfeb919a16624e49d", 1) != null)
            return (TrainSplitStopOverResponseDataModel)ASMUtils.getInterface("f65c47c70ca1ad0cfeb919a16624e49d", 1).accessFunc(1, new Object[0], this);
        // Returns null until setData has stored a value, because the empty constructor sets
        // nothing.
        return Data;
    }

    public void setData(TrainSplitStopOverResponseDataModel data)
    {
        if (ASMUtils.getInterface("f65c47c70ca1ad0cfeb919a16624e49d", 2) != null) {
            ASMUtils.getInterface("f65c47c70ca1ad0cfeb919a16624e49d", 2).accessFunc(2, new Object[] { data }, this);
            return;
        }
        Data = data;
    }
}
