/*
 * Holds one int Result. Its getter and setter use ASMUtils slots 1 and 2, and they reach the field
 * only when no handler is returned.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalInviteVerifyResponseDataModel  extends TrainPalBaseModel {

    private int Result;
    public int getResult() {
        if (ASMUtils.getInterface("f0a9db44550e179cff97b58860142a62", 1) != null) {
            // The handler's result is cast to Integer and unboxed, so a null return would throw
            // NullPointerException.
            return (Integer) ASMUtils.getInterface("f0a9db44550e179cff97b58860142a62", 1).accessFunc(1, new Object[0], this);
        } else {
            return this.Result;
        }
    }

    public void setResult(int result) {
        if (ASMUtils.getInterface("f0a9db44550e179cff97b58860142a62", 2) != null) {
            ASMUtils.getInterface("f0a9db44550e179cff97b58860142a62", 2).accessFunc(2, new Object[]{new Integer(result)}, this);
        } else {
            Result = result;
        }
    }

}
