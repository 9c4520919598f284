/*
 * Carries the body of a split payment response: the new split order ID, or an error code and
 * message. Every accessor checks ASMUtils for a handler under this class's key and its own index,
 * odd for getters and even for setters. When a handler is found, the whole call goes to it;
 * otherwise the accessor reads or writes the matching field.
 */
package com.eltatro.train.model.business.split;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TrainPalSplitPayResponseDataModel extends TrainPalBaseModel {
    /**
     * Boxed Long, so it is null when the response did not set it; unboxing it without a check
     * throws NullPointerException.
     */
    private Long SplitOrderID;
    private String ErrorCode;
    private String Message;

    public Long getSplitOrderID() {
        if (ASMUtils.getInterface("defddad42ec6eaed8861bdab3074210d", 1) != null) {
            return (Long) ASMUtils.getInterface("defddad42ec6eaed8861bdab3074210d", 1).accessFunc(1, new Object[0], this);
        }
        return SplitOrderID;
    }

    public void setSplitOrderID(Long splitOrderID) {
        if (ASMUtils.getInterface("defddad42ec6eaed8861bdab3074210d", 2) != null) {
            // With a handler present the field is not assigned here, so a later getSplitOrderID
            // reads whatever the handler keeps.
            ASMUtils.getInterface("defddad42ec6eaed8861bdab3074210d", 2).accessFunc(2, new Object[]{splitOrderID}, this);
        } else SplitOrderID = splitOrderID;
    }

    public String getErrorCode() {
        if (ASMUtils.getInterface("defddad42ec6eaed8861bdab3074210d", 3) != null) {
            return (String) ASMUtils.getInterface("defddad42ec6eaed8861bdab3074210d", 3).accessFunc(3, new Object[0], this);
        }
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        if (ASMUtils.getInterface("defddad42ec6eaed8861bdab3074210d", 4) != null) {
            ASMUtils.getInterface("defddad42ec6eaed8861bdab3074210d", 4).accessFunc(4, new Object[]{errorCode}, this);
        } else ErrorCode = errorCode;
    }

    public String getMessage() {
        if (ASMUtils.getInterface("defddad42ec6eaed8861bdab3074210d", 5) != null) {
            return (String) ASMUtils.getInterface("defddad42ec6eaed8861bdab3074210d", 5).accessFunc(5, new Object[0], this);
        }
        return Message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("defddad42ec6eaed8861bdab3074210d", 6) != null) {
            ASMUtils.getInterface("defddad42ec6eaed8861bdab3074210d", 6).accessFunc(6, new Object[]{message}, this);
        } else Message = message;
    }
}
