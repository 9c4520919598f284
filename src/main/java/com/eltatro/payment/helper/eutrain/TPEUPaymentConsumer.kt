/*
 * Consumer that converts its helper model with TPEUPaymentConvert and passes the result to
 * RouterHelper.goToPayment.
 */
package com.eltatro.payment.helper.eutrain

import com.eltatro.payment.base.PaymentConsumer
import com.eltatro.train_v2.router.RouterHelper

class TPEUPaymentConsumer(private val helperModel: TPEUPaymentHelperModel) : PaymentConsumer {
    /**
     * A new converter is built on each call, so repeated calls convert the model again.
     */
    override fun consume() {
        RouterHelper.goToPayment(TPEUPaymentConvert(helperModel).convert())
    }
}
