// Stand-in for Braintree's BraintreeFragment (com.braintreepayments.api, Braintree Android SDK v3),
// which no registry serves. It keeps the authorization and the listeners that the app adds; no
// request ever reaches Braintree (see PayPal: a started payment comes back cancelled).
package com.braintreepayments.api;

import android.app.Activity;

import com.braintreepayments.api.interfaces.BraintreeListener;

import java.util.ArrayList;
import java.util.List;

public class BraintreeFragment {
    private final Activity activity;
    private final String authorization;
    final List<BraintreeListener> listeners = new ArrayList<>();

    private BraintreeFragment(Activity activity, String authorization) {
        this.activity = activity;
        this.authorization = authorization;
    }

    public static BraintreeFragment newInstance(Activity activity, String authorization) {
        return new BraintreeFragment(activity, authorization);
    }

    public <T extends BraintreeListener> void addListener(T listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
