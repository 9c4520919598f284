/*
 * Hands out a bus consumer built on the same helper model, which leaves conversion and routing
 * until that consumer's consume runs.
 */
package com.eltatro.pay.payment.helper.ukbus

import com.eltatro.base.model.payment.helper.TPBUSPaymentHelperModel
import com.eltatro.pay.payment.base.PaymentConsumer
import com.eltatro.pay.payment.base.PaymentProducer

class TPBUSPaymentProducer(private val helperModel: TPBUSPaymentHelperModel) : PaymentProducer {
    override fun produce(): PaymentConsumer {
        return TPBUSPaymentConsumer(helperModel)
    }
}
