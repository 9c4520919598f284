/*
 * Converts the held train helper model when consumed and routes to payment with the converted
 * result, making a new converter per call.
 */
package com.eltatro.pay.payment.helper.uktrain

import com.eltatro.base.model.payment.helper.TPUKPaymentHelperModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.pay.payment.base.PaymentConsumer

class TPUKPaymentConsumer(private val helperModel: TPUKPaymentHelperModel) : PaymentConsumer {

    override fun consume() {
        RouterHelper.goToPayment(TPUKPaymentConverter(helperModel).convert())
    }
}
