/*
 * Presents a flight price-trend calendar. onCreate reads the trip type, cities, time zones and
 * dates from the launching Intent, normalizes the dates and writes them into a shared
 * FlightWhiteBoard, then sends one low-price request chosen by trip type. One-way ("OW") trips ask
 * for daily low prices from the selected date; round trips ("RT") ask for a hot low-price list
 * over a return-date window built by getMapDateRange. Network callbacks store non-empty results
 * back on the whiteboard and otherwise record a "popup" trace event. getTraceMap and
 * getRTFlightListParams read the same whiteboard keys later, so onCreate must have run first.
 */
package com.ctrip.ibu.flight.module.calendartrend.presenter

import android.content.Intent

import com.ctrip.ibu.flight.business.jmodel.MapDateRange
import com.ctrip.ibu.flight.business.jrequest.FlightGetLowPriceRequest
import com.ctrip.ibu.flight.business.jrequest.HotLowPriceListRequest
import com.ctrip.ibu.flight.business.jresponse.FlightGetLowPriceResponse
import com.ctrip.ibu.flight.business.jresponse.HotLowPriceListResponse
import com.ctrip.ibu.flight.business.model.FlightSearchParamsHolder
import com.ctrip.ibu.flight.common.base.module.FlightWhiteBoard
import com.ctrip.ibu.flight.common.base.presenter.FlightBasePresenter
import com.ctrip.ibu.flight.module.calendartrend.IFlightCalendarTrend
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.trace.ubt.TraceFlightEvent
import com.ctrip.ibu.network.env.TripHttpRequest
import com.ctrip.ibu.utility.DateTimeUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.CTHTTPResponse

import java.util.Calendar
import java.util.HashMap

import org.joda.time.DateTime

class FlightCalendarTrendPresenter : FlightBasePresenter<IFlightCalendarTrend.IView>(), IFlightCalendarTrend.IPresenter {
    /**
     * Assigned only near the end of onCreate; being lateinit, any read before that assignment
     * throws instead of returning null.
     */
    private lateinit var mWhiteBoard: FlightWhiteBoard

    /**
     * 航程类型：OW 或 RT
     */
    private lateinit var mType: String
    /**
     * Filled only in the RT branch of onCreate, and left null there if the extra is absent or not
     * a FlightSearchParamsHolder because of the safe cast.
     */
    private var mSearchParams: FlightSearchParamsHolder? = null
    /**
     * Passed into both request constructors; onCreate overwrites the initial "false" with the
     * intent extra, which may be null.
     */
    private var nonstandardType: String? = "false"

