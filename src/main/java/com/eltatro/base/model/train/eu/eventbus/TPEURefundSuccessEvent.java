package com.eltatro.base.model.train.eu.eventbus;

/**
 * EventBus event posted when an EU refund has been confirmed; message names what the receiver
 * should do (e.g. "eu_event_refund_success_refresh_order_details").
 */
public class TPEURefundSuccessEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
