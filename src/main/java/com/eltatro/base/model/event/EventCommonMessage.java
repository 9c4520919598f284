/*
 * Mutable string message holder with an isFromRegister flag that stays false unless the
 * two-argument constructor or setFromRegister sets it.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

public class EventCommonMessage {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String referralCode;
    private boolean isFromRegister = false;
    private String Message;

    /**
     * Sets only the message and leaves isFromRegister at its false default.
     */
    public EventCommonMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isFromRegister() {
        return isFromRegister;
    }

    public void setFromRegister(boolean fromRegister) {
        isFromRegister = fromRegister;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public EventCommonMessage(String Message, boolean isFromRegister) {
        this.Message = Message;
        this.isFromRegister = isFromRegister;
    }
}
