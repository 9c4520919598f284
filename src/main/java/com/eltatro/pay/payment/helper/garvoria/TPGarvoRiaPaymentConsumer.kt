/*
 * Launches the payment page for a TPGarvoRiaPaymentHelperModel: consume builds a fresh
 * TPGarvoRiaPaymentConverter, converts the held model and hands the result to
 * RouterHelper.goToPayment. If changeQuickRedirect holds a Robust patch for consume, the patch
 * runs instead of conversion and routing.
 */
package com.eltatro.pay.payment.helper.garvoria

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.payment.helper.TPGarvoRiaPaymentHelperModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.pay.payment.base.PaymentConsumer
import com.tencent.matrix.trace.core.AppMethodBeat

class TPGarvoRiaPaymentConsumer(private val helperModel: TPGarvoRiaPaymentHelperModel) : PaymentConsumer {
    init {
        AppMethodBeat.i(77480)
        AppMethodBeat.o(77480)
    }

    override fun consume() {
        AppMethodBeat.i(77481)
        // The early return still calls AppMethodBeat.o so the entry mark is closed on this path
        // too.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15912, arrayOfNulls(0), Void.TYPE).isSupported) {
            AppMethodBeat.o(77481)
            return
        }
        RouterHelper.goToPayment(TPGarvoRiaPaymentConverter(helperModel).convert())
        AppMethodBeat.o(77481)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
