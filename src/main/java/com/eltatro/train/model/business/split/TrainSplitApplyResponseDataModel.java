/*
 * Carries the result of a split apply call: a split list id string and a long temporary id. The
 * getter and setter for each field consult ASMUtils at slots 1 to 4 under this class's key,
 * delegating when a handler exists and using the field otherwise.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainSplitApplyResponseDataModel extends TrainPalBaseModel {

    private String SplitListID;

    /** 本地id */
    private long SplitTempID;

    public String getSplitListID() {
        if (ASMUtils.getInterface("5d7c83878de077a61847f2476aebcafd", 1) != null) { // isSuppress
            return (String) ASMUtils.getInterface("5d7c83878de077a61847f2476aebcafd", 1).accessFunc(1,
                    new Object[0], this);
        }
        // The string is null until set, while the long below defaults to 0.
        return SplitListID;
    }

    public void setSplitListID(String SplitListID) {
        if (ASMUtils.getInterface("5d7c83878de077a61847f2476aebcafd", 2) != null) { // isSuppress
            ASMUtils.getInterface("5d7c83878de077a61847f2476aebcafd", 2).accessFunc(2,
                    new Object[] { SplitListID }, this);
            return;
        }
        this.SplitListID = SplitListID;
    }

    /**
     * The handler's result at slot 3 is cast to Long and unboxed, so a null result throws
     * NullPointerException.
     */
    public long getSplitTempID() {
        if (ASMUtils.getInterface("5d7c83878de077a61847f2476aebcafd", 3) != null) { // isSuppress
            return ((Long) ASMUtils.getInterface("5d7c83878de077a61847f2476aebcafd", 3).accessFunc(
                    3, new Object[0], this)).longValue();
        }
        return SplitTempID;
    }

    public void setSplitTempID(long SplitTempID) {
        if (ASMUtils.getInterface("5d7c83878de077a61847f2476aebcafd", 4) != null) { // isSuppress
            // The long is boxed into a Long so that it fits the Object argument array.
            ASMUtils.getInterface("5d7c83878de077a61847f2476aebcafd", 4).accessFunc(4,
                    new Object[] { new Long(SplitTempID) }, this);
            return;
        }
        this.SplitTempID = SplitTempID;
    }

}
