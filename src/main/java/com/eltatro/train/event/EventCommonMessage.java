/*
 * Holds one mutable message string. Whenever ASMUtils supplies a handler for index 1 or 2,
 * getMessage returns that handler's result cast to String, and setMessage forwards to it instead
 * of storing.
 */
package com.eltatro.train.event;

import com.miderel.patchdispatcher.ASMUtils;

public class EventCommonMessage
{

    private String Message;

    public EventCommonMessage(String message)
    {
        // Direct write, with no handler check.
        Message = message;
    }

    public String getMessage()
    {
        if (ASMUtils.getInterface("e3ded42cba95e119645f3c7a8f94585d", 1) != null) {
            return (String) ASMUtils.getInterface("e3ded42cba95e119645f3c7a8f94585d", 1).accessFunc(1, new Object[0], this);
        }
        return Message;
    }

    public void setMessage(String message)
    {
        if (ASMUtils.getInterface("e3ded42cba95e119645f3c7a8f94585d", 2) != null) {
            ASMUtils.getInterface("e3ded42cba95e119645f3c7a8f94585d", 2).accessFunc(2, new Object[]{message}, this);
            return;
        }
        Message = message;
    }
}
