/*
 * Adds a debug-panel entry that opens a web bug-report form through UrlRouter2, with device and
 * user details in the query string. launch appends, in order, the client id, the app version, the
 * user id when one is present and two fixed flags, then routes the caller's context to the
 * finished URL. Like the other entries, its setters and launch defer to PatchProxy first, and they
 * store or launch only when no patched result is supported.
 */
package app.debug.entries

import android.content.Context
import com.google.auto.service.AutoService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.FoundationContextHolder
import app.session.LoginHelper
import app.router.UrlRouter2
import app.util2.DeviceInfoUtil2
import app.util2.StringUtil2
import kotlin.jvm.functions.Function1
import app.debug.core.DebugChunk

@AutoService(DebugChunk::class)
class BugReportEntry : DebugChunk() {
    override var title: String = "打开iDev提Bug"
        set(value) {
            AppMethodBeat.i(11036)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30972, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11036)
                return
            }
            field = value
            AppMethodBeat.o(11036)
        }
    override var imageUrl: String = "https://images.example/debug/idev.png"
        set(value) {
            AppMethodBeat.i(11037)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30973, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11037)
                return
            }
            field = value
            AppMethodBeat.o(11037)
        }
    override var description: String = ""
        set(value) {
            AppMethodBeat.i(11038)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30974, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11038)
                return
            }
            field = value
            AppMethodBeat.o(11038)
        }

    override fun getId(): String {
        return "idev"
    }

    override fun launch(context: Context, uiCall: ((Any?) -> Unit)?): Boolean {
        AppMethodBeat.i(11039)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context, uiCall), this, changeQuickRedirect, false, 30975, arrayOf(Context::class.java, Function1::class.java))
        if (result.isSupported) {
            val booleanValue = result.result as Boolean
            AppMethodBeat.o(11039)
            return booleanValue
        }
        val urlBuilder = StringBuilder()
        urlBuilder.append("http://pages.example/bugs/addBug.html?disable_redirect_https=1&__ares_maxage=60&partner=zhixing")
        urlBuilder.append("&cid=" + ClientID.getClientID())
        // The version comes from the application context held by FoundationContextHolder, not from
        // the context passed in, and is looked up by that context's own package name.
        val appContext: Context = FoundationContextHolder.context
        urlBuilder.append("&version=" + DeviceInfoUtil2.getVersionName(appContext, appContext.packageName))

        // uid is added only for a non-empty tripUid. For a user who is not logged in, the query
        // goes from version straight to the trailing partner and isUseSystemWeb parameters.
        if (StringUtil2.isNotEmptyString(LoginHelper.tripUid)) {
            urlBuilder.append("&uid=" + LoginHelper.tripUid)
        }
        urlBuilder.append("&partner=zhixing")
        urlBuilder.append("&isUseSystemWeb=1")

        val url = urlBuilder.toString()
        // The page is opened with the caller's context, and launch returns true once the URL is
        // handed to the router.
        UrlRouter2.newBuilder(context).setPage(url).launch()
        AppMethodBeat.o(11039)
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
