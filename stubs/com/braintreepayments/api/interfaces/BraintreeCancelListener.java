// Stand-in for Braintree's BraintreeCancelListener (com.braintreepayments.api.interfaces, Braintree
// Android SDK v3), which no registry serves: told when the buyer cancels a payment.
package com.braintreepayments.api.interfaces;

public interface BraintreeCancelListener extends BraintreeListener {
    void onCancel(int requestCode);
}
