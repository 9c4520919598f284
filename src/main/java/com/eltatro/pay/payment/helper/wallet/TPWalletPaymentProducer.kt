/*
 * Returns a wallet consumer built on the given helper model, so the conversion and routing run
 * only when that consumer's consume is called.
 */
package com.eltatro.pay.payment.helper.wallet

import com.eltatro.base.model.payment.helper.TPWalletPaymentHelperModel
import com.eltatro.pay.payment.base.PaymentConsumer
import com.eltatro.pay.payment.base.PaymentProducer

class TPWalletPaymentProducer(private val helperModel: TPWalletPaymentHelperModel) : PaymentProducer {
    override fun produce(): PaymentConsumer {
        return TPWalletPaymentConsumer(helperModel)
    }
}
