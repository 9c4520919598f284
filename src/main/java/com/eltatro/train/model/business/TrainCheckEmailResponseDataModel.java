/*
 * Holds a Message string and an int Result, and serves as the Data of
 * TrainCheckEmailResponseModel. Four accessors share one key and take indexes 1 to 4 in
 * declaration order. Each asks ASMUtils.getInterface for a handler at its index and falls back to
 * the field only when none comes back.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainCheckEmailResponseDataModel extends TrainPalBaseModel {

    private String Message;

    private int Result;

    public String getMessage() {

        if (ASMUtils.getInterface("8ba7f6990ecbd653b80c9e50211eca2c", 1) != null) {
            return (String) ASMUtils.getInterface("8ba7f6990ecbd653b80c9e50211eca2c", 1).accessFunc(1, new Object[0], this);
        }

        return Message;
    }

    public void setMessage(String message) {

        if (ASMUtils.getInterface("8ba7f6990ecbd653b80c9e50211eca2c", 2) != null) {
            ASMUtils.getInterface("8ba7f6990ecbd653b80c9e50211eca2c", 2).accessFunc(2, new Object[]{message}, this);
        } else {
            Message = message;
        }
    }

    public int getResult() {

        if (ASMUtils.getInterface("8ba7f6990ecbd653b80c9e50211eca2c", 3) != null) {
            // accessFunc returns Object, so the value is cast to Integer and then unboxed; a null
            // from the handler throws NullPointerException here.
            return (Integer) ASMUtils.getInterface("8ba7f6990ecbd653b80c9e50211eca2c", 3).accessFunc(3, new Object[0], this);
        }

        // Reads 0 until setResult has stored a value on the field path.
        return Result;
    }

    public void setResult(int result) {

        if (ASMUtils.getInterface("8ba7f6990ecbd653b80c9e50211eca2c", 4) != null) {
            // The int is boxed as an Integer so it fits the Object argument array passed with
            // index 4.
            ASMUtils.getInterface("8ba7f6990ecbd653b80c9e50211eca2c", 4).accessFunc(4, new Object[]{new Integer(result)}, this);
        } else {
            Result = result;
        }
    }
}
