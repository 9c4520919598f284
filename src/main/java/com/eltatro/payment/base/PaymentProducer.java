package com.eltatro.payment.base;

/**
 * 支付生产器
 */
public interface PaymentProducer {
    /**
     * 生产消耗器
     * @return 生产的消耗器
     */
    public PaymentConsumer produce();
}
