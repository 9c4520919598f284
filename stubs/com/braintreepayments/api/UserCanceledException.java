// Stand-in for Braintree's UserCanceledException (com.braintreepayments.api, Braintree Android SDK
// v4), which no registry serves: the error a cancelled checkout reports.
package com.braintreepayments.api;

public class UserCanceledException extends Exception {
    public UserCanceledException(String message) {
        super(message);
    }
}
