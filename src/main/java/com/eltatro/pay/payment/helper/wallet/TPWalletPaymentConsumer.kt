/*
 * Converts the held wallet helper model and sends the result to payment routing; conversion
 * happens anew on every consume call.
 */
package com.eltatro.pay.payment.helper.wallet

import com.eltatro.base.model.payment.helper.TPWalletPaymentHelperModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.pay.payment.base.PaymentConsumer

class TPWalletPaymentConsumer(private val helperModel: TPWalletPaymentHelperModel) : PaymentConsumer {

    override fun consume() {
        RouterHelper.goToPayment(TPWalletPaymentConverter(helperModel).convert())
    }
}
