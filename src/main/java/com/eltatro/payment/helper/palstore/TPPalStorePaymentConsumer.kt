/*
 * Consumer that converts its helper model with TPPalStorePaymentConverter and passes the result to
 * RouterHelper.goToPayment.
 */
package com.eltatro.payment.helper.palstore

import com.eltatro.payment.base.PaymentConsumer
import com.eltatro.train_v2.router.RouterHelper

class TPPalStorePaymentConsumer(private val helperModel: TPPalStorePaymentHelperModel) : PaymentConsumer {

    /**
     * Conversion happens here, so the helper model is read as it stands when consume is called.
     */
    override fun consume() {
        RouterHelper.goToPayment(TPPalStorePaymentConverter(helperModel).convert())
    }
}
