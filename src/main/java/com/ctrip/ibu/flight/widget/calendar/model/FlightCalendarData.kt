package com.ctrip.ibu.flight.widget.calendar.model

import com.ctrip.ibu.flight.business.model.FlightLowPriceInfo
import com.ctrip.ibu.flight.tools.extensions.DateNum
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyPriceFormatUtil
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem
import com.ctrip.ibu.flight.widget.calendar.adapter.FlightCalendarController
import com.ctrip.ibu.utility.DateTimeUtil
import org.joda.time.DateTime

/**
 * Builds the month list from startCalendarDay and indexes every shown day by its "yyyy-MM-dd" key.
 */
class FlightCalendarData(depCityTimeZone: Int, retCityTimeZone: Int, monthCount: Int, startCalendarDay: DateTime) {
    companion object {
        const val pattern = "yyyy-MM-dd"
        const val MONTH_COUNT = 12
    }

    // -10000 means the city's time zone is unknown, so the user's time zone is used instead
    private val mDepCityTimeZone = if (depCityTimeZone == -10000)
        FlightDateTimeUtil.getUserTimeZone() else depCityTimeZone
    private val mRetCityTimeZone = if (retCityTimeZone == -10000)
        FlightDateTimeUtil.getUserTimeZone() else retCityTimeZone
    val depCityToday: DateTime = FlightDateTimeUtil.nowWithLocalTimeZone(mDepCityTimeZone)
    val retCityToday: DateTime = FlightDateTimeUtil.nowWithLocalTimeZone(mRetCityTimeZone)
    val months: List<FlightMonthEntity> = run {
        // A zero or negative monthCount falls back to MONTH_COUNT months.
        val cnt = if (monthCount > 0) monthCount else MONTH_COUNT
        (0 until cnt).map {
            // plusMonths is applied first and then the day is set to 1, so every month entity
            // starts on its first day, even when the start day is past the end of a shorter month.
            val day = startCalendarDay.plusMonths(it).withDayOfMonth(1)
            FlightMonthEntity(day)
        }
    }
    /**
     * Only CalendarItem.Day.Value cells are indexed, and if a date appears twice the last entry
     * wins.
     */
    val allDays: Map<String, FlightDayEntity> = run {
        val weeks = months.flatMap { it.weeks }
        val calendarItems = weeks
                .flatMap { week -> week.filterIsInstance<CalendarItem.Day.Value>() }
        val days = calendarItems.map { it.data }
        days.associateBy { it.date.toString(pattern) }
    }

    // The list calendar's (FlightCalendarView2) data, kept on the days as CalendarData keeps it: the first and
    // last day that can be picked, the trip's two days and the low prices.
    val startTime: DateTime = startCalendarDay

    /**
     * Days before startTime's day or after this one are unable.
     */
    var endTime: DateTime? = null
        set(value) {
            field = value
            val first = DateNum(DateTimeUtil.getDateTimeNumber(startTime, 5))
            val last = value?.let { DateNum(DateTimeUtil.getDateTimeNumber(it, 5)) }
            allDays.values.forEach { it.unable = it.dateNum < first || last != null && it.dateNum > last }
        }
    var depDate: FlightDayEntity? = null
    var retDate: FlightDayEntity? = null
    var selectDateTime: DateTime? = null
    var preMultiTripDate: DateTime? = null
    var fromCRNorH5FlightStatus = false

    /**
     * Every day keeps room for a price under its number, priced or not.
     */
    var allDayHasLowPriceTag = false
        set(value) {
            field = value
            allDays.values.forEach { it.isContainLowPrice = value || it.lowPrice > 0 }
        }

    fun getDepartDateTime(): DateTime? = depDate?.let { fixDepartDateTime(it) }

    fun getReturnDateTime(): DateTime? = retDate?.let { fixReturnDateTime(it) }

    fun initRoundCalendarData(depDay: FlightDayEntity?, retDay: FlightDayEntity?) = updateRoundCalendarData(depDay, retDay)

    /**
     * Moves both days of the trip (a null day clears it).
     */
    fun updateRoundCalendarData(depDay: FlightDayEntity?, retDay: FlightDayEntity?) {
        depDate?.isDepart = false
        depDate = depDay?.apply { isDepart = true }
        changeReturnData2(retDay)
    }

