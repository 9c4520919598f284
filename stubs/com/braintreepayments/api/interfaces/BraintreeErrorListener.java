// Stand-in for Braintree's BraintreeErrorListener (com.braintreepayments.api.interfaces, Braintree
// Android SDK v3), which no registry serves: told when a payment fails.
package com.braintreepayments.api.interfaces;

public interface BraintreeErrorListener extends BraintreeListener {
    void onError(Exception error);
}
