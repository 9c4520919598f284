package com.eltatro.pay.payment.paypal;

/**
 * Callbacks for one third-party payment flow. An implementer must provide all eight events;
 * ThirdPayView shows the all-empty case.
 */
public interface ThirdPayViewListener {

    /**
     * Call after charge interface for payProxy
     */
    void thirdPayAfterPayProxy();

    /**
     * Third pay success
     */
    void thirdPaySuccess();

    /**
     * Three direcction
     */
    void showTransferCode();

    /**
     * Cancel payment
     */
    void thirdPayCancle();

    /**
     * Third pay fail
     *
     * @param failMsg
     */
    void thirdPayFail(String failMsg);

    /**
     * Query third pay status
     */
    void queryThirdPayStatus();

    /**
     * on third payment finish
     *
     * @param orderId
     * @param orderStage
     */
    void onThirdPaymentFinish(String orderId, String orderStage);

    /**
     * third pay Exception
     */
    void thirdPayException(long time);
}
