/*
 * Builds CRN page URLs for the flight screens and opens them through openCRN, which passes every
 * URL to FlightRouter.openURL. Most open methods join a config path with query text, putting
 * request heads in as URL-encoded JSON and deeplinks as Base64. Some add reuseInstance=1 when a
 * FlightMCDManager switch is on and no matching CRN page is already in the activity stack. When a
 * deep-link Bundle is given, the URL first goes through
 * IBURouterDispatcher.getTransformedLandingPageUrlString. openListPage builds its URL from
 * flightShoppingPath with UriBuilderScope instead. openOrderDetail can start a cache preload
 * request before it opens the page.
 */
package com.ctrip.ibu.flight.tools.helper

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.jsbridge.RnRouter
import app.util2.Base64FileUtil
import com.ctrip.ibu.flight.business.jrequest.MergeOrderDetailSearchAppRequest
import com.ctrip.ibu.flight.business.network.FlightBaseRequestHead
import com.ctrip.ibu.flight.business.network.FlightCreateOrderRequestHead
import com.ctrip.ibu.flight.crn.model.FlightCRNListPageParams
import com.ctrip.ibu.flight.module.mapsearch.model.FlightMapSearchParams
import com.ctrip.ibu.flight.tools.extensions.UriBuilderScope
import com.ctrip.ibu.flight.tools.manager.FlightActivityStackManager
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.tools.utils.FlightRouter
import com.ctrip.ibu.framework.router.routertools.tools.IBURouterDispatcher
import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.utility.DateTimeUtil
import com.ctrip.ibu.utility.JsonUtil
import java.net.URLEncoder

object FlightCRNHelper {

    /**
     * Read once when the object is first used, so a later change to the switch is not seen by
     * openCabinPage.
     */
    private val reuseInstance = FlightMCDManager.isListPageReuseInstance()

    private const val FLIGHT_CRN_MIDDLE_URL = "/rn_ibu_flight_shopping/_crn_config?"
    private const val FLIGHT_CRN_SUBSCRIBE_LIST = 
            "CRNModuleName=shoppingpage&CRNType=1&initialPage=subscribeListPage"

    /**
     * Built once at object initialization from the bundle URL that RnRouter returns for the
     * module.
     */
    private val FLIGHT_CRN_ORDER_LIST =
            "${RnRouter.getBundleUrlForModule("rn_trainpal_trip_flight")}&initialPage=TPOrderListPage"
    private const val FLIGHT_CRN_MAP_SEARCH_URL = "/rn_flight_fuzzysearch/_crn_config?"
    private const val FLIGHT_CRN_SHOPPING = "CRNModuleName=shoppingpage&CRNType=1"
    private const val FLIGHT_CRN_ORDER_DETAIL_V2 =
            "/rn_flight_afterservice/_crn_config?CRNModuleName=rn_flight_afterservice&CRNType=1&initialPage=OrderDetailPage"
    private const val FLIGHT_CRN_MAP_SEARCH = "CRNModuleName=fuzzysearch&CRNType=1"

    /**
     * A shared base Uri with only a path and two query values. openListPage copies it with
     * buildUpon, so this instance keeps no per-call parameters.
     */
    val flightShoppingPath: Uri = run {
        val builder = Uri.Builder().path("/rn_xtaro_flight_shopping/_crn_config")
        with(UriBuilderScope(builder)) {
            query.set("CRNModuleName", "xtaro-flight-shopping")
            query.set("CRNType", "1")
            build()
        }
    }

    fun openSubscribeListPage(context: Context, deeplink: String?, deepLinkBundle: Bundle?) {
        // The head parameter carries a freshly built FlightCreateOrderRequestHead serialized to
        // JSON and URL-encoded.
        var url = "$FLIGHT_CRN_MIDDLE_URL$FLIGHT_CRN_SUBSCRIBE_LIST&head=${
            URLEncoder.encode(JsonUtil.toJson(FlightCreateOrderRequestHead()))
        }"

        // TextUtils.isEmpty is true for both null and "", so in either case no originalURL is
        // added.
        if (!TextUtils.isEmpty(deeplink)) {
            url += "&originalURL=${Base64FileUtil.encode(deeplink)}"
        }
        openCRN(context, if (deepLinkBundle != null) IBURouterDispatcher.getTransformedLandingPageUrlString(url, deepLinkBundle) else url)
    }

