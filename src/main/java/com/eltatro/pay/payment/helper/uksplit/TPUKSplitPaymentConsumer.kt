/*
 * Converts the held split helper model and routes to payment with the result each time consume is
 * called.
 */
package com.eltatro.pay.payment.helper.uksplit

import com.eltatro.base.model.payment.helper.TPUKSplitPaymentHelperModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.pay.payment.base.PaymentConsumer

class TPUKSplitPaymentConsumer(private val helperModel: TPUKSplitPaymentHelperModel) : PaymentConsumer {
    /**
     * With an expression body, the return type comes from goToPayment and must fit what the
     * interface declares for consume.
     */
    override fun consume() = RouterHelper.goToPayment(TPUKSplitPaymentConverter(helperModel).convert())
}
