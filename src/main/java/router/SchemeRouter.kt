/*
 * Dispatches incoming deep-link URIs to feature handlers chosen by the URI's host, returning
 * whether some handler accepted the link. Public route picks one of two private paths. routeByHost
 * first settles "entrain" links and login redirects, then reports the link for attribution and
 * switches on the lowercased host. Some hosts are rewritten into a new URI and passed to another
 * dispatcher. Any exception along the way is logged and reported as false.
 */
package router

import android.content.Context
import android.net.Uri
import android.util.Log
import app.result.ActivityResultListener
import com.eltatro.base.attribution.helper.AttributionReport
import crn.LoginRedirectHandler
import deeplink.router.LoginRouter
import deeplink.router.OrderDetailRouter
import deeplink.router.PaymentCardListRouter
import deeplink.router.ScanLanguageLinkHandler
import deeplink.router.TrainDeepLinkHandler
import flight.plugin.FlightPluginProvider
import java.util.Locale

/**
 * Singleton with a private constructor; handleLoginRedirect is inherited from
 * LoginRedirectHandler.
 */
class SchemeRouter private constructor() : LoginRedirectHandler () {

    companion object {
        /**
         * Shared instance, also used by routeByHost to re-route "mytrip" links.
         */
        val instance = SchemeRouter()
    }

    private fun routeByHost(
        context: Context,
        uri: Uri,
        args: Map<String, Any?>,
        requestCode: Int
    ): Boolean {
        try {
            // Any "entrain" link is counted as handled without being dispatched anywhere.
            if (uri.getScheme() == "entrain")
                return true

            // A login redirect takes priority, so such links are neither reported for attribution
            // nor matched by host.
            if (handleLoginRedirect(context,uri)) return true

            AttributionReport.reportUnionAttribution(uri.toString())

            // Lowercasing with Locale.ROOT makes "Bus" and "BUS" both match "bus". A missing host
            // becomes null and falls to the else branch.
            val host = uri.host?.lowercase(Locale.ROOT)
            return when (host) {
                //service chat
                "servicechat" -> ImSchemeDispatcher.dispatchUri(context, uri, args, -1, null)
                //bus deep link routing
                "bus" -> OrderDetailRouter().handleOrderDetail(context, uri)
                "pay" -> PaymentCardListRouter().handlePaymentCardList(context, uri)
                //train deep link routing
                "train" -> TrainDeepLinkHandler().handleDeepLink(context, uri)
                "common" -> LoginRouter().handleLogin(context, uri)
                "flightlistab", "flightsearch", "flightstatus", "flightorderdetail", "flightstatusdetail" -> {
                    val builder = uri.buildUpon()
                    builder.authority("flight")
                    builder.path(uri.host ?: "")
                    // This local uri shadows the parameter, so the plugin receives the rewritten
                    // link.
                    val uri = builder.build()
                    FlightPluginProvider.canOpenUri(context, uri)
                }
                "flight" -> FlightPluginProvider.canOpenUri(context, uri)
                "crn" -> {
                    // Builds a scheme-less relative link from path and query; "/a/b" with query
                    // "x=1" gives "/a/b?x=1".
                    val crnPath = uri.path + (uri.query?.let { "?$it" } ?: "")
                    UriDispatcher.dispatchUri(context, Uri.parse(crnPath), args, requestCode, null)
                }
                "hybrid" -> {
                    val externalBrowser = uri.getQueryParameter("externalBrowser")
                    val useCTHybrid = uri.getQueryParameter("useCTHybrid")
                    // The target comes from the "url" query value; only the two flags below are
                    // copied onto it, and only when non-blank.
                    val targetUri = Uri.parse(uri.getQueryParameter("url")).buildUpon()
                    if (!externalBrowser.isNullOrBlank()) targetUri.appendQueryParameter("externalBrowser", externalBrowser)
                    if (!useCTHybrid.isNullOrBlank()) targetUri.appendQueryParameter("useCTHybrid", useCTHybrid)
                    WebRouter.route(context, targetUri.build(), args, requestCode, null)
                }
                "mytrip" -> {
                    // Re-enters route with a fixed train link and no receiver, so the link passes
                    // the login check and attribution report again before its "train" host is
                    // matched.
                    instance.route(context, Uri.parse("trainpalglobal://train/home"), args, requestCode, null)
                }
                "user" -> {
                    ScanLanguageLinkHandler().handleDeepLink(context, uri)
                }
                else -> {
                    false
                }
            }
        } catch (e: Exception) {
            // Routing failures are logged with the host and turned into false instead of
            // propagating.
            Log.e("SchemeRouter", "route failed for host " + uri.host, e)
            return false
        }
    }

    private fun routeDefault(
        context: Context,
        uri: Uri,
        args: Map<String, Any?>,
        receiver: ActivityResultListener
    ): Boolean {
        // The receiver is not used here; routing runs with request code -1, so the caller's
        // requestCode is dropped on this path.
        return routeByHost(context, uri, args, -1)
    }

    fun route(
        context: Context,
        uri: Uri,
        args: Map<String, Any?>,
        requestCode: Int,
        receiver: ActivityResultListener?
    ): Boolean {
        // With a receiver, routeDefault is taken and requestCode is ignored; without one,
        // requestCode reaches routeByHost.
        return if (receiver != null) {
            routeDefault(context, uri, args, receiver)
        } else {
            routeByHost(context, uri, args, requestCode)
        }
    }

}
