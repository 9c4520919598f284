/*
 * Wraps a TrainSplitStopOverRequestDataModel as the Data payload of a request built on
 * TrainPalBaseRequestModel. getData and setData use ASMUtils indices 1 and 2 under this class's
 * key, passing to a handler when one is present and using the Data field otherwise.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;

public class TrainSplitStopOverRequestModel extends TrainPalBaseRequestModel
{
    private TrainSplitStopOverRequestDataModel Data;

    public TrainSplitStopOverRequestModel()
    {
    }

    public TrainSplitStopOverRequestDataModel getData()
    {
        if (ASMUtils.getInterface("b158274f0ecadf529f18db01a4ebbe2e", 1) != null)
            return (TrainSplitStopOverRequestDataModel)ASMUtils.getInterface("b158274f0ecadf529f18db01a4ebbe2e", 1).accessFunc(1, new Object[0], this);
        return Data;
    }

    public void setData(TrainSplitStopOverRequestDataModel data)
    {
        if (ASMUtils.getInterface("b158274f0ecadf529f18db01a4ebbe2e", 2) != null) {
            ASMUtils.getInterface("b158274f0ecadf529f18db01a4ebbe2e", 2).accessFunc(2, new Object[] { data }, this);
            return;
        }
        // Stores the given reference, so later changes to that data object show through getData.
        Data = data;
    }
}
