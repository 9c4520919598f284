/*
 * Turns train deep link URIs into navigation by matching the URI path against fixed routes. Tab
 * routes copy the query parameters into a map, add clearTop and a tab index, and open the main tab
 * page. Order detail, pickup, currency and ticket routes hand off to the React Native router. The
 * search list route builds a search request and station models from the query string, picks
 * business type and code, opens the list, and records the UBT source last.
 */
package deeplink.router

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.bridge.PageRouter
import app.jsbridge.RnRouter
import app.region.TrainBusinessConfig
import app.router.TrainNavigator
import app.station.country.LocationCodeFilter
import app.util2.CalendarUtil
import app.util2.DateUtil2
import app.util2.StationRouteChecker
import com.eltatro.base.util.util.StringUtils
import com.google.gson.Gson
import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.model.business.TPLocalSearchListModel
import com.eltatro.base.model.business.TPPassengerExModel
import com.eltatro.base.model.business.TrainPalGarvoRiaModel
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel
import ctrip.foundation.FoundationContextHolder
import java.util.Calendar
import java.util.Locale

/**
 * Handler for train-specific deep links
 * Handles train module related URIs including search list with business type and radar info
 */
class TrainDeepLinkHandler {

    /**
     * Paths are compared for exact, case-sensitive equality with uri.path.
     */
    companion object {
        private const val DEEP_LINK_SEARCH_LIST = "/searchlist"
        private const val DEEP_LINK_HOME = "/home"
        private const val DEEP_LINK_MYBOOKING = "/orderlist"
        private const val DEEP_LINK_MYBOOKING_DETAIL = "/orderdetail"
        private const val DEEP_LINK_ACCOUNT = "/account"
        private const val DEEP_LINK_FAVORITE = "/favorite"
        private const val DEEP_LINK_CURRENCY_SETTING = "/currencySetting"
        private const val DEEP_LINK_PICKUP = "/pickup"
        private const val DEEP_LINK_TICKET_ACTIVATE = "/ttlist"
    }

