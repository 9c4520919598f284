package com.eltatro.pay.payment.base;

/**
 * 支付消费者
 */
public interface PaymentConsumer {
    /**
     * 执行支付逻辑
     */
    void consume();
}
