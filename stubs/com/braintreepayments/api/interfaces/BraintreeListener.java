// Stand-in for Braintree's BraintreeListener (com.braintreepayments.api.interfaces, Braintree
// Android SDK v3), which no registry serves: the common type of the listeners a BraintreeFragment takes.
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
