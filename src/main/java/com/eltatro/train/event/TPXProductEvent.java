/*
 * Carries one message string that is given at construction and can be replaced later. Both
 * accessors forward to an ASMUtils handler under index 1 or 2 when one is registered, and then
 * skip the field.
 */
package com.eltatro.train.event;

import com.miderel.patchdispatcher.ASMUtils;

public class TPXProductEvent {

    private String Message;

    /**
     * The constructor has no dispatch check, so the first message is always stored directly in the
     * field.
     */
    public TPXProductEvent(String message) {
        this.Message = message;
    }


    public String getMessage() {
        if (ASMUtils.getInterface("43ad4debcb8042de5ec2e11c53446802", 1) != null) {
            return (String) ASMUtils.getInterface("43ad4debcb8042de5ec2e11c53446802", 1).accessFunc(1, new Object[0], this);
        }
        return Message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("43ad4debcb8042de5ec2e11c53446802", 2) != null) {
            ASMUtils.getInterface("43ad4debcb8042de5ec2e11c53446802", 2).accessFunc(2, new Object[]{message}, this);
            return;
        }
        Message = message;
    }
}
