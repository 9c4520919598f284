/*
 * Launches the payment page for a TrainPalCardPaymentHelperModel: consume builds a
 * TrainPalCardPaymentConverter, turns the held model into a TPLocalPaymentParamModel and passes it
 * to RouterHelper.goToPayment. A Robust patch on consume replaces both the conversion and the
 * routing.
 */
package com.eltatro.pay.payment.helper.tpcard

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.payment.helper.TrainPalCardPaymentHelperModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.pay.payment.base.PaymentConsumer
import com.tencent.matrix.trace.core.AppMethodBeat

class TrainPalCardPaymentConsumer(private val helperModel: TrainPalCardPaymentHelperModel) : PaymentConsumer {
    init {
        AppMethodBeat.i(77490)
        AppMethodBeat.o(77490)
    }

    override fun consume() {
        AppMethodBeat.i(77491)
        // Returning here still calls AppMethodBeat.o, so the entry mark is closed on the patched
        // path.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15920, arrayOfNulls(0), Void.TYPE).isSupported) {
            AppMethodBeat.o(77491)
            return
        }
        RouterHelper.goToPayment(TrainPalCardPaymentConverter(helperModel).convert())
        AppMethodBeat.o(77491)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
