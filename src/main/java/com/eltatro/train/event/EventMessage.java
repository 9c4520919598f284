/*
 * Pairs an int code with a message string. The constructor sets both fields directly. The four
 * accessors, indices 1 to 4 in declaration order, each hand off to an ASMUtils handler when one
 * exists and otherwise read or write the field.
 */
package com.eltatro.train.event;

import com.miderel.patchdispatcher.ASMUtils;

public class EventMessage
{
    private int Code;
    private String Message;

    public int getCode()
    {
        if (ASMUtils.getInterface("8d668c4f68ef5c8a33dbb49bfc5cc56b", 1) != null) {
            // The handler's result is cast to int, so it must return an Integer; a null result
            // would throw NullPointerException on unboxing.
            return (int) ASMUtils.getInterface("8d668c4f68ef5c8a33dbb49bfc5cc56b", 1).accessFunc(1, new Object[0], this);
        }
        return Code;
    }

    public void setCode(int code)
    {
        if (ASMUtils.getInterface("8d668c4f68ef5c8a33dbb49bfc5cc56b", 2) != null) {
            ASMUtils.getInterface("8d668c4f68ef5c8a33dbb49bfc5cc56b", 2).accessFunc(2, new Object[]{code}, this);
            return;
        }
        Code = code;
    }

    public EventMessage(int code, String message)
    {
        Code = code;
        Message = message;
    }

    public String getMessage()
    {
        if (ASMUtils.getInterface("8d668c4f68ef5c8a33dbb49bfc5cc56b", 3) != null) {
            return (String) ASMUtils.getInterface("8d668c4f68ef5c8a33dbb49bfc5cc56b", 3).accessFunc(3, new Object[0], this);
        }
        return Message;
    }

    public void setMessage(String message)
    {
        if (ASMUtils.getInterface("8d668c4f68ef5c8a33dbb49bfc5cc56b", 4) != null) {
            ASMUtils.getInterface("8d668c4f68ef5c8a33dbb49bfc5cc56b", 4).accessFunc(4, new Object[]{message}, this);
            return;
        }
        Message = message;
    }
}