    /**
     * Handle train-related deep link
     * @param context Activity context
     * @param uri Deep link URI
     * @return true if handled, false otherwise
     */
    fun handleDeepLink(context: Context, uri: Uri): Boolean {
        // The cast runs before any path check, so a non-Activity context throws even for paths
        // that would return false.
        val activity = context as Activity
        // Copies each query parameter (first value for repeated names) into a mutable map; if
        // reading the parameters throws, the map starts empty.
        val jsonMap: MutableMap<String, Any?> = runCatching {
            uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }.toMutableMap<String, Any?>()
        }.getOrDefault(mutableMapOf())
        // Set after copying, so a query parameter named clearTop is overwritten.
        jsonMap["clearTop"] = true
        when (uri.path) {
            DEEP_LINK_SEARCH_LIST -> {
                // The search list is built from the raw URI; jsonMap is not used on this route.
                openSearchList(uri)
                // 跳转成功
                UbtUtil.logDevTrace("o_common_deeplink_jump", "TPModuleRouter.PAGE_SEARCH_LIST")

                return true
            }

            DEEP_LINK_HOME -> {
                // Tab indexes used here: home 0, bookings 1, account 2, favorite 3; any query
                // parameter with this key is overwritten.
                jsonMap["MAIN_TAB_SELECT_POSITION"] = 0
                PageRouter.openMainTabWithParams(activity, jsonMap)

                return true
            }

            DEEP_LINK_MYBOOKING -> {
                jsonMap["MAIN_TAB_SELECT_POSITION"] = 1
                PageRouter.openMainTabWithParams(activity, jsonMap)

                return true
            }

            DEEP_LINK_MYBOOKING_DETAIL -> {
                RnRouter.openOrderDetailFromUri(uri)

                return true
            }

            DEEP_LINK_FAVORITE -> {
                jsonMap["MAIN_TAB_SELECT_POSITION"] = 3
                PageRouter.openMainTabWithParams(activity, jsonMap)

                return true
            }

            DEEP_LINK_ACCOUNT -> {
                jsonMap["MAIN_TAB_SELECT_POSITION"] = 2
                PageRouter.openMainTabWithParams(activity, jsonMap)

                return true
            }

            DEEP_LINK_PICKUP -> {
                RnRouter.openPickUpPage(uri)
                return true
            }
            DEEP_LINK_CURRENCY_SETTING -> {
                RnRouter.openCurrencySettingPage()
                return true
            }

            DEEP_LINK_TICKET_ACTIVATE -> {
                RnRouter.openPresaleSearchList(uri)
                return true
            }

        }
        // No route matched, so the caller learns the link was not handled.
        return false
    }

    /**
     * Sets the UBT source code only when ubtSource is non-empty; exceptions are printed and
     * swallowed so tracking cannot abort a search that has already opened.
     */
    private fun trackUbtSource(uri: Uri) {
        // 添加 UBT source 统计
        try {
            val ubtSource = uri.getQueryParameter("ubtSource")
            if (!StringUtils.isEmpty(ubtSource)) {
                UbtUtil.setSourceCode(ubtSource, FoundationContextHolder.context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Open search list page with parameters from deep link
     */
    private fun openSearchList(uri: Uri) {
        // Missing text parameters become empty strings; missing or non-numeric passenger counts
        // fall back to adult 1 and the others 0, and fareClass defaults to ANY.
        val originName = uri.getQueryParameter("origin") ?: ""
        val destinationName = uri.getQueryParameter("destination") ?: ""
        val originCode = uri.getQueryParameter("originStationCode") ?: ""
        val destinationCode = uri.getQueryParameter("destinationStationCode") ?: ""
        val returnType = uri.getQueryParameter("returnType") ?: ""
        var outwardDepartBy = uri.getQueryParameter("outwardDepartBy") ?: ""
        // Left nullable: null means no return time was given.
        var inwardDepartBy = uri.getQueryParameter("returnDepartBy")
        val adult = uri.getQueryParameter("adult")?.toIntOrNull() ?: 1
        val child = uri.getQueryParameter("child")?.toIntOrNull() ?: 0
        val senior = uri.getQueryParameter("senior")?.toIntOrNull() ?: 0
        val youth = uri.getQueryParameter("youth")?.toIntOrNull() ?: 0
        val garvoriaStr = uri.getQueryParameter("railcards")
        val fareClass = uri.getQueryParameter("fareClass") ?: "ANY"
        val passengerStr = uri.getQueryParameter("passengerList")
        val source = uri.getQueryParameter("source") ?: ""
        
        // Business type parameter
        var businessType = uri.getQueryParameter("businessType")  // "gb_train", "eu_train"
        
        // Radar info parameter
        val radarInfo = uri.getQueryParameter("radarInfo")

        val requestData = TrainPalSearchListRequestDataModel().apply {
            setOriginStationCode(originCode)
            setDestinationStationCode(destinationCode)
            setAdult(adult)
            setChild(child)
            setSenior(senior)
            setYouth(youth)
            // The case-insensitive value "now" is replaced by the current time as "yyyy-MM-dd
            // HH:mm:ss", formatted with a flag from StationRouteChecker.isValidStationUri; any
            // other value passes through unchanged.
            val outward = outwardDepartBy.lowercase()
            if ("now" == outward) {
                outwardDepartBy = DateUtil2.formatCalendarInZone(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss", StationRouteChecker.isValidStationUri(uri))
            }
            setOutwardDepartBy(outwardDepartBy)
            setOutwardDepartureDate(CalendarUtil.parseDate(outwardDepartBy))
            setReturnType(returnType)
            setOutwardDepartBy(outwardDepartBy)
            setOutwardDepartureDate(CalendarUtil.parseDate(outwardDepartBy))
            // Cleared so the outward leg is searched by departure time only.
            outwardArriveBy = null
        }

        // Parse searchType: 1 return, 2 open, 0 single
        val searchType: Int = when (returnType) {
            "return" -> 1
            "open" -> 2
            else -> 0
        }

        // The return time gets the same "now" substitution; it is kept even for single trips
        // because searchListParam.inwardDepartureDate receives it unconditionally.
        inwardDepartBy?.lowercase()?.let {
            if ("now" == it) {
                inwardDepartBy = DateUtil2.formatCalendarInZone(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss", StationRouteChecker.isValidStationUri(uri))
            }
        }
        
        // Only a return search (returnType exactly "return") carries inward times in the request.
        if (1 == searchType) {
            requestData.inwardDepartBy = inwardDepartBy
            requestData.setInwardDepartureDate(CalendarUtil.parseDate(inwardDepartBy))
            requestData.outwardDepartureDate = CalendarUtil.parseDate(outwardDepartBy)
        } else {
            requestData.inwardDepartBy = null
        }

        if (!StringUtils.isEmpty(garvoriaStr)) {
            // Turns backslash-escaped quotes into plain quotes before parsing; a parse failure
            // leaves the garvoria list null, the same as an absent parameter.
            val garvoriaListStr = garvoriaStr?.replace("\\\"", "\"")
            val gson = Gson()
            val garvoRiaList: List<TrainPalGarvoRiaModel>? = runCatching {
                gson.fromJson<List<TrainPalGarvoRiaModel>>(garvoriaListStr, GarvoRiaListType().type)
            }.getOrNull()
            requestData.setGarvoria(garvoRiaList)
        } else {
            requestData.setGarvoria(null)
        }
        requestData.setFareClass(fareClass)
        requestData.setSource(source)

        // passenger
        var passengerList: MutableList<TPPassengerExModel> = mutableListOf()
        if (!StringUtils.isEmpty(passengerStr)) {
            // Same unescaping; a parse failure or a JSON null yields an empty list.
            val listStr = passengerStr?.replace("\\\"", "\"")
            val gson = Gson()
            passengerList = runCatching {
                gson.fromJson<MutableList<TPPassengerExModel>>(listStr, PassengerListType().type)
            }.getOrNull() ?: mutableListOf()
        }
        // Falls back to building passengers from the counts. Example: adult=2, child=1 gives
        // resultMap {2:2, 1:1} and three models: two of type 2 and one of type 1, all with age -1,
        // added in adult, child, senior, youth order. A non-empty parsed list skips this, though
        // the counts are still set on the request.
        if (passengerStr == null || passengerList.size == 0) {

            // passenger type -> count: 2 adult, 1 child, 3 senior, 5 youth
            val priceMap = mapOf(
                2 to adult,
                1 to child,
                3 to senior,
                5 to youth
            )

            val resultMap: MutableMap<Int, Int> = mutableMapOf()

            for ((key, value) in priceMap) {
                if (value > 0) {
                    resultMap[key] = value
                }
            }
            for ((k, v) in resultMap) {
                val passengerType = k
                val sum = v
                for (i in 0 until sum) {
                    passengerList.add(TPPassengerExModel().setPassengerType(passengerType).setAge(-1))
                }
            }
            // When every count is zero or below, one adult is added so the list is never empty.
            if (passengerList.isEmpty()) {
                passengerList.add(TPPassengerExModel().setPassengerType(2).setAge(-1))
            }
        }

        requestData.setPassengerList(passengerList)

        // 如果是 Eurostar 线路，设置该参数
        if (LocationCodeFilter.containsCode(originCode) && LocationCodeFilter.containsCode(destinationCode)) {
            // The flag is set only when both codes pass LocationCodeFilter and their first two
            // letters differ case-insensitively, for example codes starting "GB" and "FR";
            // otherwise it is left untouched.
            val originPrex = originCode.substring(0, 2).lowercase(Locale.ROOT)
            val destPrex = destinationCode.substring(0, 2).lowercase(Locale.ROOT)
            if (originPrex != destPrex) {
                requestData.setEuroStarLine(true)
            }
        }

        // Build station models
        val originStation = TrainPalStationModel().apply {
            locationCode = originCode
            ename = originName
            // take(2) yields a shorter or empty country code when the location code has fewer than
            // two characters.
            countryCode = originCode.take(2)
        }
        val destinationStation = TrainPalStationModel().apply {
            locationCode = destinationCode
            ename = destinationName
            countryCode = destinationCode.take(2)
        }

        // Build search list param
        val searchListParam = TPLocalSearchListModel().apply {
            this.listRequestDataModel = requestData
            this.searchType = searchType
            this.origin = originStation
            this.destination = destinationStation
            this.outwardDepartureDate = outwardDepartBy
            this.inwardDepartureDate = inwardDepartBy
            
            // Set businessType
            val finalBusinessType = if (StringUtils.isEmpty(businessType)) {
                // An explicit businessType parameter wins; otherwise gb_train if isValidStationUri
                // holds, else eu_train if isNotSameStationRoute holds, else the empty or null
                // value is kept.
                if (StationRouteChecker.isValidStationUri(uri)) "gb_train" else if (StationRouteChecker.isNotSameStationRoute(uri)) "eu_train" else businessType
            } else  businessType
            this.businessType = finalBusinessType
            // Set businessCode
            this.businessCode = if (TrainBusinessConfig.isGbTrainWithType4()) {
                "gb_season"
            } else if (TrainBusinessConfig.isEuTrainValid()) {
                "it_train"
            } else {
                // Global TrainBusinessConfig checks take precedence over the URI, with the
                // gb_season check first; only when both fail does businessCode copy the
                // businessType chosen just above.
                this.businessType  // Fall back to businessType
            }
            
            // Set radarInfo
            if (!StringUtils.isEmpty(radarInfo)) {
                // An empty or absent radarInfo leaves the model's default value in place.
                this.radarInfo = radarInfo
            }
        }

        // Navigate
        TrainNavigator.openSearchList(searchListParam)
        // 添加 UBT source 统计
        trackUbtSource(uri)
    }
}
