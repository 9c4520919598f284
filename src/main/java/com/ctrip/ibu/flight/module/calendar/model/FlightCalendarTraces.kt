/*
 * Builds analytics traces for the flight calendar and the price-trend activity markers and sends
 * them through FlightLogUtil.logTrace. Public methods take calendar day entities with event-type
 * and price lookup maps, or a single price-trend item. They reduce these to nullable strings and
 * pass them to a private builder, which places them under fixed keys and picks the trace name.
 * Every builder ends in traceWithLog, which drops null fields, sends the trace and, in debug
 * builds only, prints the payload as indented JSON. The object keeps no state apart from its
 * logger.
 */
package com.ctrip.ibu.flight.module.calendar.model

import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyUtil
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil
import com.ctrip.ibu.flight.widget.calendar.adapter.PriceState
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.log.Logger
import org.json.JSONObject

object FlightCalendarTraces {
    private val logger = Logger("FlightCalendarTraces")

    /**
     * Returns at once outside debug builds. Because msg is a lambda, the message (including the
     * JSON formatting in traceWithLog) is never built in release. A label "K" renders as "[K] "
     * followed by another space; a null label leaves only the leading space.
     */
    private fun log(label: String? = null, msg: () -> String) {
        if (!ContextHolder.isDebug()) return
        logger.d((label?.let { "[$it] " }.orEmpty()) + " " + msg())
    }

    /**
     * Builds the calendar display trace. The departure city goes under "dFromCity" and the arrival
     * city under "aFromCity". Any argument may be null; traceWithLog removes null entries before
     * sending.
     */
    private fun sFltTripCalendar(flightway: String?,
                                 departureDate: String?,
                                 returnDate: String?,
                                 departureCity: String?,
                                 arrivalCity: String?,
                                 currency: String?,
                                 showprice: String?,
                                 fromdateEventType: String?,
                                 returndateEventType: String?,
                                 source: String?) {
        val map = mutableMapOf<String, Any?>()
        map["flightway"] = flightway
        map["dFromDate"] = departureDate
        map["dReturnDate"] = returnDate
        map["dFromCity"] = departureCity
        map["aFromCity"] = arrivalCity
        map["currency"] = currency
        map["showprice"] = showprice
        map["fromdate_event_type"] = fromdateEventType
        map["returndate_event_type"] = returndateEventType
        map["source"] = source
        traceWithLog("S_FLT_Trip_Calendar", map)
    }

    /**
     * Uses exactly the same keys as sFltTripCalendar and differs only in the trace name. If a
     * field is added to or renamed in one of them, it must change in the other too, so click and
     * display payloads stay comparable.
     */
    private fun cFltTripCalendar(flightway: String?,
                                 departureDate: String?,
                                 returnDate: String?,
                                 departureCity: String?,
                                 arrivalCity: String?,
                                 currency: String?,
                                 showprice: String?,
                                 fromdateEventType: String?,
                                 returndateEventType: String?,
                                 source: String?) {
        val map = mutableMapOf<String, Any?>()
        map["flightway"] = flightway
        map["dFromDate"] = departureDate
        map["dReturnDate"] = returnDate
        map["dFromCity"] = departureCity
        map["aFromCity"] = arrivalCity
        map["currency"] = currency
        map["showprice"] = showprice
        map["fromdate_event_type"] = fromdateEventType
        map["returndate_event_type"] = returndateEventType
        map["source"] = source
        traceWithLog("C_FLT_Trip_Calendar", map)
    }

    /**
     * Carries route and dates plus one "event_type". It has no currency or price, and its payload
     * matches sFltTripPriceTrendActivityName in everything but the trace name.
     */
    private fun sFltTripPriceTrendActivityLogo(flightway: String?,
                                               departureDate: String?,
                                               returnDate: String?,
                                               departureCity: String?,
                                               arrivalCity: String?,
                                               eventType: String?) {
        val map = mutableMapOf<String, Any?>()
        map["flightway"] = flightway
        map["dFromDate"] = departureDate
        map["dReturnDate"] = returnDate
        map["dFromCity"] = departureCity
        map["aFromCity"] = arrivalCity
        map["event_type"] = eventType
        traceWithLog("S_FLT_Trip_Pricetrend_ActivityLogo", map)
    }

