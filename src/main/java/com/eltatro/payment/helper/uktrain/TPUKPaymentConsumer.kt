/*
 * On consume, converts the held helper model into a payment model and navigates to payment;
 * nothing is cached between calls.
 */
package com.eltatro.payment.helper.uktrain

import com.eltatro.payment.base.PaymentConsumer
import com.eltatro.train_v2.router.RouterHelper

class TPUKPaymentConsumer(private val helperModel: TPUKPaymentHelperModel) : PaymentConsumer {
    override fun consume() {
        val paymentModel = TPUKPaymentConverter(helperModel).convert()
        RouterHelper.goToPayment(paymentModel)
    }
}
