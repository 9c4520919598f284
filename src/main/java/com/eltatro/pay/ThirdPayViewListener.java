/*
 * Callbacks that a third-party payment flow reports back to its pay screen.
 */
package com.eltatro.pay;

/**
 * third-party pay callback interface
 */

public interface ThirdPayViewListener {
    void thirdPayFail(String msg);

    void thirdPayException(long errorCode);

    void thirdPaySuccess();

    void thirdPayCancle();

    void thirdPayAfterPayProxy();

    void showTransferCode();

    void queryThirdPayStatus();

    /**
     * PayPalResponseDelegate passes the Braintree nonce as payment and an empty status.
     */
    void onThirdPaymentFinish(String payment, String status);


}