    private fun sFltTripPriceTrendActivityName(flightway: String?,
                                               departureDate: String?,
                                               returnDate: String?,
                                               departureCity: String?,
                                               arrivalCity: String?,
                                               eventType: String?) {
        val map = mutableMapOf<String, Any?>()
        map["flightway"] = flightway
        map["dFromDate"] = departureDate
        map["dReturnDate"] = returnDate
        map["dFromCity"] = departureCity
        map["aFromCity"] = arrivalCity
        map["event_type"] = eventType
        traceWithLog("S_FLT_Trip_Pricetrend_ActivityName", map)
    }

    /**
     * Like the logo and name builders, but it also carries the currency and a price.
     */
    private fun sFltTripPriceTrendActivityTag(flightway: String?,
                                              departureDate: String?,
                                              returnDate: String?,
                                              departureCity: String?,
                                              arrivalCity: String?,
                                              currency: String?,
                                              price: String?,
                                              eventType: String?) {
        val map = mutableMapOf<String, Any?>()
        map["flightway"] = flightway
        map["dFromDate"] = departureDate
        map["dReturnDate"] = returnDate
        map["dFromCity"] = departureCity
        map["aFromCity"] = arrivalCity
        map["event_type"] = eventType
        map["currency"] = currency
        // The price is stored under "showprice", the same key the calendar traces use for their
        // price text.
        map["showprice"] = price
        traceWithLog("S_FLT_Trip_Pricetrend_ActivityTag", map)
    }

    private fun traceWithLog(key: String?, params: Map<String, Any?>?) {
        // Entries with null values are dropped, so a missing field is left out instead of being
        // sent as null. A null params map yields null here. The destructured key shadows the
        // method's key parameter inside this lambda only.
        val logParams = params?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap()
        // A null trace name is sent as an empty string rather than skipped.
        FlightLogUtil.logTrace(key ?: "", logParams)
        // Only evaluated in debug builds. The payload is pretty-printed with 4-space indentation,
        // or printed as "NULL" when there were no params.
        log(key) {
            logParams?.let {
                "\n${JSONObject(logParams).toString(4)}"
            } ?: "NULL"
        }
    }

    /**
     * Sends the click trace for the chosen departure and return days. Each day's dateKey is looked
     * up in eventTypeMap for its event types and in priceInfoMap for its price text; a null day or
     * a missing key leaves that field out.
     */
    fun calendarClick(
        flightWay: FlightWay,
        departureCity: String?,
        arrivalCity: String?,
        departureDay: FlightDayEntity?,
        returnDay: FlightDayEntity?,
        eventTypeMap: Map<String, List<ActivityType>>,
        priceInfoMap: Map<String, PriceState>,
        source: String?
    ) {
        val departureEventType = departureDay?.dateKey?.let { eventTypeMap[it] }
        val arrivalEventType = returnDay?.dateKey?.let { eventTypeMap[it] }
        // For a one-way trip (Simplex) the price comes from the departure day, and for a round
        // trip (Duplex) from the return day. So a Duplex selection with no return day yet sends no
        // showprice, even if the departure day has a price.
        val priceInfo = when (flightWay) {
            FlightWay.Simplex -> departureDay?.dateKey?.let { priceInfoMap[it] }
            FlightWay.Duplex -> returnDay?.dateKey?.let { priceInfoMap[it] }
        }
        cFltTripCalendar(
            flightway = flightWay.code,
            departureDate = departureDay?.date?.toString("yyyy-MM-dd"),
            returnDate = returnDay?.date?.toString("yyyy-MM-dd"),
            departureCity = departureCity,
            arrivalCity = arrivalCity,
            currency = FlightCurrencyUtil.getCurrentCurrencyName(),
            showprice = priceInfo?.priceText,
            fromdateEventType = departureEventType?.let { getEventTypesTraceString(it) },
            returndateEventType = arrivalEventType?.let { getEventTypesTraceString(it) },
            source = source
        )
    }

