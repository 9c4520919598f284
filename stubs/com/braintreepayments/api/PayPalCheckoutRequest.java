// Stand-in for Braintree's PayPalCheckoutRequest (com.braintreepayments.api, Braintree Android SDK
// v4; the one-letter setters are the names the app calls), which no registry serves. It only
// holds the values it is given.
package com.braintreepayments.api;

public class PayPalCheckoutRequest {
    private final String amount;
    private String displayName;
    private String currencyCode;
    private String intent;
    private String localeCode;
    private String landingPageType;
    private boolean shouldOfferPayLater;
    private String userAction;

    public PayPalCheckoutRequest(String amount) {
        this.amount = amount;
    }

    public void n(String displayName) {
        this.displayName = displayName;
    }

    public void u(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void v(String intent) {
        this.intent = intent;
    }

    public void p(String localeCode) {
        this.localeCode = localeCode;
    }

    public void o(String landingPageType) {
        this.landingPageType = landingPageType;
    }

    public void w(boolean shouldOfferPayLater) {
        this.shouldOfferPayLater = shouldOfferPayLater;
    }

    public void x(String userAction) {
        this.userAction = userAction;
    }
}
