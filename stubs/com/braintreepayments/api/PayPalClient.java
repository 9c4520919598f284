// Stand-in for Braintree's PayPalClient (com.braintreepayments.api, Braintree Android SDK v4; the
// one-letter names are those the app calls), which no registry serves. No PayPal checkout can be
// run here: a started checkout comes back cancelled to the listener, never with a nonce.
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

public class PayPalClient {
    private final BraintreeClient braintreeClient;
    private PayPalListener listener;

    public PayPalClient(FragmentActivity activity, BraintreeClient braintreeClient) {
        this.braintreeClient = braintreeClient;
    }

    public void setListener(PayPalListener listener) {
        this.listener = listener;
    }

    /** Delivers the result of a browser switch that an earlier checkout left pending: none here. */
    public void D(FragmentActivity activity) {
    }

    /** Starts a checkout for the request: the stand-in answers that the buyer cancelled it. */
    public void F(FragmentActivity activity, PayPalCheckoutRequest request) {
        if (listener != null) {
            listener.onPayPalFailure(new UserCanceledException("PayPal checkout is not available"));
        }
    }
}
