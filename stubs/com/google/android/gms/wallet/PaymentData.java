// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentData (play-services-wallet is not served).
package com.google.android.gms.wallet;

public class PaymentData {
    private final String json;

    public PaymentData(String json) {
        this.json = json;
    }

    public String toJson() {
        return json;
    }
}
