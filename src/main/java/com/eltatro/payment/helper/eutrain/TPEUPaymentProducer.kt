/*
 * Producer that wraps its helper model in a new TPEUPaymentConsumer on each produce call; nothing
 * is converted until consume runs.
 */
package com.eltatro.payment.helper.eutrain

import com.eltatro.payment.base.PaymentConsumer
import com.eltatro.payment.base.PaymentProducer

class TPEUPaymentProducer(private val helperModel: TPEUPaymentHelperModel) : PaymentProducer {
    override fun produce(): PaymentConsumer = TPEUPaymentConsumer(helperModel)
}
