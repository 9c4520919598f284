/*
 * Carries one message string as an event payload. Its accessors try an ASMUtils handler first,
 * under indices 1 and 2, and fall back to the message field only when no handler is returned.
 */
package com.eltatro.bus.model.eventbus;

import com.miderel.patchdispatcher.ASMUtils;

public class TPBUSSearchDetailErrorEvent {

    private String message;

    public String getMessage() {
        if (ASMUtils.getInterface("e2a826e870b0102ee26fbd6f5364277d", 1) != null) {
            return (String) ASMUtils.getInterface("e2a826e870b0102ee26fbd6f5364277d", 1).accessFunc(1, new Object[0], this);
        }
        return message;
    }

    public void setMessage(String message) {
        if (ASMUtils.getInterface("e2a826e870b0102ee26fbd6f5364277d", 2) != null) {
            ASMUtils.getInterface("e2a826e870b0102ee26fbd6f5364277d", 2).accessFunc(2, new Object[]{message}, this);
            return;
        }
        this.message = message;
    }
}
