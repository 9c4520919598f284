/*
 * Creates a consumer around the stored helper model; the conversion is deferred until that
 * consumer's consume.
 */
package com.eltatro.payment.helper.uktrain

import com.eltatro.payment.base.PaymentConsumer
import com.eltatro.payment.base.PaymentProducer

class TPUKPaymentProducer(private val helperModel: TPUKPaymentHelperModel) : PaymentProducer {

    override fun produce(): PaymentConsumer {
     return TPUKPaymentConsumer(helperModel)
    }
}
