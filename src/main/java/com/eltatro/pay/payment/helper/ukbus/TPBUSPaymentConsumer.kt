/*
 * Converts the held bus helper model when consumed and routes to payment with the result; nothing
 * is converted before consume is called.
 */
package com.eltatro.pay.payment.helper.ukbus

import com.eltatro.base.model.payment.helper.TPBUSPaymentHelperModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.pay.payment.base.PaymentConsumer

class TPBUSPaymentConsumer(private val helperModel: TPBUSPaymentHelperModel) : PaymentConsumer {

    override fun consume() {
        // A new converter is made on every call, so repeated consume calls convert the model again
        // each time.
        RouterHelper.goToPayment(TPBUSPaymentConverter(helperModel).convert())
    }
}
