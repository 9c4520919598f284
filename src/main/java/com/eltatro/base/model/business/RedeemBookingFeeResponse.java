/*
 * Holds a message, a TPResponseStatus object and an int status, each stored and returned as given.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.network.model.TPResponseStatus;

public class RedeemBookingFeeResponse extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String message;
    private TPResponseStatus ResponseStatus;
    /**
     * Kept apart from ResponseStatus; a primitive int that defaults to 0, and nothing here links
     * the two values.
     */
    private int status;

    public String getMessage() {
        return this.message;
    }

    public TPResponseStatus getResponseStatus() {
        return this.ResponseStatus;
    }

    public int getStatus() {
        return this.status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseStatus(TPResponseStatus responseStatus) {
        this.ResponseStatus = responseStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
