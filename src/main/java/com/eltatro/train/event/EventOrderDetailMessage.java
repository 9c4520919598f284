/*
 * Carries one mutable message string, set by the constructor or setter and read back unchanged.
 */
package com.eltatro.train.event;

public class EventOrderDetailMessage {
    private String Message;

    public EventOrderDetailMessage(String message) {
        Message = message;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

}
