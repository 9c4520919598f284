/*
 * Holds a payment nonce and a correlation id as plain strings on top of a base model, each with a
 * getter and a setter. Every accessor first asks ASMUtils for a handler under one shared key and
 * its own index from 1 to 4. When one is returned, the call is passed to it with the arguments and
 * this, and the field is neither read nor written.
 */
package com.eltatro.payment.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPaymentAPMDataModel extends TrainPalBaseModel {

    /**
     * PaymentNonce
     */
    private String PaymentNonce;
    private String CorrelationId;

    public String getPaymentNonce() {
        // With a handler at index 1, the value returned comes from accessFunc and may differ from
        // PaymentNonce.
        if (ASMUtils.getInterface("30d32dedc3012eb67126162b652c8023", 1) != null) {
            return (String) ASMUtils.getInterface("30d32dedc3012eb67126162b652c8023", 1).accessFunc(1, new Object[0], this);
        }

        return PaymentNonce;
    }

    public void setPaymentNonce(String paymentNonce) {
        if (ASMUtils.getInterface("30d32dedc3012eb67126162b652c8023", 2) != null) {
            ASMUtils.getInterface("30d32dedc3012eb67126162b652c8023", 2).accessFunc(2, new Object[]{paymentNonce}, this);
            return;
        }

        PaymentNonce = paymentNonce;
    }

    public String getCorrelationId() {
        if (ASMUtils.getInterface("30d32dedc3012eb67126162b652c8023", 3) != null) {
            return (String) ASMUtils.getInterface("30d32dedc3012eb67126162b652c8023", 3).accessFunc(3, new Object[0], this);
        }

        return CorrelationId;
    }

    public void setCorrelationId(String correlationId) {
        if (ASMUtils.getInterface("30d32dedc3012eb67126162b652c8023", 4) != null) {
            ASMUtils.getInterface("30d32dedc3012eb67126162b652c8023", 4).accessFunc(4, new Object[]{correlationId}, this);
            return;
        }

        CorrelationId = correlationId;
    }
}
