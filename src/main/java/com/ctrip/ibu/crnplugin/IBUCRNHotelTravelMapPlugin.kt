/*
 * Opens four native hotel pages from React Native and sends each page's result back to the JS
 * callback. Each plugin method logs a dev trace and copies the incoming ReadableMap into a Bundle
 * under the key names that method uses. It then opens a "hotel" route through Router.goTo with an
 * IRouterCallBack. When the page reports back, onResult flattens the returned Bundle into a
 * WritableNativeMap with putBundleData and hands it to CRNPluginManager.gotoCallback. Each method
 * and each callback first asks PatchProxy and returns at once if the call is reported as
 * supported. Apart from the static changeQuickRedirect, no state is shared: every call builds its
 * own request Bundle and response map.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ctrip.ibu.framework.router.IRouterCallBack
import com.ctrip.ibu.framework.router.Router
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeArray
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.UBTLogUtil

import java.math.BigDecimal

class IBUCRNHotelTravelMapPlugin : CRNPlugin {
    companion object {
        /**
         * Shared by every PatchProxy.proxy check in this class, including the ones inside the
         * anonymous router callbacks.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getPluginName(): String {
        return "HotelTravelMap"
    }

    private fun putBundleData(data: Bundle, result: WritableNativeMap) {
        // When PatchProxy reports the call as supported, nothing is copied and result is left as
        // it was.
        if (PatchProxy.proxy(
                arrayOf(data, result),
                this,
                changeQuickRedirect,
                false,
                253,
                arrayOf<Class<*>>(Bundle::class.java, WritableNativeMap::class.java)
            ).isSupported
        ) {
            return
        }
        // Only IntArray, Int, Double, Boolean and String values are copied. Null values and any
        // other type, such as Long, Float or a nested Bundle, are dropped without notice.
        for (key in data.keySet()) {
            val value = data.get(key)
            when (value) {
                is IntArray -> {
                    // Int arrays are rebuilt element by element in the same order, so a childList
                    // of [5, 8] reaches JS as the array [5, 8] under the same key.
                    val nativeArray = WritableNativeArray()
                    for (v in value) {
                        nativeArray.pushInt(v)
                    }
                    result.putArray(key, nativeArray)
                }
                is Int -> result.putInt(key, value)
                is Double -> result.putDouble(key, value)
                is Boolean -> result.putBoolean(key, value)
                is String -> {
                    when {
                        // A "gps" string is not passed through as text. It must parse as a JSON
                        // object, whose entries become a nested map; text that does not parse that
                        // way makes JSON.parseObject throw.
                        TextUtils.equals(key, "gps") -> {
                            val nativeMap = WritableNativeMap()
                            val gpsObj: JSONObject =
                                JSON.parseObject(value)
                            for (k in gpsObj.keys) {
                                val v = gpsObj.get(k)
                                // Null entries inside the gps object are skipped, so the key is
                                // absent from the nested map. For example,
                                // {"lat":31.2,"lng":121.5,"src":"x"} yields lat 31.2 and lng 121.5
                                // as doubles and src as a string.
                                v?.let {
                                    // fastjson returns decimal numbers as BigDecimal by default,
                                    // so both cases end up as doubles, as do integers. Booleans
                                    // and nested objects inside "gps" are skipped.
                                    when (it) {
                                        is BigDecimal -> nativeMap.putDouble(k, it.toDouble())
                                        is Double -> nativeMap.putDouble(k, it)
                                        is String -> nativeMap.putString(k, it)
                                        is Number -> nativeMap.putDouble(k, it.toDouble())
                                    }
                                }
                            }
                            // The nested map takes the place of the raw string under the same
                            // "gps" key.
                            result.putMap(key, nativeMap)
                        }
                        else -> result.putString(key, value)
                    }
                }
            }
        }
    }

    /**
     * Opens the hotel RoomGuest page with the current adult, room and child-age values, then
     * returns that page's result Bundle to JS as a map.
     */
    @CRNPluginMethod("travel_map_adult_child_float")
    fun travelMapAdultChildFloat(
        activity: Activity,
        function: String?,
        param: ReadableMap?,
        callback: Callback?) {
        // A supported PatchProxy result skips the trace, the navigation and the callback.
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback),
                this,
                changeQuickRedirect,
                false,
                249,
                arrayOf<Class<*>>(
                    Activity::class.java,
                    String::class.java,
                    ReadableMap::class.java,
                    Callback::class.java)).isSupported) {
            return
        }

        // 埋点
        val logMap = HashMap<String, String>()
        logMap["class"] = "IBUCRNHotelTravelMapPlugin"
        logMap["method"] = "travelMapAdultChildFloat"
        // The trace is sent before any parameter is read, so it is recorded even when reading the
        // parameters later fails.
        UBTLogUtil.logDevTrace("ibu_old_map_method", logMap)

        // Any exception thrown while reading param or calling Router.goTo is only printed. The
        // method then ends without calling callback itself, so JS gets no answer.
        try {
            // Created here but filled only inside onResult, once the routed page reports back.
            val returnDataMap = WritableNativeMap()
            // Stays null when param is null, and the page is then opened with no extras.
            var mData: Bundle? = null
            if (param != null) {
                // React Native's getInt throws for a missing key, so a missing adultQuantity or
                // roomQuantity ends in the catch below and no page is opened.
                val adultQuantity = param.getInt("adultQuantity")
                val roomQuantity = param.getInt("roomQuantity")
                var ageQuantity: ReadableNativeArray? = null
                val childrenAges: ReadableArray? = param.getArray("childrenAges")
                // Only a ReadableNativeArray is used, because toArrayList is called on that type.
                // A missing childrenAges or any other ReadableArray leaves the ages empty.
                if (childrenAges is ReadableNativeArray) {
                    ageQuantity = childrenAges
                }
                val searchCountryId =
                    param.getString("searchCountryId") ?: "1"
                // JS numbers come out of toArrayList as Double, so each age is cast and truncated.
                // For example, [5.0, 8.0] becomes intArrayOf(5, 8), and 7.9 would become 7.
                val numbers = ageQuantity?.toArrayList()?.map { (it as Double).toInt() }?.toIntArray()
                    ?: intArrayOf()

                // The JS names are mapped to new Bundle keys: adultQuantity to adultNum,
                // roomQuantity to roomCount, childrenAges to childList and searchCountryId to
                // countryId. fromPage is always "travelMap".
                mData = Bundle().apply {
                    putInt("adultNum", adultQuantity)
                    putInt("roomCount", roomQuantity)
                    putIntArray("childList", numbers)
                    putString("countryId", searchCountryId)
                    putString("fromPage", "travelMap")
                }
            }
            // Selects the RoomGuest route under "hotel". The result reaches JS only through the
            // IRouterCallBack passed here.
            Router.goTo(activity,
                "hotel",
                "RoomGuest",
                mData,
                object : IRouterCallBack {
                    override fun onResult(p0: String?, p1: String?, bundle: Bundle) {
                        // If a patch reports this callback as supported, the result is neither
                        // converted nor sent, and callback is not called.
                        if (PatchProxy.proxy(arrayOf(p0, p1, bundle),
                                this,
                                changeQuickRedirect,
                                false,
                                255,
                                arrayOf<Class<*>>(
                                    String::class.java,
                                    String::class.java,
                                    Bundle::class.java)).isSupported) {
                            return
                        }
                        // Flattens the returned Bundle into the map created by the enclosing call;
                        // putBundleData decides which values survive.
                        putBundleData(bundle, returnDataMap)
                        CRNPluginManager.gotoCallback(callback, returnDataMap)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the hotel selectAreaFilter page with the destination ids, stay dates, coordinates and
     * earlier selections, then returns that page's result to JS.
     */
    @CRNPluginMethod("travel_map_area_filter_float")
    fun travelMapAreaFilterFloat(
        activity: Activity,
        function: String?,
        param: ReadableMap?,
        callback: Callback?) {
        // A supported PatchProxy result skips logging, navigation and both LogUtil calls.
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback),
                this,
                changeQuickRedirect,
                false,
                250,
                arrayOf<Class<*>>(
                    Activity::class.java,
                    String::class.java,
                    ReadableMap::class.java,
                    Callback::class.java)).isSupported) {
            return
        }

        // 埋点
        val logMap = HashMap<String, String>()
        logMap["class"] = "IBUCRNHotelTravelMapPlugin"
        logMap["method"] = "travelMapAreaFilterFloat"
        UBTLogUtil.logDevTrace("ibu_old_map_method", logMap)

        try {
            val returnDataMap = WritableNativeMap()
            var mData: Bundle? = null
            if (param != null) {
                // Each string parameter that is null becomes "", so whenever param is present and
                // no read throws, the Bundle holds all eleven keys.
                val cityId = param.getString("cityId") ?: ""
                val provinceId = param.getString("provinceId") ?: ""
                val countryId = param.getString("countryId") ?: ""
                val districtId = param.getString("districtId") ?: ""
                val checkIn = param.getString("checkIn") ?: ""
                val checkOut = param.getString("checkOut") ?: ""
                val sourceType = param.getString("sourceType") ?: ""
                val destCoordinateJson = param.getString("destCoordinateJson") ?: ""// 地址坐标
                // A missing "isOversea" is passed to the page as false.
                val isOversea = param.hasKey("isOversea") && param.getBoolean("isOversea")
                val selectFilterList = param.getString("selectFilterList") ?: ""// 之前选择过的位置
                val locationFilterList = param.getString("locationFilterList") ?: ""// 地图页面列表

                // Bundle keys match the JS names one to one. The coordinate and the two filter
                // lists are forwarded as strings, without being parsed here.
                mData = Bundle().apply {
                    putString("cityId", cityId)
                    putString("provinceId", provinceId)
                    putString("countryId", countryId)
                    putString("districtId", districtId)
                    putBoolean("isOversea", isOversea)
                    putString("sourceType", sourceType)
                    putString("checkIn", checkIn)
                    putString("checkOut", checkOut)
                    putString("destCoordinateJson", destCoordinateJson)
                    putString("selectFilterList", selectFilterList)
                    putString("locationFilterList", locationFilterList)
                }
            }
            // Selects the selectAreaFilter route under "hotel". The callback below is the only
            // path back to JS.
            Router.goTo(activity,
                "hotel",
                "selectAreaFilter",
                mData,
                object : IRouterCallBack {
                    override fun onResult(p0: String?, p1: String?, bundle: Bundle) {
                        // A supported patch result here leaves callback uncalled.
                        if (PatchProxy.proxy(arrayOf(p0, p1, bundle),
                                this,
                                changeQuickRedirect,
                                false,
                                256,
                                arrayOf<Class<*>>(
                                    String::class.java,
                                    String::class.java,
                                    Bundle::class.java)).isSupported) {
                            return
                        }
                        // The area-filter result is converted by the same putBundleData rules, so
                        // a "gps" string here would also be expanded into a nested map.
                        putBundleData(bundle, returnDataMap)
                        CRNPluginManager.gotoCallback(callback, returnDataMap)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after the try block whether navigation succeeded or the exception was caught.
        LogUtil.f("HotelTravelMap", "travelMapAreaFilterFloat")
    }

    /**
     * Opens the hotel selectCalendar page with check-in, check-out and start dates and an optional
     * time offset, then returns the chosen result to JS.
     */
    @CRNPluginMethod("travel_map_calendar_float")
    fun travelMapCalendarFloat(
        activity: Activity,
        function: String?,
        param: ReadableMap?,
        callback: Callback?) {
        // A supported PatchProxy result skips everything below, including the final LogUtil call.
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback),
                this,
                changeQuickRedirect,
                false,
                252,
                arrayOf<Class<*>>(
                    Activity::class.java,
                    String::class.java,
                    ReadableMap::class.java,
                    Callback::class.java)).isSupported) {
            return
        }

        // 埋点
        val logMap = HashMap<String, String>()
        logMap["class"] = "IBUCRNHotelTravelMapPlugin"
        logMap["method"] = "travelMapCalendarFloat"
        UBTLogUtil.logDevTrace("ibu_old_map_method", logMap)

        try {
            val returnDataMap = WritableNativeMap()
            var mData: Bundle? = null
            if (param != null) {
                // The three dates are forwarded as strings without validation; a null value
                // becomes "".
                val checkInDate = param.getString("checkInDate") ?: ""
                val checkOutDate = param.getString("checkOutDate") ?: ""
                val startDate = param.getString("startDate") ?: ""
                // Checked with hasKey first, so a missing timeOffset leaves the Bundle key absent
                // instead of setting it to 0.
                val timeOffset: Double? =
                    if (param.hasKey("timeOffset")) param.getDouble("timeOffset") else null

                mData = Bundle().apply {
                    putString("checkInDate", checkInDate)
                    putString("checkOutDate", checkOutDate)
                    putString("startDate", startDate)
                    // toInt truncates toward zero, so 8.5 is stored as 8 and -3.5 as -3.
                    timeOffset?.let { putInt("timeOffset", it.toInt()) }
                }
            }
            Router.goTo(activity,
                "hotel",
                "selectCalendar",
                mData,
                object : IRouterCallBack {
                    override fun onResult(p0: String?, p1: String?, bundle: Bundle) {
                        // A supported patch result here skips the conversion and the JS callback.
                        if (PatchProxy.proxy(arrayOf(p0, p1, bundle),
                                this,
                                changeQuickRedirect,
                                false,
                                257,
                                arrayOf<Class<*>>(String::class.java, String::class.java, Bundle::class.java)).isSupported) {
                            return
                        }
                        // The calendar result goes through putBundleData, so only the value types
                        // it handles reach JS.
                        putBundleData(bundle, returnDataMap)
                        CRNPluginManager.gotoCallback(callback, returnDataMap)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtil.f("HotelTravelMap", "travelMapCalendarFloat")
    }

    /**
     * Opens the hotel selectSearch page with the stay dates, then returns that page's result to
     * JS.
     */
    @CRNPluginMethod("travel_map_search_float")
    fun travelMapSearchFloat(activity: Activity,
                             function: String?,
                             param: ReadableMap?,
                             callback: Callback?) {
        // A supported PatchProxy result skips logging, navigation and the final LogUtil call.
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback),
                this,
                changeQuickRedirect,
                false,
                251,
                arrayOf<Class<*>>(
                    Activity::class.java,
                    String::class.java,
                    ReadableMap::class.java,
                    Callback::class.java)).isSupported) {
            return
        }

        // 埋点
        val logMap = HashMap<String, String>()
        logMap["class"] = "IBUCRNHotelTravelMapPlugin"
        logMap["method"] = "travelMapSearchFloat"
        UBTLogUtil.logDevTrace("ibu_old_map_method", logMap)

        try {
            val returnDataMap = WritableNativeMap()
            var mData: Bundle? = null
            if (param != null) {
                // JS keys checkInDate and checkOutDate are stored under checkIn and checkOut in
                // the Bundle. A null value becomes "".
                val checkInDate = param.getString("checkInDate") ?: ""
                val checkOutDate = param.getString("checkOutDate") ?: ""

                mData = Bundle().apply {
                    putString("checkIn", checkInDate)
                    putString("checkOut", checkOutDate)
                }
            }
            // Selects the selectSearch route under "hotel". The result comes back only through the
            // callback below.
            Router.goTo(activity,
                "hotel",
                "selectSearch",
                mData,
                object : IRouterCallBack {
                    override fun onResult(p0: String?, p1: String?, bundle: Bundle) {
                        // A supported patch result here leaves callback uncalled.
                        if (PatchProxy.proxy(arrayOf(p0, p1, bundle),
                                this,
                                changeQuickRedirect,
                                false,
                                258,
                                arrayOf<Class<*>>(
                                    String::class.java,
                                    String::class.java,
                                    Bundle::class.java)).isSupported) {
                            return
                        }
                        // Converts the search result with the same putBundleData rules as the
                        // other three methods.
                        putBundleData(bundle, returnDataMap)
                        CRNPluginManager.gotoCallback(callback, returnDataMap)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Logged once the try block ends, whether or not an exception was caught.
        LogUtil.f("HotelTravelMap", "travelMapSearchFloat")
    }
}
