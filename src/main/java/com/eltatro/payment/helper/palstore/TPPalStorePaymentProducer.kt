/*
 * Producer that passes the same helper model to a fresh TPPalStorePaymentConsumer each time
 * produce is called, so conversion waits until consume.
 */
package com.eltatro.payment.helper.palstore

import com.eltatro.payment.base.PaymentConsumer
import com.eltatro.payment.base.PaymentProducer

class TPPalStorePaymentProducer(private val helperModel: TPPalStorePaymentHelperModel) :
    PaymentProducer {
    override fun produce(): PaymentConsumer = TPPalStorePaymentConsumer(helperModel)
}
