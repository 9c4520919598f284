/*
 * Wraps a TrainSplitResponseDataModel as the Data payload of a Serializable response built on
 * TrainPalBaseResponseModel. Both accessors go through an ASMUtils handler for indices 1 and 2
 * when one is present, and use the Data field otherwise.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;

import java.io.Serializable;

public class TrainSplitResponseModel extends TrainPalBaseResponseModel
        implements Serializable
{
    private TrainSplitResponseDataModel Data;

    public TrainSplitResponseModel()
    {
    }

    public TrainSplitResponseDataModel getData()
    {
        if (ASMUtils.getInterface("e8ab8f92e98b1e88bdcffae58a293aa3", 1) != null)
            return (TrainSplitResponseDataModel)ASMUtils.getInterface("e8ab8f92e98b1e88bdcffae58a293aa3", 1).accessFunc(1, new Object[0], this);
        // Data stays null until setData stores a value, because the constructor sets nothing.
        return Data;
    }

    public void setData(TrainSplitResponseDataModel data)
    {
        if (ASMUtils.getInterface("e8ab8f92e98b1e88bdcffae58a293aa3", 2) != null) {
            ASMUtils.getInterface("e8ab8f92e98b1e88bdcffae58a293aa3", 2).accessFunc(2, new Object[] { data }, this);
            return;
        }
        Data = data;
    }
}
