// Stand-in for Braintree's PaymentMethodNonce (com.braintreepayments.api.models, Braintree Android
// SDK v3), which no registry serves: the one-time nonce a finished payment hands back.
package com.braintreepayments.api.models;

public class PaymentMethodNonce {
    protected String mNonce;

    public String getNonce() {
        return mNonce;
    }
}
