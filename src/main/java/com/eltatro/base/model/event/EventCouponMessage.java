/*
 * Mutable holder for a single string message, set at construction and replaceable through its
 * setter.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

public class EventCouponMessage {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String Message;

    public EventCouponMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
