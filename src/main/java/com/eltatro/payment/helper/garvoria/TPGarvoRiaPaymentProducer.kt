/*
 * Hands its helper model to a new consumer on every produce call, so nothing converts until
 * consume runs.
 */
package com.eltatro.payment.helper.garvoria

import com.eltatro.payment.base.PaymentConsumer
import com.eltatro.payment.base.PaymentProducer

class TPGarvoRiaPaymentProducer(
    private val helperModel: TPGarvoRiaPaymentHelperModel
) : PaymentProducer {
    override fun produce(): PaymentConsumer {
            return TPGarvoRiaPaymentConsumer(helperModel)
    }
}
