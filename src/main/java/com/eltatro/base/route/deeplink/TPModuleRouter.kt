/*
 * Turns a deep link into navigation. The string goTo returns false for an empty link, opens any
 * link starting with "http" in a no-title JS page, and parses everything else into a Uri for the
 * Uri goTo. The Uri goTo first handles the "entrain" scheme and the needLogin check, then hands
 * the Uri to a module router chosen by host and turns any Exception into false. The companion
 * helpers build flight deep links from search models and send them through a new router's string
 * goTo.
 */
package com.eltatro.base.route.deeplink

import android.content.Context
import android.net.Uri
import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.eltatro.base.constant.common.Login
import com.eltatro.base.helper.ActivityPalHelper
import com.eltatro.base.model.business.TPLocalListContainerModel
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.base.model.train.eu.local.TPEULocalOutboundModel
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.util.util.CommonUtils

import ctrip.android.basebusiness.activity.ActivityIdentifyInterface
import ctrip.android.bus.Bus
import ctrip.android.reactnative.CRNURL
import ctrip.android.reactnative.preloadv2.CRNInstanceManagerV2
import ctrip.foundation.crouter.CTRouter
import ctrip.foundation.crouter.core.CTUriRequest
import ctrip.foundation.crouter.core.CTUriRequestParams

/**
 * For handle any activity jumping
 *
 * 路由类 用于从deeplink中处理路由
 *
 * host分模块:
 *  例如:
 *      trainpalglobal://flight/xx
 *      消息公共模块:trainpalglobal://common/ 子路由:trainpalglobal://common/xx
 *      机票模块:trainpalglobal://flight/ 子路由:trainpalglobal://flight/xx
 *      跳转hybrid相关子路由:trainpalglobal://hybrid/hybrid 参数:http(s)://www.xxx.com
 *      跳转crn的相关子路由:trainpalglobal://crn/crn 参数:http(s)://www.xxx.com
 *      火车模块:trainpalglobal://train/ 子路由:trainpalglobal://train/xx
 *      bus模块:trainpalglobal://bus/bus 子路由:trainpalglobal://bus/xx
 */
open class TPModuleRouter : IModuleRouter {
    /**
     * Host names matched against uri.host in goTo(Context, Uri); a host not in this list makes
     * routing return false.
     */
    companion object {
        //公共模块Host
        const val MODULE_COMMON = "common"
        //机票模块Host
        const val MODULE_FLIGHT = "flight"
        //跳转hybrid:http相关的Host
        const val MODULE_HYBRID = "hybrid"
        //跳转crn相关的Host
        const val MODULE_CRN="crn"
        //跳转train相关的Host
        const val MODULE_TRAIN="train"
        //跳转bus相关的Host
        const val MODULE_BUS="bus"
        const val PAGE_HOME = "/home"
        const val PAGE_LOGIN = "/login"
        const val PAGE_ACCOUNT = "/account"
        const val PAGE_ORDER_LIST = "/orderlist"
        const val PAGE_ORDER_DETAIL = "/orderdetail"
        const val PAGE_FAVORITE = "/favorite"
        const val PAGE_SEARCH_LIST = "/searchlist"

        /**
         * 跳到机票搜索页
         */
        fun gotoFlightHome(context: Context) {
            // Goes through the string goTo, so the host "flight" sends this link to the Bus
            // "flight/goto" handler.
            TPModuleRouter().goTo(context, "trainpalglobal://flight/flightsearch")
        }

        /**
         * 跳到机票订单列表
         */
        @JvmStatic
        fun gotoFlightOrderList(context: Context) {
            TPModuleRouter().goTo(context, "trainpalglobal://flight/flightorderlist")
        }

        /**
         * 跳转到机票列表页面
         */
        @JvmStatic
        fun gotoFlightSearchList(
            context: Context,
            localOutboundListModel: TPLocalListContainerModel
        ) {
            val fromCityId =
                localOutboundListModel.stationModel_from.flightCityCode
            val toCityId =
                localOutboundListModel.stationModel_to.flightCityCode
            // searchType 0 gives one-way "s"; every other value gives "d".
            val ft =
                if (localOutboundListModel.searchType == 0) "s" else "d" //单程=s 往返=d
            val depDate = localOutboundListModel.requestModel.data.outwardDepartureDate
            val arrDate = localOutboundListModel.requestModel.data.inwardDepartureDate
            // Values are joined without URL encoding and tp is always "i"; for example LON to PAR,
            // one-way, 1 adult, 0 children, departure D gives
            // ?dct=LON&act=PAR&ft=s&tp=i&ddt=D&adt=1&chd=0.
            val deeplink =
                ("trainpalglobal://flight/flightlistab" + "?dct=" + fromCityId + "&act=" + toCityId + "&ft=" +
                        ft + "&tp=i" + "&ddt=" + depDate + "&adt=" + localOutboundListModel.requestModel.data.adult + "&chd="
                        + localOutboundListModel.requestModel.data.child)
            var finalDeeplink = deeplink
            // rdt is added whenever the inward date is non-null, while ft comes from searchType
            // and not from this date.
            if (arrDate != null) {
                finalDeeplink = "$deeplink&rdt=$arrDate"
            }
            TPModuleRouter().goTo(context, finalDeeplink)
        }

        /**
         * 跳转到机票列表页面, from the EU train list: the same flight list deep link, built from the
         * EU search (a return search when it has an inward date).
         */
        @JvmStatic
        fun gotoFlightSearchList(
            context: Context,
            localOutboundModel: TPEULocalOutboundModel
        ) {
            val requestData = localOutboundModel.listRequestDataModel
            val fromCityId = localOutboundModel.origin?.flightCityCode
            val toCityId = localOutboundModel.destination?.flightCityCode
            val arrDate = requestData?.inwardDepartureDate
            // Both ft and rdt depend on this one check, so a null or empty inward date gives a
            // one-way link with no rdt.
            val ft = if (arrDate.isNullOrEmpty()) "s" else "d" //单程=s 往返=d
            val deeplink =
                ("trainpalglobal://flight/flightlistab" + "?dct=" + fromCityId + "&act=" + toCityId + "&ft=" +
                        ft + "&tp=i" + "&ddt=" + requestData?.outwardDepartureDate + "&adt=" + requestData?.adult + "&chd="
                        + requestData?.child)
            val finalDeeplink = if (arrDate.isNullOrEmpty()) deeplink else "$deeplink&rdt=$arrDate"
            TPModuleRouter().goTo(context, finalDeeplink)
        }
    }

