/*
 * Carries one message string; get and set go to the ASMUtils handler for indices 1 and 2 when one
 * exists, and otherwise use the field.
 */
package com.eltatro.train.event;

import com.miderel.patchdispatcher.ASMUtils;

public class EventBankCardMessage
{
    public static final String EVENT_BANK_CARD = "event_bank_card";
    private String Message;

    public EventBankCardMessage(String message)
    {
        // The constructor writes the field directly, so unlike setMessage it never reaches a
        // handler.
        Message = message;
    }

    public String getMessage()
    {
        if (ASMUtils.getInterface("90f1d5058459b04b151c3556d9939511", 1) != null) {
            return (String) ASMUtils.getInterface("90f1d5058459b04b151c3556d9939511", 1).accessFunc(1, new Object[0], this);
        }
        return Message;
    }

    public void setMessage(String message)
    {
        if (ASMUtils.getInterface("90f1d5058459b04b151c3556d9939511", 2) != null) {
            ASMUtils.getInterface("90f1d5058459b04b151c3556d9939511", 2).accessFunc(2, new Object[]{message}, this);
            return;
        }
        Message = message;
    }
}
