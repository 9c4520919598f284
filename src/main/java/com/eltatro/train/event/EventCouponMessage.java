/*
 * Wraps a single message string; both accessors ask ASMUtils first (indices 1 and 2) and touch the
 * field only when no handler is returned.
 */
package com.eltatro.train.event;

import com.miderel.patchdispatcher.ASMUtils;

public class EventCouponMessage
{

    private String Message;

    public EventCouponMessage(String message)
    {
        Message = message;
    }

    public String getMessage()
    {
        if (ASMUtils.getInterface("9b25bf2c59e2a98952bcf17d355d0fae", 1) != null) {
            return (String) ASMUtils.getInterface("9b25bf2c59e2a98952bcf17d355d0fae", 1).accessFunc(1, new Object[0], this);
        }
        return Message;
    }

    public void setMessage(String message)
    {
        if (ASMUtils.getInterface("9b25bf2c59e2a98952bcf17d355d0fae", 2) != null) {
            // When a handler exists, the new message is passed to it and the field keeps its old
            // value.
            ASMUtils.getInterface("9b25bf2c59e2a98952bcf17d355d0fae", 2).accessFunc(2, new Object[]{message}, this);
            return;
        }
        Message = message;
    }
}