/** @param deepLinkBundle deepLink的参数*/
    fun openMapSearchPage(context: Context, source: Int, searchParams: FlightMapSearchParams?, deepLinkBundle: Bundle?) {
        var crnUrl = "$FLIGHT_CRN_MAP_SEARCH_URL$FLIGHT_CRN_MAP_SEARCH&source=$source&tripHead=${
            URLEncoder.encode(JsonUtil.toJson(FlightCreateOrderRequestHead(), false))
        }"
        // A null searchParams leaves the searchParams parameter out entirely.
        searchParams?.let {
            crnUrl += "&searchParams=${URLEncoder.encode(JsonUtil.toJson(it, false))}"
        }
        openCRN(context, if (deepLinkBundle != null) 
            IBURouterDispatcher.getTransformedLandingPageUrlString(crnUrl, deepLinkBundle) else crnUrl)
    }

    fun openCabinPage(context: Context, params: String?, deepLinkBundle: Bundle?) {
        var url = "$FLIGHT_CRN_MIDDLE_URL$FLIGHT_CRN_SHOPPING&initialPage=cabinPage&originalURL=${URLEncoder.encode(params)}"
        // Both conditions must hold, so no reuse is requested while an rn_ibu_flight_shopping page
        // is already open.
        if (reuseInstance && !FlightActivityStackManager.hasCRNPageInActivityStack("rn_ibu_flight_shopping")) {
            url += "&reuseInstance=1"
        }
        openCRN(context, deepLinkBundle?.let { IBURouterDispatcher.getTransformedLandingPageUrlString(url, it) } ?: url)
    }

    /**
     * The reuseInstance parameter hides the object-level flag, so here only the caller's value
     * counts, and it defaults to false. A null context returns without opening anything.
     */
    fun openListPage(context: Context?, params: FlightCRNListPageParams?, reuseInstance: Boolean = false, enterBefore: Boolean = false, deepLinkBundle: Bundle? = null) {


        if (context == null) return
        val builder = flightShoppingPath.buildUpon()
        val scope = UriBuilderScope(builder)

        with(scope) {
            query.set("searchParams", JsonUtil.toJson(params))
            if (reuseInstance) {
                query.set("reuseInstance", "1")
            }
            // enterBefore is always sent, as "1" or "0", and fromNative is always "1".
            query.set("enterBefore", if (enterBefore) "1" else "0")
            query.set("fromNative", "1")
        }

        var crnUrl = scope.build().toString()
        if (deepLinkBundle != null) {
            crnUrl = IBURouterDispatcher.getTransformedLandingPageUrlString(crnUrl, deepLinkBundle)

        }
        openCRN(context, crnUrl)
    }

    fun openOrderDetail(context: Context, orderId: Long, deeplink: String?, showPolicy: String?, comeFrom: Int, deepLinkBundle: Bundle?) {
        // The preload runs only for a positive cache time; zero or a negative value skips it and
        // the page still opens.
        val userCachedTime = FlightMCDManager.getMergeDetailApiCacheTime()
        if (userCachedTime > 0) {
            //预读缓存
            val request = MergeOrderDetailSearchAppRequest()
            request.orderIDList = ArrayList<Long>().apply {
                add(orderId)
            }
            request.cacheValidTime = userCachedTime.toLong()
            IbuNetworkClient.get().preLoadRequest<Any>(request.create())
        }

        // The base URL includes the current time in milliseconds as opentime, so two calls with
        // the same orderId give different URLs.
        var url = getOrderDetailUrl(orderId)
        // showPolicy is appended as given, without URL encoding.
        if (!TextUtils.isEmpty(showPolicy)) {
            url += "&showPolicy=$showPolicy"
        }

        if (!TextUtils.isEmpty(deeplink)) {
            url += "&originalURL=${Base64FileUtil.encode(deeplink)}"
        }

        // tripHead and comeFrom are added on every call, after the optional showPolicy and
        // originalURL.
        url += "&tripHead=${URLEncoder.encode(JsonUtil.toJson(FlightBaseRequestHead(null)))}&comeFrom=$comeFrom"

        if (FlightMCDManager.isOrderDetailPageReuseInstance() && !FlightActivityStackManager.hasCRNPageInActivityStack("rn_ibu_flight_business")) {
            url += "&reuseInstance=1"
        }

        openCRN(context, if (deepLinkBundle != null) IBURouterDispatcher.getTransformedLandingPageUrlString(url, deepLinkBundle) else url)
    }

    /**
     * Opens the prebuilt order-list URL directly, with no deep-link transform and no reuse check.
     */
    fun openOrderList(context: Context) = openCRN(context, FLIGHT_CRN_ORDER_LIST)

    private fun getOrderDetailUrl(orderId: Long): String {
        return "$FLIGHT_CRN_ORDER_DETAIL_V2&orderId=$orderId&opentime=${DateTimeUtil.now().millis}"

    }

    /**
     * The only place in this object that passes a URL to the router.
     */
    fun openCRN(context: Context, url: String) {

        FlightRouter.openURL(context, url)
    }
}
