/*
 * Opens card management for deeplinks with path /paymentCardList, which DeeplinkRouter sends here
 * for the pay host.
 */
package deeplink.router

import android.content.Context
import android.net.Uri
import app.router.TrainNavigator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class PaymentCardListRouter {
    /**
     * Handle payment card list deep link.
     */
    fun handlePaymentCardList(context: Context, uri: Uri): Boolean {
        AppMethodBeat.i(4730)
        val patch = PatchProxy.proxy(
            arrayOf(context, uri),
            this,
            changeQuickRedirect,
            false,
            23966,
            arrayOf(Context::class.java, Uri::class.java)
        )
        if (patch.isSupported) {
            val result = patch.result as Boolean
            AppMethodBeat.o(4730)
            return result
        }
        val path = uri.path
        if (path != "/paymentCardList") {
            AppMethodBeat.o(4730)
            return false
        }
        // The Context and query parameters are not used; once the path matches and openManageCards
        // returns, the result is true.
        TrainNavigator.openManageCards()
        AppMethodBeat.o(4730)
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