    /**
     * If the jump destination page need login first
     */
    private fun isGotoLoginFirst(context: Context, uri: Uri): Boolean {
        //needLogin=0：不需要判断直接调转原页面；=1：需要先判断是否登录，已登录跳转原页面，未登录去登录页
        if ("1" == uri.getQueryParameter("needLogin") && !Login.isLogin()) {
            // The sign-in model carries the full deep link and the source
            // "go_login_from_deeplink", so the sign-in flow receives the link; returning true
            // makes the caller treat the URI as handled.
            var localSignInModel = TPLocalSignInModel()
            localSignInModel.source = "go_login_from_deeplink"
            localSignInModel.deeplinkUrl = uri.toString()
            RouterHelper.goTo_SignIn_Index(context,localSignInModel)
            return true
        }
        // needLogin missing, not "1", or a logged-in user lets routing continue to host dispatch.
        return false
    }

    /**
     * 运行目标CRN地址对应的CRN应用，返回预加载实例的key
     */
    fun createPreloadInstanceKey(
        activityIdentify: ActivityIdentifyInterface,
        targetCrnurl: String
    ): String? {
        // Runs the CRN app with empty initial props; the returned key may be null and is meant to
        // be passed to gotoCRNPage as preloadInstanceKey.
        val initialProps = JSONObject()
        return CRNInstanceManagerV2.getInstance()
            .runCRNApplication(activityIdentify, CRNURL(targetCrnurl), initialProps)
    }

    /**
     * 路由的主要入口，如果可以直接拿到context，可以直接调用这个方法进行路由转发
     */
    fun goTo(context: Context, deeplink: String?): Boolean {
        // A null or empty link returns false before any parsing.
        if (CommonUtils.isEmptyOrNull(deeplink)) {
            return false
        }
        // Parsed up front but only used on the non-web branch.
        val uri = Uri.parse(deeplink)
        // The "http" prefix test also covers "https"; these links open the web page and always
        // return true.
        return if (deeplink!!.startsWith("https") || deeplink.startsWith("http")) {
            //Hybrid
            ActivityPalHelper.showNoTitleJsNativeActivity(context, deeplink)
            true
        } else {
            // Every other scheme goes to the Uri overload for the login check and host dispatch.
            goTo(context, uri)
        }
    }

    /**
     * Jump to CRN page
     *
     * Opens the CRN page at crnurl using the preloaded instance identified by preloadInstanceKey
     */
    open fun gotoCRNPage(context: Context, crnurl: String, preloadInstanceKey: String) {
        // Setting instanceKey lets CTRouter open the page on the instance started by
        // createPreloadInstanceKey.
        val params = CTUriRequestParams()
        params.instanceKey = preloadInstanceKey
        CTRouter.openUri(
            CTUriRequest.Builder()
                .context(context)
                .url(crnurl)
                .params(params)
                .build()
        )
    }

    override fun goTo(context: Context, uri: Uri): Boolean {
        // The "entrain" scheme counts as handled with no navigation and no login check.
        if (uri.scheme == "entrain") return true
        try {
            // The login check runs before host dispatch, so a needLogin=1 link for any host, even
            // an unknown one, opens sign-in when the user is logged out.
            if (isGotoLoginFirst(context, uri)) return true
            return when (uri.host) {
                MODULE_COMMON -> {
                    TPCommonModuleRouter().goTo(context, uri)
                }
                MODULE_FLIGHT -> {
                    // Flight routing is reached by name through the Bus; a null or non-Boolean
                    // result counts as false.
                    val result =
                        Bus.callData(context, "flight/goto", uri) as? Boolean ?: false
                    result
                }
                MODULE_HYBRID -> {
                    TPHybridModuleRouter().goTo(context, uri)
                }
                MODULE_BUS -> {
                    TPBusModuleRouter().goTo(context, uri)
                }
                MODULE_CRN -> {
                    // The CRN router is called through open rather than goTo, and its result is
                    // returned unchanged.
                    TPCRNModuleRouter().open(context, uri)
                }
                MODULE_TRAIN -> {
                    TPTrainModuleRouter().goTo(context, uri)
                }
                else -> {
                    // A null or unlisted host is not routed.
                    false
                }
            }
        } catch (e: Exception) {
            // An Exception from the login check or any module router is logged with the host and
            // becomes false instead of reaching the caller.
            Log.e("TPModuleRouter", "route failed for host " + uri.host, e)
            return false
        }
    }
}