    /**
     * Mirrors calendarClick step for step but sends the display trace. Any change to the lookups
     * or price choice here should be copied to calendarClick.
     */
    fun calendarShow(
        flightWay: FlightWay,
        departureCity: String?,
        arrivalCity: String?,
        departureDay: FlightDayEntity?,
        returnDay: FlightDayEntity?,
        eventTypeMap: Map<String, List<ActivityType>>,
        priceInfoMap: Map<String, PriceState>,
        source: String?
    ) {
        val departureEventType = departureDay?.dateKey?.let { eventTypeMap[it] }
        val arrivalEventType = returnDay?.dateKey?.let { eventTypeMap[it] }
        val priceInfo = when (flightWay) {
            FlightWay.Simplex -> departureDay?.dateKey?.let { priceInfoMap[it] }
            FlightWay.Duplex -> returnDay?.dateKey?.let { priceInfoMap[it] }
        }
        sFltTripCalendar(
            flightway = flightWay.code,
            departureDate = departureDay?.date?.toString("yyyy-MM-dd"),
            returnDate = returnDay?.date?.toString("yyyy-MM-dd"),
            departureCity = departureCity,
            arrivalCity = arrivalCity,
            currency = FlightCurrencyUtil.getCurrentCurrencyName(),
            showprice = priceInfo?.priceText,
            fromdateEventType = departureEventType?.let { getEventTypesTraceString(it) },
            returndateEventType = arrivalEventType?.let { getEventTypesTraceString(it) },
            source = source
        )
    }

    /**
     * The departure date is always present on the trend item, while the return date and the event
     * type code may be null and are then left out.
     */
    fun eventNameShow(
        flightWay: FlightWay,
        departureCity: String?,
        arrivalCity: String?,
        trendData: FlightPriceTrendData
    ) {
        sFltTripPriceTrendActivityName(
            flightway = flightWay.code,
            departureDate = trendData.date.toString("yyyy-MM-dd"),
            returnDate = trendData.rtDate?.toString("yyyy-MM-dd"),
            departureCity = departureCity,
            arrivalCity = arrivalCity,
            eventType = trendData.eventTagInfo?.type?.code
        )
    }

    fun eventLogoShow(
        flightWay: FlightWay,
        departureCity: String?,
        arrivalCity: String?,
        trendData: FlightPriceTrendData
    ) {
        sFltTripPriceTrendActivityLogo(
            flightway = flightWay.code,
            departureDate = trendData.date.toString("yyyy-MM-dd"),
            returnDate = trendData.rtDate?.toString("yyyy-MM-dd"),
            departureCity = departureCity,
            arrivalCity = arrivalCity,
            eventType = trendData.eventTagInfo?.type?.code
        )
    }

    /**
     * Adds the current currency name and the trend price, formatted by
     * FlightPriceTrendData.formatPrice, to the same route, date and event-type fields as the name
     * and logo traces.
     */
    fun eventTagShow(
        flightWay: FlightWay,
        departureCity: String?,
        arrivalCity: String?,
        trendData: FlightPriceTrendData
    ) {
        sFltTripPriceTrendActivityTag(
            flightway = flightWay.code,
            departureDate = trendData.date.toString("yyyy-MM-dd"),
            returnDate = trendData.rtDate?.toString("yyyy-MM-dd"),
            departureCity = departureCity,
            arrivalCity = arrivalCity,
            currency = FlightCurrencyUtil.getCurrentCurrencyName(),
            price = FlightPriceTrendData.formatPrice(trendData.price),
            eventType = trendData.eventTagInfo?.type?.code
        )
    }
}
