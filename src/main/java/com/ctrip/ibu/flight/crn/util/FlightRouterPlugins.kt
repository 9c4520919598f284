/*
 * Opens the native flight calendar screens from React Native calls and turns their parameters into
 * screen settings. gotoCalendarSelector reads a ReadableMap into a CalendarAttr. It uses
 * parseCalendarAttrByProductCode when a non-null productCode is present and parseCalendarAttr
 * otherwise. It then starts FlightCalendarActivity and stores the callback. gotoCalendar
 * deserializes the map into FlightCRNCalendarParams and builds either a CalendarAttr (calendarType
 * 4) or a CalendarTrendAttr, then starts the screen on the UI thread. Every method first asks
 * PatchProxy, passing the shared changeQuickRedirect, and skips its own body when the proxy
 * reports the call as supported.
 */
package com.ctrip.ibu.flight.crn.util

import android.app.Activity
import android.text.TextUtils
import com.ctrip.ibu.flight.crn.model.FlightCRNCalendarParams
import com.ctrip.ibu.flight.module.calendar.model.CalendarAttr
import com.ctrip.ibu.flight.module.calendar.model.traceFlightCalendarAttr
import com.ctrip.ibu.flight.module.calendar.model.parseHighlightActivities
import com.ctrip.ibu.flight.module.calendar.view.FlightCalendarActivity
import com.ctrip.ibu.flight.module.calendartrend.model.CalendarTrendAttr
import com.ctrip.ibu.flight.module.calendartrend.model.CommonAttr
import com.ctrip.ibu.flight.module.calendartrend.view.FlightCalendarTrendActivity
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.tools.utils.FlightViewUtil
import com.ctrip.ibu.utility.JsonUtil
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import org.joda.time.DateTime
import org.json.JSONObject

object FlightRouterPlugins {

