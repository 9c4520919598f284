package com.eltatro.payment.callback;

/**
 * 选择支付方式相关回调
 */
public interface OnChoosePaymentMethodListener {
    /**
     * 点击卡支付
     */
    public void onClickPayByCard();

    /**
     * 点击paypal支付
     */
    public void onClickPayByPaypal();
}
