/*
 * Holds a message string and a success flag. Each accessor first asks ASMUtils for a handler under
 * this class's key and the accessor's own index, 1 to 4. If one is returned, the call goes to its
 * accessFunc along with this instance, and the field is neither read nor written.
 */
package com.eltatro.train.bean;

import com.miderel.patchdispatcher.ASMUtils;

public class Mobile {
    private String message;
    private boolean success;

    public String getMessage() {

        if (ASMUtils.getInterface("4664c0a18cbe462d178f48e0e49ef805", 1) != null) {
            return (String) ASMUtils.getInterface("4664c0a18cbe462d178f48e0e49ef805", 1).accessFunc(1, new Object[0], this);
        }

        return message;
    }

    public void setMessage(String message) {

        if (ASMUtils.getInterface("4664c0a18cbe462d178f48e0e49ef805", 2) != null) {
            ASMUtils.getInterface("4664c0a18cbe462d178f48e0e49ef805", 2).accessFunc(2, new Object[]{message}, this);
            return;
        }

        this.message = message;
    }

    public boolean isSuccess() {

        if (ASMUtils.getInterface("4664c0a18cbe462d178f48e0e49ef805", 3) != null) {
            // The handler's result is cast to Boolean and unboxed, so a null result throws
            // NullPointerException here.
            return (Boolean) ASMUtils.getInterface("4664c0a18cbe462d178f48e0e49ef805", 3).accessFunc(3, new Object[0], this);
        }

        return success;
    }

    public void setSuccess(boolean success) {

        if (ASMUtils.getInterface("4664c0a18cbe462d178f48e0e49ef805", 4) != null) {
            // The boolean reaches the handler as a Byte, 1 for true and 0 for false, not as a
            // Boolean.
            ASMUtils.getInterface("4664c0a18cbe462d178f48e0e49ef805", 4).accessFunc(4, new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        this.success = success;
    }
}
