/*
 * Builds the payment model from its helper model only when consume runs, then hands it to the
 * payment router.
 */
package com.eltatro.payment.helper.uksplit

import com.eltatro.payment.base.PaymentConsumer
import com.eltatro.train_v2.router.RouterHelper

class TPUKSplitPaymentConsumer(private val helperModel: TPUKSplitPaymentHelperModel) : PaymentConsumer {

    override fun consume() {
        val paymentModel = TPUKSplitPaymentConverter(helperModel).convert()
        RouterHelper.goToPayment(paymentModel)
    }
}
