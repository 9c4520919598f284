/*
 * Carries an integer message code and an optional integer source code, and the constants give
 * named values for each. MESSAGE_REFRESH_PAGE is the only message value defined here.
 */
package com.eltatro.base.model.event;

import com.meituan.robust.ChangeQuickRedirect;

public class EventOrderDetailsMessage {

    public final static int SOURCE_REFUND_CONFIRM_PAGE = 11;

    public final static int SOURCE_CHANGE_BOOKING_PAGE = 12;

    public final static int MESSAGE_REFRESH_PAGE = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    private int message;
    private int source;

    public int getMessage() {
        return message;
    }

    public int getSource() {
        return source;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Leaves source at 0, which matches neither SOURCE_ constant (11 or 12).
     */
    public EventOrderDetailsMessage(int message) {
        this.message = message;
    }

    public EventOrderDetailsMessage(int message, int source) {
        this.message = message;
        this.source = source;
    }
}
