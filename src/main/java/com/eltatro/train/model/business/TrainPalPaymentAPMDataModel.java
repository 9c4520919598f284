/*
 * Carries a payment nonce and a correlation id, both as Strings, alongside TrainPalBaseModel's
 * fields. Its four accessors, at indexes 1 to 4 under one key, defer to a handler from
 * ASMUtils.getInterface when one exists and otherwise read or write the field.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainPalPaymentAPMDataModel extends TrainPalBaseModel {

    private String PaymentNonce;

    public String getPaymentNonce() {
        if (ASMUtils.getInterface("acf12220ed1f1982a49ad0439c01bc0c", 1) != null) {
            return (String) ASMUtils.getInterface("acf12220ed1f1982a49ad0439c01bc0c", 1).accessFunc(1, new Object[0], this);
        }
        return PaymentNonce;
    }

    public void setPaymentNonce(String paymentNonce) {
        // On the handler path the setter returns before the assignment. PaymentNonce then keeps
        // its earlier value, which is null if it was never set directly.
        if (ASMUtils.getInterface("acf12220ed1f1982a49ad0439c01bc0c", 2) != null) {
            ASMUtils.getInterface("acf12220ed1f1982a49ad0439c01bc0c", 2).accessFunc(2, new Object[]{paymentNonce}, this);
            return;
        }
        PaymentNonce = paymentNonce;
    }

    private String CorrelationId;

    public String getCorrelationId() {
        if (ASMUtils.getInterface("acf12220ed1f1982a49ad0439c01bc0c", 3) != null) {
            return (String) ASMUtils.getInterface("acf12220ed1f1982a49ad0439c01bc0c", 3).accessFunc(3, new Object[0], this);
        }
        return CorrelationId;
    }

    public void setCorrelationId(String correlationId) {
        if (ASMUtils.getInterface("acf12220ed1f1982a49ad0439c01bc0c", 4) != null) {
            ASMUtils.getInterface("acf12220ed1f1982a49ad0439c01bc0c", 4).accessFunc(4, new Object[]{correlationId}, this);
            return;
        }
        CorrelationId = correlationId;
    }
}
