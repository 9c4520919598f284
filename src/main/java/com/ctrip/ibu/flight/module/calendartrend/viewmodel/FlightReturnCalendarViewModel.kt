/*
 * Backs the return-date calendar page: it reads the departure date, the chosen return date and
 * both city time zones from the shared FlightWhiteBoard, and builds a calendar that runs from the
 * departure date to 30 days later. The calendar, the row of the selected day and a low-price tip
 * go back to the whiteboard under the companion keys. setWhiteBoard must run first and
 * initCalendarData next, because the other methods use both lateinit fields. Return-date picks are
 * written to the whiteboard and come back through handleReturnDateSelected. Low-price responses
 * fill in prices for each day and mark the cheapest day.
 */
package com.ctrip.ibu.flight.module.calendartrend.viewmodel

import com.ctrip.ibu.flight.R
import com.ctrip.ibu.flight.business.jresponse.HotLowPriceListResponse
import com.ctrip.ibu.flight.common.base.module.FlightWhiteBoard
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyPriceFormatUtil
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyUtil
import com.ctrip.ibu.flight.widget.calendar.model.FlightCalendarData
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.utility.DateTimeUtil
import org.joda.time.DateTime
import org.joda.time.Months

/*
 * 往返日历选择页VM
 */
class FlightReturnCalendarViewModel {

    companion object {
        /**
         * Length of the selectable window after the departure date, in days.
         */
        private const val SELECTABLE_DAY_NUM = 30
        const val CALENDAR_VIEW = "FlightReturnCalendarViewModel_CalendarView"
        const val CALENDAR_VIEW_SELECTION = "FlightReturnCalendarViewModel_CalendarViewSelection"
        const val CALENDAR_LOW_PRICE_TIP = "FlightReturnCalendarViewModel_CalendarLowPriceTip"
        const val CALENDAR_UPDATE_DATE_TYPE = "calendar_update_date_type"
    }

    private lateinit var mWhiteBoard: FlightWhiteBoard
    private lateinit var mCalendarData: FlightCalendarData
    private var mDepartDate: DateTime? = null
    private var mReturnDate: DateTime? = null

    fun setWhiteBoard(whiteBoard: FlightWhiteBoard) {
        mWhiteBoard = whiteBoard
    }

    fun initCalendarData() {
        // These casts are non-null, so a null value or a value of another type throws here.
        val departureTimeZone = mWhiteBoard.valueForKey("KeyFlightCalendarDepartureTimeZone") as Int
        val arrivalTimeZone = mWhiteBoard.valueForKey("KeyFlightCalendarArrivalTimeZone") as Int
        mDepartDate = mWhiteBoard.valueForKey("key_flight_low_price_recommend_d_date") as DateTime
        mReturnDate = mWhiteBoard.valueForKey("key_selected_return_date") as DateTime
        val calendarData = FlightCalendarData().apply {
            depCityTimeZone = departureTimeZone
            retCityTimeZone = arrivalTimeZone
            startTime = mDepartDate
            endTime = mDepartDate!!.plusDays(SELECTABLE_DAY_NUM)
            // The month count takes both ends back to the first of their month and adds one: from
            // Jan 20 to Feb 19, monthsBetween(Jan 1, Feb 1) is 1, which gives 2 months.
            createMonths(Months.monthsBetween(startTime.withDayOfMonth(1).withTimeAtStartOfDay(),
                    endTime.withDayOfMonth(1).withTimeAtStartOfDay()).months + 1, startTime)
            // 出发日当天不可选为返程日
            val departureDay = getCTDayEntity(mDepartDate)
            departureDay?.unable = true
            initRoundCalendarData(departureDay, getCTDayEntity(mReturnDate))
        }
        mCalendarData = calendarData
        mWhiteBoard.setValueForKey(CALENDAR_VIEW, mCalendarData)
        mWhiteBoard.setValueForKey(CALENDAR_VIEW_SELECTION, mCalendarData.getDayOfWeekNum(mReturnDate))
    }

