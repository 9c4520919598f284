/*
 * Turns a stored helper model into a payment model on demand and routes the app to payment with
 * it.
 */
package com.eltatro.payment.helper.garvoria

import com.eltatro.payment.base.PaymentConsumer
import com.eltatro.train_v2.router.RouterHelper

class TPGarvoRiaPaymentConsumer(private val helperModel: TPGarvoRiaPaymentHelperModel) :
    PaymentConsumer {
    override fun consume() {
        val paymentModel = TPGarvoRiaPaymentConverter(helperModel).convert()
        RouterHelper.goToPayment(paymentModel)
    }
}
