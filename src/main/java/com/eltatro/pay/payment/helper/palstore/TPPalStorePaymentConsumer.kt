/*
 * Launches the payment page for a TPPalStorePaymentHelperModel: consume converts the held model
 * with a new TPPalStorePaymentConverter and hands the result to RouterHelper.goToPayment. If
 * changeQuickRedirect holds a Robust patch for consume, the patch runs and no conversion or
 * routing happens here.
 */
package com.eltatro.pay.payment.helper.palstore

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.payment.helper.TPPalStorePaymentHelperModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.pay.payment.base.PaymentConsumer
import com.tencent.matrix.trace.core.AppMethodBeat

class TPPalStorePaymentConsumer(private val helperModel: TPPalStorePaymentHelperModel) : PaymentConsumer {
    init {
        AppMethodBeat.i(77470)
        AppMethodBeat.o(77470)
    }

    override fun consume() {
        AppMethodBeat.i(77471)
        // The early return closes the AppMethodBeat entry mark as well, keeping entry and exit
        // paired.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15904, arrayOfNulls(0), Void.TYPE).isSupported) {
            AppMethodBeat.o(77471)
            return
        }
        RouterHelper.goToPayment(TPPalStorePaymentConverter(helperModel).convert())
        AppMethodBeat.o(77471)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
