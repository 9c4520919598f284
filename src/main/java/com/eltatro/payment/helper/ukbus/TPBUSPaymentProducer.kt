/*
 * Produces a fresh consumer per call, sharing the one helper model given at construction.
 */
package com.eltatro.payment.helper.ukbus

import com.eltatro.payment.base.PaymentConsumer
import com.eltatro.payment.base.PaymentProducer

class TPBUSPaymentProducer(private val helperModel: TPBUSPaymentHelperModel) : PaymentProducer {

    override fun produce(): PaymentConsumer {
        return TPBUSPaymentConsumer(helperModel)
    }
}
