/*
 * Supplies the EU-flow consumer: produce wraps the same TPEUPaymentHelperModel in a new
 * TPEUPaymentConsumer, and calling consume on that consumer opens the payment page. Each call
 * builds a separate consumer. A Robust patch registered through changeQuickRedirect may return its
 * own PaymentConsumer in place of the default one.
 */
package com.eltatro.pay.payment.helper.eutrain

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.payment.helper.TPEUPaymentHelperModel
import com.eltatro.pay.payment.base.PaymentConsumer
import com.eltatro.pay.payment.base.PaymentProducer
import com.tencent.matrix.trace.core.AppMethodBeat

class TPEUPaymentProducer(private val helperModel: TPEUPaymentHelperModel) : PaymentProducer {
    init {
        AppMethodBeat.i(77468)
        AppMethodBeat.o(77468)
    }

    override fun produce(): PaymentConsumer {
        AppMethodBeat.i(77469)
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15903, arrayOfNulls(0), PaymentConsumer::class.java)
        if (result.isSupported) {
            // The cast throws unless the patch returns a non-null PaymentConsumer.
            val result1 = result.result as PaymentConsumer
            AppMethodBeat.o(77469)
            return result1
        }
        val consumer = TPEUPaymentConsumer(helperModel)
        AppMethodBeat.o(77469)
        return consumer
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
