/*
 * Launches the payment page for a TPEUPaymentHelperModel: consume converts the held model with
 * TPEUPaymentConvert and passes the result to RouterHelper.goToPayment. If changeQuickRedirect
 * holds a Robust patch for consume, PatchProxy runs the patch instead, and the conversion and
 * routing are skipped.
 */
package com.eltatro.pay.payment.helper.eutrain

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.payment.helper.TPEUPaymentHelperModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.pay.payment.base.PaymentConsumer
import com.tencent.matrix.trace.core.AppMethodBeat

class TPEUPaymentConsumer(private val helperModel: TPEUPaymentHelperModel) : PaymentConsumer {
    init {
        AppMethodBeat.i(77455)
        AppMethodBeat.o(77455)
    }

    override fun consume() {
        AppMethodBeat.i(77456)
        // This early return also closes the AppMethodBeat entry mark, so entry and exit stay
        // paired on every path.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15891, arrayOfNulls(0), Void.TYPE).isSupported) {
            AppMethodBeat.o(77456)
            return
        }
        RouterHelper.goToPayment(TPEUPaymentConvert(helperModel).convert())
        AppMethodBeat.o(77456)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
