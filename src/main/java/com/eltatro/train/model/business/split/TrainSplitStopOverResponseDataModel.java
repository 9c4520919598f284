/*
 * Holds the list of TrainPalSegmentModel entries returned for a stop-over request. Its getter and
 * setter use ASMUtils indices 1 and 2, defer to a handler when one is present, and otherwise use
 * segmentList.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

import java.util.List;

public class TrainSplitStopOverResponseDataModel extends TrainPalBaseModel
{
    private List<TrainPalSegmentModel> segmentList;

    public TrainSplitStopOverResponseDataModel()
    {
    }

    public List<TrainPalSegmentModel> getSegmentList()
    {
        // The raw List cast does not check the element types of a handler's result.
        if (ASMUtils.getInterface("5204a312205abc422f19c9fbe34da69f", 1) != null)
            return (List)ASMUtils.getInterface("5204a312205abc422f19c9fbe34da69f", 1).accessFunc(1, new Object[0], this);
        return segmentList;
    }

    public void setSegmentList(List<TrainPalSegmentModel> segments)
    {
        if (ASMUtils.getInterface("5204a312205abc422f19c9fbe34da69f", 2) != null) {
            ASMUtils.getInterface("5204a312205abc422f19c9fbe34da69f", 2).accessFunc(2, new Object[] { segments }, this);
            return;
        }
        // The list is assigned as passed, without a copy, and reads as null until set.
        segmentList = segments;
    }
}