    private fun getMapDateRange(departDate: DateTime, daysCount: Int): Array<MapDateRange> {
        AppMethodBeat.i(21345)
        // Each method in this class opens with this patch-proxy check: if it reports isSupported,
        // the proxy's result is returned and the body below is skipped. Each exit is bracketed by
        // matching AppMethodBeat in and out markers.
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(departDate, daysCount), this, changeQuickRedirect, false, 341,
                arrayOf<Class<*>?>(DateTime::class.java, Int::class.javaPrimitiveType), Array<MapDateRange>::class.java)
        if (patchResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            val array = patchResult.result as Array<MapDateRange>
            AppMethodBeat.o(21345)
            return array
        }
        val departureMapDateRange = MapDateRange()
        // The departure range covers a single day: start and end are the same formatted date.
        departureMapDateRange.start = departDate.toString("yyyy-MM-dd")
        departureMapDateRange.end = departureMapDateRange.start
        val returnMapDateRange = MapDateRange()
        // The return window begins the day after departure. Example: with daysCount 30 the return
        // range runs from departure plus 1 day to departure plus 30 days.
        val returnDate = departDate.plusDays(1)
        returnMapDateRange.start = returnDate.toString("yyyy-MM-dd")
        // daysCount为返程日期范围的天数（包含开始日期）
        returnMapDateRange.end = returnDate.plusDays(daysCount - 1).toString("yyyy-MM-dd")
        // Callers rely on this order: index 0 is the departure range and index 1 is the return
        // range.
        val array = arrayOf(departureMapDateRange, returnMapDateRange)
        AppMethodBeat.o(21345)
        return array
    }

    private fun requestLowPrice(type: String) {
        AppMethodBeat.i(21342)
        if (PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 338,
                        arrayOf<Class<*>?>(String::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(21342)
            return
        }
        // Any type other than exactly "OW" or "RT" sends no request at all.
        if (type == "OW") {
            requestOWLowPrice()
        } else if (type == "RT") {
            requestRTHotLowPriceList()
        }
        AppMethodBeat.o(21342)
    }

    /**
     * 单程低价
     */
    private fun requestOWLowPrice() {
        AppMethodBeat.i(21343)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 339,
                        arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(21343)
            return
        }
        // These keys are written by onCreate before this runs. selectDate uses a safe cast, so a
        // missing or non-DateTime value falls back to now below.
        val dcity = mWhiteBoard.valueForKey("KeyFlightCalendarDCity") as String?
        val acity = mWhiteBoard.valueForKey("KeyFlightCalendarACity") as String?
        val selectDate = mWhiteBoard.valueForKey("KeyFlightCalendarSelectDate") as? DateTime
        // If either city is null or empty, nothing is sent and no trace event is recorded.
        if (!dcity.isNullOrEmpty() && !acity.isNullOrEmpty()) {
            val request = FlightGetLowPriceRequest(nonstandardType).apply {
                dCity = dcity
                aCity = acity
                dDate = (selectDate ?: DateTimeUtil.now()).toString("yyyy-MM-dd")
            }
            val cTHTTPRequest: CTHTTPRequest = TripHttpRequest.buildHTTPRequest(request)
            // The callback runs asynchronously, so results are handed on through the whiteboard
            // rather than returned.
            CTHTTPClient.getInstance().sendRequest<FlightGetLowPriceResponse>(cTHTTPRequest, object : CTHTTPCallback<FlightGetLowPriceResponse> {
                override fun onError(error: CTHTTPError<*>?) {
                    AppMethodBeat.i(21336)
                    if (PatchProxy.proxy(arrayOf<Any?>(error), this, changeQuickRedirect, false, 343,
                                    arrayOf<Class<*>?>(CTHTTPError::class.java), Void.TYPE).isSupported) {
                        AppMethodBeat.o(21336)
                        return
                    }
                    // A failed request is traced exactly like an empty result.
                    TraceFlightEvent.tracePriceTrend("popup")
                    AppMethodBeat.o(21336)
                }

                override fun onResponse(response: CTHTTPResponse<FlightGetLowPriceResponse>) {
                    AppMethodBeat.i(21335)
                    if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 342,
                                    arrayOf<Class<*>?>(CTHTTPResponse::class.java), Void.TYPE).isSupported) {
                        AppMethodBeat.o(21335)
                        return
                    }
                    val responseBean = response.responseBean
                    val lowPriceInCalenderDtoInfoList = responseBean?.lowPriceInCalenderDtoInfoList
                    // A null bean, a null list and an empty list are all treated as no data.
                    if (lowPriceInCalenderDtoInfoList == null || lowPriceInCalenderDtoInfoList.isEmpty()) {
                        TraceFlightEvent.tracePriceTrend("popup")
                    } else {
                        // Stores the whole response bean, not just the list, under key_low_price.
                        mWhiteBoard.setValueForKey("key_low_price", response.responseBean)
                    }
                    AppMethodBeat.o(21335)
                }
            })
        }
        AppMethodBeat.o(21343)
    }

    /**
     * 往返最低价
     */
    private fun requestRTHotLowPriceList() {
        AppMethodBeat.i(21344)
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 340,
                        arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            AppMethodBeat.o(21344)
            return
        }
        // The recommended depart date and the day count come from onCreate's RT branch, where the
        // day count defaults to 30.
        val dcity = mWhiteBoard.valueForKey("KeyFlightCalendarDCity") as String?
        val acity = mWhiteBoard.valueForKey("KeyFlightCalendarACity") as String?
        val dDate = mWhiteBoard.valueForKey("key_flight_low_price_recommend_d_date") as DateTime
        val daysCount = mWhiteBoard.valueForKey("key_low_price_days_count") as Int
        val request = HotLowPriceListRequest(nonstandardType).apply {
            departureCodeList = listOf(dcity)
            arrivalCodeList = listOf(acity)
            // dates[0] is the single departure day; dates[1] is the return window that follows it.
            val dates = getMapDateRange(dDate, daysCount)
            departureDateRange = dates[0]
            returnDateRange = dates[1]
            flightWayType = "RT"
            sort = "date"
        }
        val cTHTTPRequest: CTHTTPRequest = TripHttpRequest.buildHTTPRequest(request)
        CTHTTPClient.getInstance().sendRequest<HotLowPriceListResponse>(cTHTTPRequest, object : CTHTTPCallback<HotLowPriceListResponse> {
            override fun onError(error: CTHTTPError<*>?) {
                AppMethodBeat.i(21338)
                if (PatchProxy.proxy(arrayOf<Any?>(error), this, changeQuickRedirect, false, 345,
                                arrayOf<Class<*>?>(CTHTTPError::class.java), Void.TYPE).isSupported) {
                    AppMethodBeat.o(21338)
                    return
                }
                // As on the one-way path, an error is traced as "popup" and nothing is stored.
                TraceFlightEvent.tracePriceTrend("popup")
                AppMethodBeat.o(21338)
            }

            override fun onResponse(response: CTHTTPResponse<HotLowPriceListResponse>) {
                AppMethodBeat.i(21337)
                if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 344,
                                arrayOf<Class<*>?>(CTHTTPResponse::class.java), Void.TYPE).isSupported) {
                    AppMethodBeat.o(21337)
                    return
                }
                val responseBean = response.responseBean
                val hotLowPriceInfoList = responseBean?.hotLowPriceInfoList
                // A null bean, a null list and an empty list all fall into the trace branch.
                if (hotLowPriceInfoList == null || hotLowPriceInfoList.isEmpty()) {
                    TraceFlightEvent.tracePriceTrend("popup")
                } else {
                    // Uses key_hot_low_price, separate from the one-way key_low_price, so the two
                    // response types never share a slot.
                    mWhiteBoard.setValueForKey("key_hot_low_price", response.responseBean)
                }
                AppMethodBeat.o(21337)
            }
        })
        AppMethodBeat.o(21344)
    }

    /**
     * Builds round-trip search params for a chosen return date by copying the original search's
     * fields and marking the result as round-trip and temporary. Only the RT branch of onCreate
     * sets mSearchParams, so this depends on that branch having received a
     * FlightSearchParamsHolder extra.
     */
    override fun getRTFlightListParams(selectedDate: DateTime): FlightSearchParamsHolder {
        AppMethodBeat.i(21340)
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(selectedDate), this, changeQuickRedirect, false, 336,
                arrayOf<Class<*>?>(DateTime::class.java), FlightSearchParamsHolder::class.java)
        if (patchResult.isSupported) {
            val flightSearchParamsHolder = patchResult.result as FlightSearchParamsHolder
            AppMethodBeat.o(21340)
            return flightSearchParamsHolder
        }
        val sParams = FlightSearchParamsHolder()
        sParams.isInternationalFlight = mSearchParams!!.isInternationalFlight
        sParams.departCity = mSearchParams!!.departCity
        sParams.arrivalCity = mSearchParams!!.arrivalCity
        sParams.departDate = mSearchParams!!.departDate
        sParams.passengerCountEntity = mSearchParams!!.passengerCountEntity
        sParams.flightClass = mSearchParams!!.flightClass
        sParams.isGroupClass = mSearchParams!!.isGroupClass
        // The copied departDate is kept unchanged; only the return side comes from the selected
        // date.
        sParams.isRoundTrip = true
        // The return date is passed through justChangeDateTimeZone with the arrival zone stored by
        // onCreate, not with the departure zone used for the depart dates.
        val arrivalTimeZone = mWhiteBoard.valueForKey("KeyFlightCalendarArrivalTimeZone") as Int
        sParams.returnDate = FlightDateTimeUtil.justChangeDateTimeZone(selectedDate, arrivalTimeZone)
        sParams.isTempSearch = true
        AppMethodBeat.o(21340)
        return sParams
    }

    override fun getTraceMap(): HashMap<String, Any?> {
        AppMethodBeat.i(21341)
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 337,
                arrayOf<Class<*>?>(), HashMap::class.java)
        if (patchResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            val hashMap = patchResult.result as HashMap<String, Any?>
            AppMethodBeat.o(21341)
            return hashMap
        }
        // Builds the analytics map for the "done" click from values held on the whiteboard.
        val result = HashMap<String, Any?>()
        result["clicktype"] = "done"
        result["dctiy"] = mWhiteBoard.valueForKey("KeyFlightCalendarDCity")
        result["actiy"] = mWhiteBoard.valueForKey("KeyFlightCalendarACity")
        // The selected price is read as a non-null Double; a value of 0.0 or below leaves
        // showprice out of the map.
        val selectedPrice = mWhiteBoard.valueForKey("key_flight_price_trend_selected_price") as Double
        if (selectedPrice > 0.0) {
            result["showprice"] = selectedPrice
        }
        // OW reports the clamped selected depart date; RT reports the recommended depart date plus
        // whatever return date is currently selected. Any other type adds no dates.
        when (mType) {
            "OW" -> {
                val ddate = mWhiteBoard.valueForKey("key_selected_depart_date") as DateTime
                result["ddate"] = ddate.toString("yyyy-MM-dd")
            }
            "RT" -> {
                val ddate = mWhiteBoard.valueForKey("key_flight_low_price_recommend_d_date") as DateTime
                result["ddate"] = ddate.toString("yyyy-MM-dd")
                val rdate = mWhiteBoard.valueForKey("key_selected_return_date") as DateTime
                result["rdate"] = rdate.toString("yyyy-MM-dd")
            }
        }
        AppMethodBeat.o(21341)
        return result
    }

    override fun onCreate(intent: Intent, whiteBoard: FlightWhiteBoard) {
        AppMethodBeat.i(21339)
        if (PatchProxy.proxy(arrayOf<Any?>(intent, whiteBoard), this, changeQuickRedirect, false, 335,
                        arrayOf<Class<*>?>(Intent::class.java, FlightWhiteBoard::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(21339)
            return
        }
        // A missing trip-type extra falls back to "OW".
        mType = intent.getStringExtra("key_flight_way_type") ?: "OW"
        nonstandardType = intent.getStringExtra("key_flight_non_standard_type")
        when (mType) {
            "OW" -> {
                // Both time zones default to the user's zone when the extras are absent.
                val depTimeZone = intent.getIntExtra("KeyFlightCalendarDepartureTimeZone", FlightDateTimeUtil.getUserTimeZone())
                whiteBoard.setValueForKey("KeyFlightCalendarDepartureTimeZone", depTimeZone)
                whiteBoard.setValueForKey("KeyFlightCalendarArrivalTimeZone", intent.getIntExtra("KeyFlightCalendarArrivalTimeZone", FlightDateTimeUtil.getUserTimeZone()))
                val keyFlightCalendarSelectDate = intent.getSerializableExtra("KeyFlightCalendarSelectDate") as DateTime
                // The passed date is moved into the departure zone and cut to the start of that
                // day.
                val tempSelectDate = FlightDateTimeUtil.justChangeDateTimeZone(keyFlightCalendarSelectDate, depTimeZone).withTimeAtStartOfDay()
                whiteBoard.setValueForKey("KeyFlightCalendarSelectDate", tempSelectDate)
                // Clamps the depart date: when compareWithField at Calendar.DATE reports the
                // passed date as earlier than now, the current time in the departure zone is
                // stored instead. Example: a date from yesterday becomes now; today or later stays
                // as the normalized date.
                val selectDate = FlightDateTimeUtil.nowWithLocalTimeZone(depTimeZone)
                whiteBoard.setValueForKey("key_selected_depart_date", if (DateTimeUtil.compareWithField(tempSelectDate, selectDate, Calendar.DATE) < 0) {
                    selectDate
                } else {
                    tempSelectDate
                })
            }
            "RT" -> {
                mSearchParams = intent.getSerializableExtra("K_KeyFlightSearchParams") as? FlightSearchParamsHolder
                val depTimeZone = intent.getIntExtra("KeyFlightCalendarDepartureTimeZone", FlightDateTimeUtil.getUserTimeZone())
                val arrTimeZone = intent.getIntExtra("KeyFlightCalendarArrivalTimeZone", FlightDateTimeUtil.getUserTimeZone())
                whiteBoard.setValueForKey("KeyFlightCalendarDepartureTimeZone", depTimeZone)
                whiteBoard.setValueForKey("KeyFlightCalendarArrivalTimeZone", arrTimeZone)
                // Both recommended dates are normalized to the start of day using the departure
                // zone.
                val dDate = intent.getSerializableExtra("key_flight_low_price_recommend_d_date") as DateTime
                val formatDDate = FlightDateTimeUtil.justChangeDateTimeZone(dDate, depTimeZone).withTimeAtStartOfDay()
                whiteBoard.setValueForKey("key_flight_low_price_recommend_d_date", formatDDate)
                val aDate = intent.getSerializableExtra("key_flight_low_price_recommend_a_date") as DateTime
                val formatADate = FlightDateTimeUtil.justChangeDateTimeZone(aDate, depTimeZone).withTimeAtStartOfDay()
                whiteBoard.setValueForKey("key_flight_low_price_recommend_a_date", formatADate)
                // The selected return date starts out as the recommended one; getTraceMap later
                // reports whatever this key holds.
                whiteBoard.setValueForKey("key_selected_return_date", formatADate)
                // The window size defaults to 30 days and feeds getMapDateRange through
                // requestRTHotLowPriceList.
                whiteBoard.setValueForKey("key_low_price_days_count", intent.getIntExtra("key_low_price_days_count", 30))
            }
        }
        // Written for both trip types after the branch. This re-reads the raw extra, so a missing
        // extra stores null here even though mType fell back to "OW".
        whiteBoard.setValueForKey("key_flight_way_type", intent.getSerializableExtra("key_flight_way_type"))
        whiteBoard.setValueForKey("KeyFlightCalendarDCity", intent.getSerializableExtra("KeyFlightCalendarDCity"))
        whiteBoard.setValueForKey("KeyFlightCalendarACity", intent.getSerializableExtra("KeyFlightCalendarACity"))
        // mWhiteBoard must be assigned before requestLowPrice, which reads it; the cities above
        // are written first for the same reason.
        mWhiteBoard = whiteBoard
        requestLowPrice(mType)
        AppMethodBeat.o(21339)
    }

    companion object {
        /**
         * A static field shared by every PatchProxy.proxy call in this class, exposed as a plain
         * JVM field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
