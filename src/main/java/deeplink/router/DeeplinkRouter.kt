/*
 * Resolves deeplink strings to app screens. routeDeeplink sends any link starting with http to
 * PageRouter and passes the rest to route. route first runs loginIfNeeded, then picks a handler by
 * the lowercased host and returns that handler's Boolean as whether the link was handled. Handlers
 * are created anew for each call, so LoginRouter re-reads its switch config on every routed link.
 * Every method returns the PatchProxy result early when the proxy reports the call as supported,
 * and it balances AppMethodBeat.i with o on every return path.
 */
package deeplink.router

import android.content.Context
import android.net.Uri
import android.util.Log
import app.bridge.PageRouter
import app.router.TrainNavigator
import app.locale.UserProfileStore
import app.util2.StringUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.base.route.deeplink.TPCRNModuleRouter
import com.tencent.matrix.trace.core.AppMethodBeat
import flight.plugin.FlightPluginProvider
import router.ImSchemeDispatcher
import java.util.Locale

open class DeeplinkRouter {
    /**
     * Returns true only after it has opened the login chooser, which needs needLogin to be exactly
     * "1" and the user to be unregistered; the full link is stored in the sign-in model. Any other
     * value, e.g. needLogin=true, returns false and routing goes on.
     */
    private fun loginIfNeeded(context: Context, uri: Uri): Boolean {
        AppMethodBeat.i(4725)
        val rp = PatchProxy.proxy(
            arrayOf(context, uri),
            this,
            changeQuickRedirect,
            false,
            23958,
            arrayOf(Context::class.java, Uri::class.java)
        )
        if (rp.isSupported) {
            val result = rp.result as Boolean
            AppMethodBeat.o(4725)
            return result
        }
        val needLogin = uri.getQueryParameter("needLogin")
        if ("1" == needLogin && !UserProfileStore.isRegisteredUser()) {
            val signInModel = TPLocalSignInModel()
            signInModel.setSource("go_login_from_deeplink")
            signInModel.setDeeplinkUrl(uri.toString())
            TrainNavigator.openLoginWayChooser(context, signInModel)
            AppMethodBeat.o(4725)
            return true
        }
        AppMethodBeat.o(4725)
        return false
    }

    /**
     * Route deeplink internally (non-http/https).
     */
    fun route(context: Context, uri: Uri): Boolean {
        AppMethodBeat.i(4724)
        val rp = PatchProxy.proxy(
            arrayOf(context, uri),
            this,
            changeQuickRedirect,
            false,
            23957,
            arrayOf(Context::class.java, Uri::class.java)
        )
        if (rp.isSupported) {
            val result = rp.result as Boolean
            AppMethodBeat.o(4724)
            return result
        }
        // Links with the entrain scheme count as handled without any action.
        if ("entrain" == uri.scheme) {
            AppMethodBeat.o(4724)
            return true
        }
        try {
            if (loginIfNeeded(context, uri)) {
                AppMethodBeat.o(4724)
                return true
            }
            val host = uri.host
            // Locale.ROOT keeps lowercasing independent of the device locale, so SERVICECHAT and
            // ServiceChat both match servicechat. A null host falls to else and yields false.
            val handled = when (host?.lowercase(Locale.ROOT)) {
                "servicechat" -> {
                    ImSchemeDispatcher.dispatchUri(context, uri, emptyMap(), -1, null)
                }
                "crn" -> {
                    TPCRNModuleRouter().open(context, uri)
                }
                "user" -> {
                    ScanLanguageLinkHandler().handleDeepLink(context, uri)
                }
                "bus" -> {
                    OrderDetailRouter().handleOrderDetail(context, uri)
                }
                "train" -> {
                    TrainDeepLinkHandler().handleDeepLink(context, uri)
                }
                "pay" -> {
                    PaymentCardListRouter().handlePaymentCardList(context, uri)
                }
                "common" -> {
                    LoginRouter().handleLogin(context, uri)
                }
                "hybrid" -> {
                    HybridRouter().handleHybrid(context, uri)
                }
                "flight" -> FlightPluginProvider.canOpenUri(context, uri)
                else -> false
            }
            AppMethodBeat.o(4724)
            return handled
        } catch (e: Exception) {
            Log.e("DeeplinkRouter", "route failed for host " + uri.host, e)
            AppMethodBeat.o(4724)
            return false
        }
    }

    /**
     * Route deeplink string.
     */
    fun routeDeeplink(context: Context, deeplink: String?): Boolean {
        AppMethodBeat.i(4723)
        val rp = PatchProxy.proxy(
            arrayOf(context, deeplink),
            this,
            changeQuickRedirect,
            false,
            23956,
            arrayOf(Context::class.java, String::class.java)
        )
        if (rp.isSupported) {
            val result = rp.result as Boolean
            AppMethodBeat.o(4723)
            return result
        }
        if (StringUtils.isEmpty(deeplink)) {
            AppMethodBeat.o(4723)
            return false
        }
        // The parsed Uri is used only on the non-http path.
        val uri = Uri.parse(deeplink)
        // Prefix test: any link starting with http, https included, goes to PageRouter and is
        // counted as handled without passing through route or loginIfNeeded.
        if (deeplink!!.startsWith("https") || deeplink.startsWith("http")) {
            PageRouter.openUrl(context, deeplink)
            AppMethodBeat.o(4723)
            return true
        }
        val handled = route(context, uri)
        AppMethodBeat.o(4723)
        return handled
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Open flight search page
         */
        fun openFlightSearch(context: Context) {
            AppMethodBeat.i(4720)
            val rp = PatchProxy.proxy(
                arrayOf(context),
                this,
                changeQuickRedirect,
                false,
                23963,
                arrayOf(Context::class.java)
            )
            if (rp.isSupported) {
                AppMethodBeat.o(4720)
                return
            }
            // The fixed link has scheme exampleapp and host flight, so it goes through route to
            // FlightPluginProvider.canOpenUri; the Boolean result is discarded.
            DeeplinkRouter().routeDeeplink(context,"exampleapp://flight/flightsearch")
            AppMethodBeat.o(4720)
        }
    }
}
