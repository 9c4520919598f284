package com.eltatro.payment.base;

/**
 * 支付消耗器
 */
public interface PaymentConsumer {

    /**
     * 支付消耗
     */
    public void consume();
}
