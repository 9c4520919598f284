// Stand-in for Braintree's PayPal (com.braintreepayments.api, Braintree Android SDK v3), which no
// registry serves. No PayPal payment can be run here: a started one-time payment comes back
// cancelled to the fragment's cancel listeners, never with a nonce.
package com.braintreepayments.api;

import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.models.PayPalRequest;

public class PayPal {
    /** The request code Braintree reports a PayPal payment under. */
    public static final int PAYPAL_REQUEST_CODE = 13591;

    public static void requestOneTimePayment(BraintreeFragment fragment, PayPalRequest request) {
        for (BraintreeListener listener : fragment.listeners) {
            if (listener instanceof BraintreeCancelListener) {
                ((BraintreeCancelListener) listener).onCancel(PAYPAL_REQUEST_CODE);
            }
        }
    }
}