    /**
     * Moves the return (null clears it) and marks the days from the departure to it; one day picked as both
     * is no interval.
     */
    fun changeReturnData2(day: FlightDayEntity?) {
        retDate?.isReturn = false
        retDate = day?.apply { isReturn = true }
        val dep = depDate
        val ret = retDate
        allDays.values.forEach {
            it.isIntervalTime = dep != null && ret != null && dep !== ret && it.dateNum >= dep.dateNum && it.dateNum <= ret.dateNum
            it.isDepRetSameDay = it === dep && it === ret
        }
    }

    /**
     * Puts each round trip's price on its return day, marking the lowest; with a return picked, only that
     * day keeps its price.
     */
    fun setBelowPriceDataIfReturnSelected(priceInfos: List<FlightLowPriceInfo>?, lowestCurrencyPrice: Double) {
        allDays.values.forEach { setLowPrice(it, 0.0) }
        priceInfos?.forEach { info ->
            getDayEntity(info.aDate)?.let {
                setLowPrice(it, info.currencyPrice)
                it.isLowestPrice = info.currencyPrice > 0 && info.currencyPrice == lowestCurrencyPrice
            }
        }
        if (retDate != null) clearLowPriceExceptReturnDate()
    }

    fun clearLowPriceExceptReturnDate() {
        allDays.values.forEach { if (it !== retDate) setLowPrice(it, 0.0) }
    }

    fun setReturnDateBolowPrice(price: Double) {
        retDate?.let { setLowPrice(it, price) }
    }

    private fun setLowPrice(day: FlightDayEntity, price: Double) {
        day.lowPrice = price
        day.lowPriceText = if (price > 0) FlightCurrencyPriceFormatUtil.getLowPriceShowText(price) else ""
        day.isContainLowPrice = allDayHasLowPriceTag || price > 0
        if (price <= 0) day.isLowestPrice = false
    }

    /**
     * The list row of the date's week, eight rows a month (a space, six weeks, the holidays); -1 for a day
     * not shown.
     */
    fun getDayOfWeekNum(dateTime: DateTime?): Int {
        val day = getDayEntity(dateTime) ?: return -1
        val offset = months.indexOfFirst { it.year == day.date.year && it.month == day.date.monthOfYear }
        return offset * 8 + months[offset].weekEntities.indexOfFirst { it.days.contains(day) } + 1
    }

    /**
     * {@link FlightDayEntity#date} is a timestamp at 00:00:00.000 in the time zone by which
     * date is selected, which doesn't mean that the date is really 00:00:00.000 in another time zone.
     * So always call this method immediately after user selected depart date.
     *
     */
    fun fixDepartDateTime(day: FlightDayEntity): DateTime {
        val epoch = DateTimeUtil.getDateTimeSeconds(day.date)
        val dateTime = DateTimeUtil.getDateTime(epoch, mDepCityTimeZone)
        // For example, a day picked at 00:00 in a +8 zone reads as 11:00 the day before in a -5
        // zone. The offset of 1 moves it back to the picked day, and withTimeAtStartOfDay clears
        // the hours.
        val daysOffset = day.date.dayOfYear - dateTime.dayOfYear
        return dateTime
                .plusDays(if (daysOffset < 0) 1 else daysOffset)
                .withTimeAtStartOfDay()
    }


    /**
     * {@link FlightDayEntity#date} is a timestamp at 00:00:00.000 in the time zone by which
     * date is selected, which doesn't mean that the date is really 00:00:00.000 in another time zone.
     * So always call this method immediately after user selected return date.
     *
     */
    fun fixReturnDateTime(iRetDate: FlightDayEntity): DateTime? {
        val epoch = DateTimeUtil.getDateTimeSeconds(iRetDate.date)
        // Shift the time in the return city's zone by the hour difference to the depart city's zone.
        val date = DateTimeUtil.getDateTime(epoch, mRetCityTimeZone).minusHours(mRetCityTimeZone - mDepCityTimeZone)
        val daysOffset = iRetDate.date.dayOfYear - date.dayOfYear
        return date
                .plusDays(if (daysOffset < 0) 1 else daysOffset)
                .withTimeAtStartOfDay()
    }

    /**
     * Returns null while no depart day is selected.
     */
    fun getDepartDateTime(controller: FlightCalendarController): DateTime? {
        val day = controller.depDay ?: return null
        return fixDepartDateTime(day)
    }

    fun getReturnDateTime(controller: FlightCalendarController): DateTime? {
        val day = controller.retDay ?: return null
        return fixReturnDateTime(day)
    }
}
