/*
 * Event payload that pairs a message string with a local payment parameter model; it only stores
 * and returns the two references it is given.
 */
package com.eltatro.base.model.payment.event;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;

public class TPEventPaymentChangePriceModel extends TrainPalBaseModel {

    private String message;
    private TPLocalPaymentParamModel localPaymentParamModel;

    public TPLocalPaymentParamModel getLocalPaymentParamModel() {
        return localPaymentParamModel;
    }

    public String getMessage() {
        return message;
    }

    public void setLocalPaymentParamModel(TPLocalPaymentParamModel localPaymentParamModel) {
        this.localPaymentParamModel = localPaymentParamModel;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Leaves both fields null until the setters run, so readers must allow for a missing message
     * or parameter model.
     */
    public TPEventPaymentChangePriceModel() {

    }

    /**
     * Keeps both arguments exactly as passed, null included.
     */
    public TPEventPaymentChangePriceModel(String message, TPLocalPaymentParamModel localPaymentParamModel) {

        this.message = message;
        this.localPaymentParamModel = localPaymentParamModel;
    }

}
