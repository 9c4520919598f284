// Stand-in for Braintree's PayPalRequest (com.braintreepayments.api.models, Braintree Android SDK
// v3), which no registry serves: the amount and options of a PayPal payment, kept as given.
package com.braintreepayments.api.models;

public class PayPalRequest {
    private final String amount;
    private String displayName;
    private String currencyCode;
    private String intent;
    private String landingPageType;
    private String localeCode;

    public PayPalRequest(String amount) {
        this.amount = amount;
    }

    public PayPalRequest displayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public PayPalRequest currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public PayPalRequest intent(String intent) {
        this.intent = intent;
        return this;
    }

    public PayPalRequest landingPageType(String landingPageType) {
        this.landingPageType = landingPageType;
        return this;
    }

    public PayPalRequest localeCode(String localeCode) {
        this.localeCode = localeCode;
        return this;
    }
}
