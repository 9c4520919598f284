// Stand-in for Braintree's PayPalListener (com.braintreepayments.api, Braintree Android SDK v4),
// which no registry serves.
package com.braintreepayments.api;

public interface PayPalListener {
    void onPayPalSuccess(PayPalAccountNonce payPalAccountNonce);

    void onPayPalFailure(Exception error);
}
