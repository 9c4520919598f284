/*
 * Holds the selection state for the calendar price-trend screen, with one subclass for round trips
 * and one for one-way trips. Each subclass seeds its selected-date flows from its attr's initial
 * dates, but when an initial date falls before today in the departure time zone, the flow starts
 * at that day instead. Both dates are turned into DateNum values via
 * DateTimeUtil.getDateTimeNumber(..., 5) and compared; a null date becomes DateNum.NULL first.
 */
package com.ctrip.ibu.flight.module.calendartrend.model

import com.ctrip.ibu.flight.tools.extensions.DateNum
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.utility.DateTimeUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import org.joda.time.DateTime

sealed class CalendarTrendState {
    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }

    /**
     * 当前选择的价格
     */
    var selectedPrice: Double? = null

    /**
     * 机票中转策略
     */
    var flightTransferType: String = "ANY"
        set(value) {
            // If PatchProxy reports the call as supported, the assignment is skipped and the field
            // keeps its old value.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2584, arrayOf(String::class.java)).isSupported) {
                return
            }
            field = value
        }

    /**
     * Each subclass narrows this to its own CalendarTrendAttr subtype, which provides the initial
     * dates and common.departureTimeZone.
     */
    abstract val attr: CalendarTrendAttr

    /**
     * 往返特价
     * */
    data class RtLowPrice(
        override val attr: CalendarTrendAttr.RtLowPrice
    ) : CalendarTrendState() {
        /**
         * Because minDate and the flows live in the body, data-class equals, hashCode and copy use
         * only attr; a copy gets new flows.
         */
        companion object {
            @JvmField
            var changeQuickRedirect : ChangeQuickRedirect? = null
        }

        /**
         * This is read once, at construction, so the clamping uses the day on which the state is
         * created.
         */
        private val minDate: DateTime = FlightDateTimeUtil.nowWithLocalTimeZone(attr.common.departureTimeZone)
        // 选择的去程日期。首次值为接收到的 initDepartDate，若小于 minDate，则变更为 minDate
        val selectedDepartDate = MutableStateFlow(
            // 若 initDepartDate 小于 minDate，则日历定位在 minDate
            if (attr.initDepartDate.let { if (it == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(it, 5)) } <
                DateNum(DateTimeUtil.getDateTimeNumber(minDate, 5))) minDate else attr.initDepartDate
        )
        // 选择的返程日期。首次值为接收到的 initReturnDate，若小于 minDate，则变更为 minDate
        val selectedReturnDate = MutableStateFlow<DateTime?>(
            // 若 initReturnDate 小于 minDate，则日历定位在 minDate
            if (attr.initReturnDate.let { if (it == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(it, 5)) } <
                DateNum(DateTimeUtil.getDateTimeNumber(minDate, 5))) minDate else attr.initReturnDate
        )

    }

    /**
     * 单程特价
     * */
    data class Ow(
        override val attr: CalendarTrendAttr.Ow
    ) : CalendarTrendState() {
        companion object {
            @JvmField
            var changeQuickRedirect : ChangeQuickRedirect? = null
        }

        /**
         * The pair's second element holds tips text and always starts as null.
         */
        private val minDate: DateTime = FlightDateTimeUtil.nowWithLocalTimeZone(attr.common.departureTimeZone)
        // 选择的去程日期。首次值为接收到的 initSelectedDate，若小于 minDate，则变更为 minDate
        val selectedDepartDate = MutableStateFlow<Pair<DateTime?, String?>>(
            /**
             * 第一个参数为日期
             * 第二个参数为tips
             */
           // 若 initSelectedDate 小于 minDate，则日历定位在 minDate
            (if (attr.initSelectedDate.let { if (it == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(it, 5)) } <
                DateNum(DateTimeUtil.getDateTimeNumber(minDate, 5))) minDate else attr.initSelectedDate) to null
        )

        /**
         * With replay 0, a collector that subscribes late misses earlier confirmations, and a
         * value emitted with no collector is lost.
         */
        val selectDateConfirmEvent = MutableSharedFlow<DateTime>(
            replay = 0,
            extraBufferCapacity = 1,
        )
    }

}
