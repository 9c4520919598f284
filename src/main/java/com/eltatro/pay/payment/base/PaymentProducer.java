package com.eltatro.pay.payment.base;

/**
 * 支付流程生产者
 */
public interface PaymentProducer {
    /**
     * 获取支付执行
     */
    PaymentConsumer produce();
}
