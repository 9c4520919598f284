// Stand-in for Braintree's PayPalAccountNonce (com.braintreepayments.api, Braintree Android SDK
// v4; a() is the nonce string under the name the app calls), which no registry serves. The
// stand-in client never creates one.
package com.braintreepayments.api;

public class PayPalAccountNonce {
    private final String nonce;

    public PayPalAccountNonce(String nonce) {
        this.nonce = nonce;
    }

    public String a() {
        return nonce;
    }
}
