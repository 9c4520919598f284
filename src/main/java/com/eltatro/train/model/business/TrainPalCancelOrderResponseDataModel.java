/*
 * Holds the integer Result returned inside a cancel-order response, and is wrapped by
 * TrainPalCancelOrderResponseModel. getResult uses index 1 and setResult uses index 2 under this
 * class's ASMUtils key. Each one delegates to a returned handler, and otherwise uses the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalCancelOrderResponseDataModel extends TrainPalBaseModel {

    private int Result;

    public int getResult() {
        if (ASMUtils.getInterface("6c0ec2ada49cd5f23afdc03ab7ceb4db", 1) != null) {
            // The unboxing cast needs an Integer back from the handler, and a null result throws
            // NullPointerException.
            return (int) ASMUtils.getInterface("6c0ec2ada49cd5f23afdc03ab7ceb4db", 1).accessFunc(1,
                    new Object[] {}, this);
        }
        // Result is 0 when it has never been set, so an unset value cannot be told apart from a
        // stored 0.
        return Result;
    }

    public void setResult(int result) {
        if (ASMUtils.getInterface("6c0ec2ada49cd5f23afdc03ab7ceb4db", 2) != null) {
            ASMUtils.getInterface("6c0ec2ada49cd5f23afdc03ab7ceb4db", 2).accessFunc(2, new Object[] { result },
                    this);
            return;
        }
        Result = result;
    }

}
