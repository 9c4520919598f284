/*
 * Holds one boxed Long split order number, so it can be null. Unlike the other data models here,
 * it extends no base class. Its getter and setter try ASMUtils handler indices 1 and 2 before
 * falling back to the field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalSplitOrderDetailRequestDataModel{
    private Long SplitOrderID;

    public Long getSplitOrderID() {
        if (ASMUtils.getInterface("3216a93fe9db148e0a3c8ef601e20800", 1) != null) {
            return (Long) ASMUtils.getInterface("3216a93fe9db148e0a3c8ef601e20800", 1).accessFunc(1, new Object[0], this);
        }
        return SplitOrderID;
    }

    public void setSplitOrderID(Long splitOrderID) {
        if (ASMUtils.getInterface("3216a93fe9db148e0a3c8ef601e20800", 2) != null) {
            ASMUtils.getInterface("3216a93fe9db148e0a3c8ef601e20800", 2).accessFunc(2, new Object[]{splitOrderID}, this);
            return;
        }
        SplitOrderID = splitOrderID;
    }
}
