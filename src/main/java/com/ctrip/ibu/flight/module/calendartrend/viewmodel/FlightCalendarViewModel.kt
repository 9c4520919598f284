/*
 * Builds a year-long calendar model from the departure and arrival time zones and the selected
 * date held on a shared FlightWhiteBoard, then publishes it and its updates back to that board
 * under the companion-object keys. setWhiteBoard must run first and initCalendarData second,
 * because both lateinit fields are read by every other method. Date selection and low-price
 * responses change the same FlightCalendarData in place and republish it.
 */
package com.ctrip.ibu.flight.module.calendartrend.viewmodel

import com.ctrip.ibu.flight.R
import com.ctrip.ibu.flight.business.jresponse.FlightGetLowPriceResponse
import com.ctrip.ibu.flight.common.base.module.FlightWhiteBoard
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyUtil
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.widget.calendar.model.FlightCalendarData
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import org.joda.time.DateTime
import org.joda.time.Months

class FlightCalendarViewModel {
    private lateinit var mCalendarData: FlightCalendarData
    private lateinit var mWhiteBoard: FlightWhiteBoard
    private var mSelectedDate: DateTime? = null

    fun setWhiteBoard(whiteBoard: FlightWhiteBoard) {
        mWhiteBoard = whiteBoard
    }

    // 初始化低价日历数据
    fun initCalendarData() {
        // These are hard casts, so a missing or wrongly typed value for any of these three keys
        // throws here.
        val departureTimeZone = mWhiteBoard.valueForKey("KeyFlightCalendarDepartureTimeZone") as Int
        val arrivalTimeZone = mWhiteBoard.valueForKey("KeyFlightCalendarArrivalTimeZone") as Int
        mSelectedDate = mWhiteBoard.valueForKey("key_selected_depart_date") as DateTime

        mCalendarData = FlightCalendarData()
        mCalendarData.depCityTimeZone = departureTimeZone
        mCalendarData.retCityTimeZone = arrivalTimeZone
        mCalendarData.startTime = FlightDateTimeUtil.nowWithLocalTimeZone(departureTimeZone)
        mCalendarData.endTime = mCalendarData.startTime.plusDays(365)

        // The count runs from the first of the start month to the first of the end month, plus one
        // to include both months. For example, a start of 15 Mar 2024 gives an end of 15 Mar 2025,
        // so 12 months lie between them and 13 are created.
        val months = Months.monthsBetween(mCalendarData.startTime.withDayOfMonth(1).withTimeAtStartOfDay(), mCalendarData.endTime.withDayOfMonth(1).withTimeAtStartOfDay()).months + 1

        mCalendarData.createMonths(months, mCalendarData.startTime)
        mCalendarData.initCalendarData(4, mCalendarData.getCTDayEntity(mSelectedDate))

        mWhiteBoard.setValueForKey(CALENDAR_VIEW, mCalendarData)
        mWhiteBoard.setValueForKey(CALENDAR_VIEW_SELECTION, mCalendarData.getDayOfWeekNum(mSelectedDate))
    }

    // 低价日历价格数据变化
    fun handleLowPriceChanged() {
        val text = mWhiteBoard.valueForKey("key_low_price")
        // Any other value on the board, including none, is passed as null, so the calendar and tip
        // stay unchanged.
        handleLowPriceChanged(if (text is FlightGetLowPriceResponse) text else null)
    }

    fun setDateSelected(dayEntity: FlightDayEntity?) {
        // The date is written with CALENDAR_UPDATE_DATE_TYPE. When handleDateSelected gets this
        // type, it skips republishing the week selection.
        mWhiteBoard.setValueForKey("key_selected_depart_date", dayEntity?.date, CALENDAR_UPDATE_DATE_TYPE)

    }

    // 日期选择
    fun handleDateSelected(it: DateTime, type: String?) {
        mSelectedDate = it
        val tmpCTDayEntity = mCalendarData.getCTDayEntity(mSelectedDate)
        // Nothing is republished when the date maps to the entity that is already selected.
        if (tmpCTDayEntity != mCalendarData.selectDate) {
            mCalendarData.changeOneWayData(tmpCTDayEntity)
            mWhiteBoard.setValueForKey(CALENDAR_VIEW, mCalendarData)
            // A null type also leaves CALENDAR_VIEW_SELECTION unchanged.
            if (type != null && type != CALENDAR_UPDATE_DATE_TYPE) {
                mWhiteBoard.setValueForKey(CALENDAR_VIEW_SELECTION, mCalendarData.getDayOfWeekNum(mSelectedDate))
            }
        }
    }

    fun setSelectedDateConfirmed() {
        mWhiteBoard.setValueForKey("key_flight_calendar_trend_select_date_confirm", mSelectedDate)
    }

    fun handleLowPriceChanged(lowPriceResponse: FlightGetLowPriceResponse?) {
        val lowPriceList = lowPriceResponse?.lowPriceInCalenderDtoInfoList
        // A null response or a null or empty list leaves the calendar and the tip as they are.
        if (lowPriceResponse != null && lowPriceList != null && lowPriceList.isNotEmpty()) {
            mCalendarData.setBelowPriceData(lowPriceResponse.lowPriceInCalenderDtoInfoList, lowPriceResponse.lowestCurrencyPrice)
            mCalendarData.allDayHasLowPriceTag = true
            val currencyName = FlightCurrencyUtil.getCurrentCurrencyName()
            // With no current currency name, the tip is published as null.
            val calendarTip = currencyName?.let { shark(R.string.key_flight_calendar_bottomprice_subtitle) + ": " + currencyName + "   " + shark(R.string.key_flight_servicefee) }
            mWhiteBoard.setValueForKey(CALENDAR_VIEW, mCalendarData)
            mWhiteBoard.setValueForKey(CALENDAR_LOW_PRICE_TIP, calendarTip)
        }
    }

    /**
     * These are whiteboard keys, so observers must use these exact strings.
     */
    companion object {
        const val CALENDAR_VIEW = "FlightCalendarViewModel_CalendarView"
        const val CALENDAR_VIEW_SELECTION = "FlightCalendarViewModel_CalendarViewSelection"
        const val CALENDAR_LOW_PRICE_TIP = "FlightCalendarViewModel_CalendarLowPriceTip"
        const val CALENDAR_UPDATE_DATE_TYPE = "calendar_update_date_type"
    }


}
