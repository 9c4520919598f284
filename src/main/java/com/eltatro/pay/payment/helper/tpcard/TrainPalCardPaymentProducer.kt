/*
 * Supplies the TrainPal card consumer: produce wraps the same TrainPalCardPaymentHelperModel in a
 * new TrainPalCardPaymentConsumer. That consumer's consume converts the model with
 * TrainPalCardPaymentConverter and opens the payment page. Each call yields a separate consumer,
 * and a Robust patch may return another PaymentConsumer.
 */
package com.eltatro.pay.payment.helper.tpcard

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.payment.helper.TrainPalCardPaymentHelperModel
import com.eltatro.pay.payment.base.PaymentConsumer
import com.eltatro.pay.payment.base.PaymentProducer
import com.tencent.matrix.trace.core.AppMethodBeat

class TrainPalCardPaymentProducer(private val helperModel: TrainPalCardPaymentHelperModel) : PaymentProducer {
    init {
        AppMethodBeat.i(77499)
        AppMethodBeat.o(77499)
    }

    override fun produce(): PaymentConsumer {
        AppMethodBeat.i(77500)
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15927, arrayOfNulls(0), PaymentConsumer::class.java)
        if (result.isSupported) {
            // The cast throws unless the patch returns a non-null PaymentConsumer.
            val result1 = result.result as PaymentConsumer
            AppMethodBeat.o(77500)
            return result1
        }
        val consumer = TrainPalCardPaymentConsumer(helperModel)
        AppMethodBeat.o(77500)
        return consumer
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
