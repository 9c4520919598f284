// Stand-in for Braintree's device-data collector (com.braintreepayments.api, Braintree Android SDK
// v4, under the names the app calls), which no registry serves. No device data can be collected
// here: the callback gets none, with an error.
package com.braintreepayments.api;

import android.content.Context;

public class p1_2 {
    private final BraintreeClient braintreeClient;

    public p1_2(BraintreeClient braintreeClient) {
        this.braintreeClient = braintreeClient;
    }

    public void b(Context context, q1_2 callback) {
        if (callback != null) {
            callback.onResult(null, new Exception("device data collection is not available"));
        }
    }
}
