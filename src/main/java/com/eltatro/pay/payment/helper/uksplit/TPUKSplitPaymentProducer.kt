/*
 * Wraps the split helper model in its consumer, which does the conversion and routing only when
 * consume is later called.
 */
package com.eltatro.pay.payment.helper.uksplit

import com.eltatro.base.model.payment.helper.TPUKSplitPaymentHelperModel
import com.eltatro.pay.payment.base.PaymentConsumer
import com.eltatro.pay.payment.base.PaymentProducer

class TPUKSplitPaymentProducer(private val helperModel: TPUKSplitPaymentHelperModel) : PaymentProducer {
    override fun produce(): PaymentConsumer = TPUKSplitPaymentConsumer(helperModel)
}
