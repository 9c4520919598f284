/*
 * Carries one message string as an event payload. getMessage and setMessage hand the call to an
 * ASMUtils handler under indices 1 and 2 when one exists, and otherwise use the field.
 */
package com.eltatro.bus.model.eventbus;

import com.miderel.patchdispatcher.ASMUtils;

//退票成功
public class TPBUSRefundSuccessEvent {
    private String message;

    public String getMessage() {
        if (ASMUtils.getInterface("017c74c0a6304fba6c97a8a12470842a", 1) != null) {
            return (String) ASMUtils.getInterface("017c74c0a6304fba6c97a8a12470842a", 1).accessFunc(1, new Object[0], this);
        }
        return message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("017c74c0a6304fba6c97a8a12470842a", 2) != null) {
            ASMUtils.getInterface("017c74c0a6304fba6c97a8a12470842a", 2).accessFunc(2, new Object[]{message}, this);
            return;
        }
        this.message = message;
    }
}
