/*
 * Opens order detail through RnRouter for deeplinks with path /orderdetail, which DeeplinkRouter
 * sends here for the bus host.
 */
package deeplink.router

import android.content.Context
import android.net.Uri
import app.jsbridge.RnRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

class OrderDetailRouter {
    /**
     * Handle order detail deep link.
     */
    fun handleOrderDetail(context: Context, uri: Uri): Boolean {
        AppMethodBeat.i(4707)
        val patch = PatchProxy.proxy(
            arrayOf(context, uri),
            this,
            changeQuickRedirect,
            false,
            23941,
            arrayOf(Context::class.java, Uri::class.java)
        )
        if (patch.isSupported) {
            val result = patch.result as Boolean
            AppMethodBeat.o(4707)
            return result
        }
        val path = uri.path
        // Exact, case-sensitive path match; any other path returns false without opening anything.
        if (path != "/orderdetail") {
            AppMethodBeat.o(4707)
            return false
        }
        // An exception from RnRouter becomes false, and the trace is still closed on that path.
        return try {
            RnRouter.openOrderDetailFromUri(uri)
            AppMethodBeat.o(4707)
            true
        } catch (e: Exception) {
            AppMethodBeat.o(4707)
            false
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
