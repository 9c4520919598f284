/*
 * Produces a train consumer on the same helper model, which waits for its consume call before
 * converting and routing.
 */
package com.eltatro.pay.payment.helper.uktrain

import com.eltatro.base.model.payment.helper.TPUKPaymentHelperModel
import com.eltatro.pay.payment.base.PaymentConsumer
import com.eltatro.pay.payment.base.PaymentProducer

class TPUKPaymentProducer(private val helperModel: TPUKPaymentHelperModel) : PaymentProducer {
    override fun produce(): PaymentConsumer {
        return TPUKPaymentConsumer(helperModel)
    }
}
