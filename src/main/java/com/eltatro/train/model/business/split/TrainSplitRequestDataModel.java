/*
 * Holds the two values of a split request, a long apply ID and a string list ID, behind a getter
 * and a setter each. Each accessor first asks ASMUtils for a handler under this class's key and
 * its own index. A non-null handler takes the call; otherwise the private field is read or written
 * directly.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainSplitRequestDataModel extends TrainPalBaseModel
{
    private long SplitApplyID;

    private String SplitListID;

    public TrainSplitRequestDataModel()
    {
    }

    public String getSplitListID()
    {
        // Index 1 is looked up twice, once for the null test and once for the call, and the
        // handler's result is cast to String.
        if (ASMUtils.getInterface("f6152034f5417a50718d877cef62feea", 1) != null)
            return (String)ASMUtils.getInterface("f6152034f5417a50718d877cef62feea", 1).accessFunc(1, new Object[0], this);
        return SplitListID;
    }

    public void setSplitListID(String splitListID)
    {
        if (ASMUtils.getInterface("f6152034f5417a50718d877cef62feea", 2) != null) {
            ASMUtils.getInterface("f6152034f5417a50718d877cef62feea", 2).accessFunc(2, new Object[] { splitListID }, this);
            return;
        }
        SplitListID = splitListID;
    }

    public long getSplitApplyID()
    {
        // The handler for index 3 must return a non-null Long, because the cast value is unboxed
        // with longValue and a null would throw NullPointerException.
        if (ASMUtils.getInterface("f6152034f5417a50718d877cef62feea", 3) != null)
            return ((Long)ASMUtils.getInterface("f6152034f5417a50718d877cef62feea", 3).accessFunc(3, new Object[0], this)).longValue();
        return SplitApplyID;
    }

    public void setSplitApplyID(long splitApplyID)
    {
        if (ASMUtils.getInterface("f6152034f5417a50718d877cef62feea", 4) != null) {
            // The long is boxed to a Long because accessFunc takes an Object array; the early
            // return leaves SplitApplyID unchanged.
            ASMUtils.getInterface("f6152034f5417a50718d877cef62feea", 4).accessFunc(4, new Object[] { new Long(splitApplyID) }, this);
            return;
        }
        SplitApplyID = splitApplyID;
    }
}
