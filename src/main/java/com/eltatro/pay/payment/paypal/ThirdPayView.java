/*
 * Gives a do-nothing ThirdPayViewListener: every callback, from success, failure and cancel to
 * status query, finish and exception, has an empty body, so calling it has no effect and its
 * arguments are ignored.
 */
package com.eltatro.pay.payment.paypal;

import com.meituan.robust.ChangeQuickRedirect;

public class ThirdPayView implements ThirdPayViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void thirdPayAfterPayProxy() {
    }

    @Override
    public void thirdPaySuccess() {
    }

    @Override
    public void showTransferCode() {
    }

    @Override
    public void thirdPayCancle() {
    }

    @Override
    public void thirdPayFail(String errorMessage) {
    }

    @Override
    public void queryThirdPayStatus() {
    }

    @Override
    public void onThirdPaymentFinish(String orderId, String orderStage) {
    }

    @Override
    public void thirdPayException(long exceptionTime) {
    }
}