    /**
     * Shared by every PatchProxy.proxy call in this object; the public methods pass it with a null
     * target and the private ones pass this.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun gotoCalendarSelector(activity: Activity, param: ReadableMap, callback: Callback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, param, callback), null, changeQuickRedirect, true, 2201, arrayOf(Activity::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }
        try {
            // The map's text is handed to the tracer as a lambda rather than as a built string.
            traceFlightCalendarAttr("FlightRouterPlugins.gotoCalendarSelector") {
                param.toString()
            }
            // A missing key and an explicit null both give null here, but an empty string still
            // counts as a product code and selects the product-code parser.
            val productCode = if (param.hasKey("productCode") && !param.isNull("productCode")) param.getString("productCode") else null
            val calendarAttr = if (productCode != null) parseCalendarAttrByProductCode(productCode, param) else parseCalendarAttr(param)
            // with(FlightCalendarActivity) brings the companion's startFlightCalendarActivity
            // extension into scope for activity.
            with(FlightCalendarActivity) { activity.startFlightCalendarActivity(calendarAttr) }
            // The callback is stored under "calendar_selector" only after the activity has been
            // started; if anything above throws, it is never registered.
            FlightCrnCallbackManager.get().setCallback("calendar_selector", callback)
        } catch (e: Exception) {
            FlightPluginTools.sendExceptionTrace("gotoCalendarSelector", e.message, e)
        }
    }

    private fun parseCalendarAttr(readableMap: ReadableMap): CalendarAttr {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(readableMap), this, changeQuickRedirect, false, 2203, arrayOf(ReadableMap::class.java))
        if (result.isSupported) {
            return result.result as CalendarAttr
        }
        // Keys that are absent fall back to null strings, 0 for the integer fields, and the user's
        // time zone for both zones.
        val tripType = if (readableMap.hasKey("tripType")) readableMap.getString("tripType") else null
        val dateSelectType = if (readableMap.hasKey("dateSelectType")) readableMap.getInt("dateSelectType") else 0
        val serType = if (readableMap.hasKey("seatType")) readableMap.getInt("seatType") else 0
        var departCityCode = if (readableMap.hasKey("departCityCode")) readableMap.getString("departCityCode") else null
        var arriveCityCode = if (readableMap.hasKey("arriveCityCode")) readableMap.getString("arriveCityCode") else null
        val departTimeZone: Int = if (readableMap.hasKey("departTimeZone")) readableMap.getInt("departTimeZone") else FlightDateTimeUtil.getUserTimeZone()
        val arrivalTimeZone: Int = if (readableMap.hasKey("arrivalTimeZone")) readableMap.getInt("arrivalTimeZone") else FlightDateTimeUtil.getUserTimeZone()
        val departDateStr: String? = if (readableMap.hasKey("departDate")) readableMap.getString("departDate") else null
        val returnDateStr: String? = if (readableMap.hasKey("returnDate")) readableMap.getString("returnDate") else null
        val multiLastDate: String? = if (readableMap.hasKey("multiLastDate")) readableMap.getString("multiLastDate") else null
        // Example: "RT" with dateSelectType 2 gives RETURN_DATE; "RT" with any other value gives
        // DEPART_DATE; "OW", "MT" or no trip type gives RADIO_DATE.
        val selectType = when {
            "RT" == tripType -> {
                if (dateSelectType == 2) {
                    CalendarAttr.SelectType.RETURN_DATE
                } else {
                    CalendarAttr.SelectType.DEPART_DATE
                }
            }
            else -> {
                CalendarAttr.SelectType.RADIO_DATE
            }
        }
        // Since && binds tighter than ||, city codes survive only for "OW" with seat type 0 or 5
        // and both codes non-empty. Example: "OW", seatType 2, "SHA" to "PEK" clears both codes.
        if ("OW" != tripType || serType != 0 && serType != 5 || TextUtils.isEmpty(departCityCode) || TextUtils.isEmpty(arriveCityCode)) {
            departCityCode = null
            arriveCityCode = null
        }

        // A single selected date exists only in RADIO_DATE mode and is read in the departure time
        // zone.
        val selectDate = if (selectType == CalendarAttr.SelectType.RADIO_DATE && !TextUtils.isEmpty(departDateStr)) {
            FlightDateTimeUtil.getDateTime(departDateStr, "yyyy-MM-dd", departTimeZone)
        } else {
            null
        }
        var departDate: DateTime? = null
        var returnDate: DateTime? = null
        // Range dates are parsed only for round-trip modes. The return date is read in the arrival
        // zone and is skipped whenever the depart string is empty, even if a return date was sent.
        if ((selectType == CalendarAttr.SelectType.DEPART_DATE || selectType == CalendarAttr.SelectType.RETURN_DATE) && !TextUtils.isEmpty(departDateStr)) {
            departDate = FlightDateTimeUtil.getDateTime(departDateStr, "yyyy-MM-dd", departTimeZone)
            if (!TextUtils.isEmpty(returnDateStr)) {
                returnDate = FlightDateTimeUtil.getDateTime(returnDateStr, "yyyy-MM-dd", arrivalTimeZone)
            }
        }

        // The previous multi-trip leg date is read in the user's zone, not the departure or
        // arrival zone given in the map.
        val multiLastDateTime = if ("MT" == tripType && !TextUtils.isEmpty(multiLastDate)) {
            FlightDateTimeUtil.getDateTime(multiLastDate, "yyyy-MM-dd", FlightDateTimeUtil.getUserTimeZone())
        } else {
            null
        }

        // The city codes here may have been cleared above, and the highlight activities come from
        // the same map.
        return CalendarAttr(selectType, departCityCode, arriveCityCode,
                selectDateBegin = departDate, selectDateEnd = returnDate, selectDate = selectDate,
                departureTimeZone = departTimeZone, arrivalTimeZone = arrivalTimeZone,
                preMultiTripDate = multiLastDateTime,
                highlightActivities = readableMap.parseHighlightActivities())
    }

    /**
     * Unlike parseCalendarAttr, each key here is read only when it is present and not null. City
     * codes are kept whatever the trip type, airports, cabin class and productCode are added, and
     * multi-trip date and highlight activities are not set.
     */
    private fun parseCalendarAttrByProductCode(productCode: String?, readableMap: ReadableMap): CalendarAttr {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(productCode, readableMap), this, changeQuickRedirect, false, 2202, arrayOf(String::class.java, ReadableMap::class.java))
        if (result.isSupported) {
            return result.result as CalendarAttr
        }
        // Each value is read only when the key is present and not null
        val tripType = if (readableMap.hasKey("tripType") && !readableMap.isNull("tripType")) readableMap.getString("tripType") else null
        val dateSelectType = if (readableMap.hasKey("dateSelectType") && !readableMap.isNull("dateSelectType")) readableMap.getInt("dateSelectType") else null
        // Example: seatType 3 gives "First"; 9 maps to null and an absent key gives null, and both
        // end as "".
        val seatType = (if (readableMap.hasKey("seatType") && !readableMap.isNull("seatType")) readableMap.getInt("seatType") else null)
                ?.let { convertSeatType(it) }
                ?: ""
        val departCityCode = if (readableMap.hasKey("departCityCode") && !readableMap.isNull("departCityCode")) readableMap.getString("departCityCode") else null
        val arriveCityCode = if (readableMap.hasKey("arriveCityCode") && !readableMap.isNull("arriveCityCode")) readableMap.getString("arriveCityCode") else null

