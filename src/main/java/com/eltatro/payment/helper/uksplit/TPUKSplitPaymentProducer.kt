/*
 * Each produce call returns a new consumer holding the same helper model; no conversion happens
 * here.
 */
package com.eltatro.payment.helper.uksplit

import com.eltatro.payment.base.PaymentConsumer
import com.eltatro.payment.base.PaymentProducer

class TPUKSplitPaymentProducer(private val helperModel: TPUKSplitPaymentHelperModel) : PaymentProducer {

    override fun produce(): PaymentConsumer {
        return TPUKSplitPaymentConsumer(helperModel)
    }
}
