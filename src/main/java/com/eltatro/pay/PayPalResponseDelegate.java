package com.eltatro.pay;

import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

/**
 * Passes the outcome of a Braintree PayPal payment on to the pay screen's ThirdPayView: the nonce
 * of a finished payment, a cancel, or the message of a failure.
 */
public class PayPalResponseDelegate implements PaymentMethodNonceCreatedListener, BraintreeCancelListener, BraintreeErrorListener {

    private final ThirdPayView thirdPayView;

    public PayPalResponseDelegate(ThirdPayView thirdPayView) {
        this.thirdPayView = thirdPayView;
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        if (thirdPayView != null) {
            thirdPayView.onThirdPaymentFinish(paymentMethodNonce.getNonce(), "");
        }
    }

    @Override
    public void onCancel(int requestCode) {
        if (thirdPayView != null) {
            thirdPayView.thirdPayCancle();
        }
    }

    @Override
    public void onError(Exception error) {
        if (thirdPayView != null) {
            thirdPayView.thirdPayFail(error == null ? "" : error.getMessage());
        }
    }
}