        // An explicit null zone falls back to the user's time zone, the same as a missing key.
        val departTimeZone = (if (readableMap.hasKey("departTimeZone") && !readableMap.isNull("departTimeZone")) readableMap.getInt("departTimeZone") else null)
                ?: FlightDateTimeUtil.getUserTimeZone()
        val arrivalTimeZone = (if (readableMap.hasKey("arrivalTimeZone") && !readableMap.isNull("arrivalTimeZone")) readableMap.getInt("arrivalTimeZone") else null)
                ?: FlightDateTimeUtil.getUserTimeZone()

        val departureAirport = if (readableMap.hasKey("departureAirport") && !readableMap.isNull("departureAirport")) readableMap.getString("departureAirport") else null
        val arrivalAirport = if (readableMap.hasKey("arrivalAirport") && !readableMap.isNull("arrivalAirport")) readableMap.getString("arrivalAirport") else null

        val selectType = when {
            "RT" == tripType -> if (dateSelectType == 2) CalendarAttr.SelectType.RETURN_DATE else CalendarAttr.SelectType.DEPART_DATE
            else -> CalendarAttr.SelectType.RADIO_DATE
        }

        val departDateStr = if (readableMap.hasKey("departDate") && !readableMap.isNull("departDate")) readableMap.getString("departDate") else null
        val returnDateStr1 = if (readableMap.hasKey("returnDate") && !readableMap.isNull("returnDate")) readableMap.getString("returnDate") else null

        var selectDate: DateTime? = null
        // Only RADIO_DATE with a non-empty depart string yields a selected date; otherwise
        // selectDate stays null.
        val evenDepartDate = if (selectType == CalendarAttr.SelectType.RADIO_DATE) {
            departDateStr?.takeIf { it.isNotEmpty() }?.let { dateStr ->
                FlightDateTimeUtil.getDateTime(dateStr, "yyyy-MM-dd", departTimeZone)
            }
        } else null
        if (evenDepartDate != null) selectDate = evenDepartDate

        // The pair is destructured so that departDate and returnDate are both null outside the
        // round-trip modes.
        val (departDate, returnDate) = if (selectType == CalendarAttr.SelectType.DEPART_DATE || selectType == CalendarAttr.SelectType.RETURN_DATE) {
            val departDate = departDateStr?.takeIf { it.isNotEmpty() }?.let { dateStr ->
                FlightDateTimeUtil.getDateTime(dateStr, "yyyy-MM-dd", departTimeZone)
            }
            // The return date is only parsed when a depart date exists
            val returnDate = returnDateStr1?.takeIf { it.isNotEmpty() }?.takeIf { departDate != null }?.let { dateStr ->
                FlightDateTimeUtil.getDateTime(dateStr, "yyyy-MM-dd", arrivalTimeZone)
            }
            departDate to returnDate
        } else {
            null to null
        }

