/*
 * Supplies the Garvoria consumer: produce wraps the same TPGarvoRiaPaymentHelperModel in a new
 * TPGarvoRiaPaymentConsumer, whose consume then opens the payment page. Each call builds a
 * separate consumer over the shared helper model. A Robust patch found through changeQuickRedirect
 * can return its own PaymentConsumer instead of the default.
 */
package com.eltatro.pay.payment.helper.garvoria

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.payment.helper.TPGarvoRiaPaymentHelperModel
import com.eltatro.pay.payment.base.PaymentConsumer
import com.eltatro.pay.payment.base.PaymentProducer
import com.tencent.matrix.trace.core.AppMethodBeat

class TPGarvoRiaPaymentProducer(private val helperModel: TPGarvoRiaPaymentHelperModel) : PaymentProducer {
    init {
        AppMethodBeat.i(77488)
        AppMethodBeat.o(77488)
    }

    override fun produce(): PaymentConsumer {
        AppMethodBeat.i(77489)
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15919, arrayOfNulls(0), PaymentConsumer::class.java)
        if (result.isSupported) {
            // The cast throws unless the patch result is a non-null PaymentConsumer.
            val result1 = result.result as PaymentConsumer
            AppMethodBeat.o(77489)
            return result1
        }
        val consumer = TPGarvoRiaPaymentConsumer(helperModel)
        AppMethodBeat.o(77489)
        return consumer
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
