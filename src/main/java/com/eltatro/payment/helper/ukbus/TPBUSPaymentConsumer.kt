/*
 * Converts the held helper model each time consume is called and opens the payment route with the
 * result.
 */
package com.eltatro.payment.helper.ukbus

import com.eltatro.payment.base.PaymentConsumer
import com.eltatro.train_v2.router.RouterHelper

class TPBUSPaymentConsumer(private val helperModel: TPBUSPaymentHelperModel) : PaymentConsumer {

    override fun consume() {
        val paymentModel = TPBUSPaymentConverter(helperModel).convert()
        RouterHelper.goToPayment(paymentModel)
    }
}