    fun setReturnDateSelected(dayEntity: FlightDayEntity?) {
        // Tags the write with CALENDAR_UPDATE_DATE_TYPE, so handleReturnDateSelected does not
        // publish the selection position again for a pick made inside this calendar.
        mWhiteBoard.setValueForKey("key_selected_return_date", dayEntity?.date, CALENDAR_UPDATE_DATE_TYPE)
    }

    fun setSelectedDateConfirmed() {
        // Confirms mReturnDate, which handleReturnDateSelected keeps up to date.
        mWhiteBoard.setValueForKey("key_flight_calendar_trend_select_date_confirm", mReturnDate)
    }

    /**
     * 响应最低价变化
     */
    fun handleLowPriceChanged() {
        var lowPrice: HotLowPriceListResponse? = null
        val lowPriceValue = mWhiteBoard.valueForKey("key_hot_low_price")
        if (lowPriceValue is HotLowPriceListResponse) {
            lowPrice = lowPriceValue
        }
        handleLowPriceChanged(lowPrice)
    }

    fun handleReturnDateSelected(value: DateTime, type: String?) {
        mReturnDate = value
        val dayEntity = mCalendarData.getCTDayEntity(value)
        // The check is by identity. Picking the day that is already the return day returns early
        // and publishes nothing.
        if (dayEntity !== mCalendarData.retDate) {
            mCalendarData.changeReturnData2(dayEntity)
            mWhiteBoard.setValueForKey(CALENDAR_VIEW, mCalendarData)
        } else {
            return
        }
        // The selection position is published only for a non-null type that did not come from this
        // calendar's own pick.
        if (type != CALENDAR_UPDATE_DATE_TYPE && type != null) {
            mWhiteBoard.setValueForKey(CALENDAR_VIEW_SELECTION, mCalendarData.getDayOfWeekNum(value))
        }
    }

    fun handleLowPriceChanged(lowPrice: HotLowPriceListResponse?) {
        // A null or empty list leaves the calendar and the tip unchanged.
        if (lowPrice != null && !lowPrice.hotLowPriceInfoList.isNullOrEmpty()) {
            setDayPriceData(lowPrice)
            mCalendarData.allDayHasLowPriceTag = true
            val currencyUnit = FlightCurrencyUtil.getCurrentCurrencyName()
            // The tip is null when there is no current currency name.
            val lowPriceTip = if (currencyUnit != null)
                "${R.string.key_flight_calendar_low_price_tip.shark()}: $currencyUnit" + "   " + R.string.key_flight_low_price_calendar_display_tip.shark() else null
            mWhiteBoard.setValueForKey(CALENDAR_VIEW, mCalendarData)
            mWhiteBoard.setValueForKey(CALENDAR_LOW_PRICE_TIP, lowPriceTip)
        }
    }

    private fun setDayPriceData(lowPrice: HotLowPriceListResponse?) {
        if (lowPrice == null || lowPrice.hotLowPriceInfoList.isNullOrEmpty()) {
            return
        }
        var minPrice = Double.MAX_VALUE
        var minPriceDay: FlightDayEntity? = null
        lowPrice.hotLowPriceInfoList?.forEach { info ->
            val dayEntity = FlightCalendarData.allDays[DateTimeUtil.getDateTime(info.aDate).toString("yyyy-MM-dd")]
            dayEntity?.apply {
                this.lowPrice = info.currencyPrice
                this.lowPriceText = if (this.lowPrice > 0) FlightCurrencyPriceFormatUtil.getLowPriceShowText(this.lowPrice) else ""
                // Only positive prices count, and the check is strict, so the first of two equal
                // minimums wins: for prices 0, 520, 480, 480, the third day is marked.
                if (this.lowPrice > 0 && this.lowPrice < minPrice) {
                    minPrice = this.lowPrice
                    minPriceDay = this
                }
            }
        }
        minPriceDay?.isLowestPrice = true
    }
}
