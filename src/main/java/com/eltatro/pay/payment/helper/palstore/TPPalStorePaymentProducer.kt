/*
 * Supplies the PalStore consumer: produce wraps the same TPPalStorePaymentHelperModel in a new
 * TPPalStorePaymentConsumer, whose consume then opens the payment page. Every call yields a
 * separate consumer sharing one helper model. A Robust patch found via changeQuickRedirect may
 * return a different PaymentConsumer instead.
 */
package com.eltatro.pay.payment.helper.palstore

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.payment.helper.TPPalStorePaymentHelperModel
import com.eltatro.pay.payment.base.PaymentConsumer
import com.eltatro.pay.payment.base.PaymentProducer
import com.tencent.matrix.trace.core.AppMethodBeat

class TPPalStorePaymentProducer(private val helperModel: TPPalStorePaymentHelperModel) : PaymentProducer {
    init {
        AppMethodBeat.i(77478)
        AppMethodBeat.o(77478)
    }

    override fun produce(): PaymentConsumer {
        AppMethodBeat.i(77479)
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15911, arrayOfNulls(0), PaymentConsumer::class.java)
        if (result.isSupported) {
            // The cast throws unless the patch returns a non-null PaymentConsumer.
            val result1 = result.result as PaymentConsumer
            AppMethodBeat.o(77479)
            return result1
        }
        val consumer = TPPalStorePaymentConsumer(helperModel)
        AppMethodBeat.o(77479)
        return consumer
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
