// Stand-in for Braintree's PaymentMethodNonceCreatedListener (com.braintreepayments.api.interfaces,
// Braintree Android SDK v3), which no registry serves: told the nonce of a finished payment.
package com.braintreepayments.api.interfaces;

import com.braintreepayments.api.models.PaymentMethodNonce;

public interface PaymentMethodNonceCreatedListener extends BraintreeListener {
    void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce);
}