        return CalendarAttr(selectType, departCityCode, arriveCityCode, departureAirport, arrivalAirport,
                departDate, returnDate, selectDate, departTimeZone, arrivalTimeZone,
                cabinClass = seatType,
                productCode = productCode)
    }

    @JvmStatic
    fun gotoCalendar(activity: Activity, param: ReadableMap, callback: Callback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, param, callback), null, changeQuickRedirect, true, 2204, arrayOf(Activity::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }
        try {
            val paramStr = param.toString()
            traceFlightCalendarAttr("FlightRouterPlugins.gotoCalendar") {
                paramStr
            }
            // The map's text is parsed as JSON twice: once into a JSONObject for highlight
            // activities and again into FlightCRNCalendarParams. Text that is not valid JSON
            // throws and is reported by the catch below.
            val jsonObj = JSONObject(paramStr)
            val params = JsonUtil.fromJson(jsonObj.toString(), FlightCRNCalendarParams::class.java)
                    ?: return
            val calendarType = params.calendarType
            val departTimeZone = params.departTimeZone ?: FlightDateTimeUtil.getUserTimeZone()
            val arrivalTimeZone = params.arrivalTimeZone ?: FlightDateTimeUtil.getUserTimeZone()
            // Both dates are parsed for every calendar type, the depart date in the departure zone
            // and the return date in the arrival zone.
            val departDate = FlightDateTimeUtil.getDateTime(params.departDate, "yyyy-MM-dd", departTimeZone)
            val returnDate = FlightDateTimeUtil.getDateTime(params.returnDate, "yyyy-MM-dd", arrivalTimeZone)
            // calendarType 4 selects FlightCalendarActivity; any other value selects the trend
            // calendar below.
            val intent = if (calendarType == 4) {
                val isRt = "RT" == params.tripType
                val highlightActivity = jsonObj.parseHighlightActivities()

                // Round trips open with depart-date selection and a begin/end range. One-way trips
                // pass the depart date as selectDate with no end date, although selectDateBegin is
                // still set to departDate.
                val selectType = if (isRt) CalendarAttr.SelectType.DEPART_DATE else CalendarAttr.SelectType.RADIO_DATE
                val rtEndDate = if (isRt) returnDate else null
                val owDepartDate = if (isRt) null else departDate
                val departCityCode = params.departCityCode
                val arrivalCityCode = params.arriveCityCode
                val departureAirport = params.departureAirport
                val arrivalAirport = params.arrivalAirport
                val from = params.source
                val enableDirectFlight = params.isEnableDirectFlight
                // convertSeatType accepts a nullable Int, so let is enough here; unknown or
                // missing seat types become "".
                val seatType = params.seatType.let { convertSeatType(it) } ?: ""
                val nonStandardType = params.parseNonStandardType()

                val calendarAttr = CalendarAttr(initCalenderType = selectType, departureCity = departCityCode, arrivalCity = arrivalCityCode, departureAirport = departureAirport,
                        arrivalAirport = arrivalAirport, selectDateBegin = departDate, selectDateEnd = rtEndDate, selectDate = owDepartDate,
                        departureTimeZone = departTimeZone, arrivalTimeZone = arrivalTimeZone, directFlight = enableDirectFlight, cabinClass = seatType, nonstandardType = nonStandardType,
                        source = from, highlightActivities = highlightActivity)
                FlightCalendarActivity.createIntent(activity, calendarAttr)

            } else {
                val commonAttr = CommonAttr(departTimeZone, arrivalTimeZone,
                        dCity = params.departCityCode,
                        aCity = params.arriveCityCode,
                        dAirport = params.departureAirport,
                        aAirport = params.arrivalAirport,
                        cabinClass = params.seatType.let { convertSeatType(it) } ?: "",
                        nonstandardType = params.parseNonStandardType(),
                        directFlightValue = params.isEnableDirectFlight,
                        source = params.source
                )
                // Each date is moved to its own time zone and cut to the start of that day; a null
                // date stays null.
                val owDate = FlightDateTimeUtil.justChangeDateTimeZone(departDate, departTimeZone)?.withTimeAtStartOfDay()
                val rtEndDate = FlightDateTimeUtil.justChangeDateTimeZone(returnDate, arrivalTimeZone)?.withTimeAtStartOfDay()
                // 1 and any value other than 2 give a one-way trend. requireNotNull throws
                // IllegalArgumentException when a needed date is null, which the catch reports,
                // and no screen opens.
                val calendarTrendAttr = when (calendarType) {
                    1 -> {
                        CalendarTrendAttr.Ow(common = commonAttr, initSelectedDate = requireNotNull(owDate))
                    }
                    2 -> {
                        // 往返
                        CalendarTrendAttr.RtLowPrice(common = commonAttr, initDepartDate = requireNotNull(owDate), initReturnDate = requireNotNull(rtEndDate))
                    }
                    else -> {
                        // 单程
                        CalendarTrendAttr.Ow(common = commonAttr, initSelectedDate = requireNotNull(owDate))
                    }
                }
                FlightCalendarTrendActivity.createIntent(activity, calendarTrendAttr)
            }
            // Starting the activity and applying the bottom transition are posted together, so the
            // transition runs right after startActivity on the UI thread.
            activity.runOnUiThread {
                activity.startActivity(intent)
                FlightViewUtil.activityTransitionFromBottom(activity)
            }
            // The alert is raised after the start is posted and may run before the posted block.
            FlightPluginAlertUtil.alertGotoCalendar(params)
        } catch (e: Exception) {
            FlightPluginTools.sendExceptionTrace("gotoCalendar", e.message, e)
        }
    }

    /**
     * Maps seat codes 0 to 6 to cabin-class names. Null or any other code gives null, which
     * callers replace with "".
     */
    private fun convertSeatType(param: Int?): String? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(param), this, changeQuickRedirect, false, 2205, arrayOf(Int::class.javaObjectType))
        if (result.isSupported) {
            return result.result as String?
        }
        return when (param) {
            0 -> "Economy"
            1 -> "Premium"
            2 -> "Business"
            3 -> "First"
            4 -> "BFGroup"
            5 -> "YSGroup"
            6 -> "All"
            else -> null
        }
    }
}
