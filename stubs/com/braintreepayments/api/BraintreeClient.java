// Stand-in for Braintree's BraintreeClient (com.braintreepayments.api, Braintree Android SDK v4),
// which no registry serves. It only keeps the client token and the return URL scheme; no request
// ever reaches Braintree.
package com.braintreepayments.api;

import android.content.Context;

public class BraintreeClient {
    private final Context context;
    private final String authorization;
    private final String returnUrlScheme;

    public BraintreeClient(Context context, String authorization, String returnUrlScheme) {
        this.context = context;
        this.authorization = authorization;
        this.returnUrlScheme = returnUrlScheme;
    }
}
