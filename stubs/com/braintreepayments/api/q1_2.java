// Stand-in for Braintree's device-data callback (com.braintreepayments.api, Braintree Android SDK
// v4, under the name the app uses), which no registry serves.
package com.braintreepayments.api;

public interface q1_2 {
    void onResult(String deviceData, Exception error);
}
