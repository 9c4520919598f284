package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.flight.module.calendar.model.CalendarAttr.SelectType
import com.ctrip.ibu.flight.tools.extensions.DateNum
import com.ctrip.ibu.flight.widget.calendar.model.FlightCalendarData
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.calendar.model.dateNum
import com.ctrip.ibu.flight.widget.calendar.model.getDayEntity
import com.ctrip.ibu.utility.DateTimeUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import org.joda.time.DateTime

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * Picks a day to fix up when the departure and return cities' "today" are one day apart
 * because of their time zones; returns null when nothing needs to change.
 */
private fun FlightCalendarData.fixTimeZoneCalendar(selectType: SelectType, fixedDepDate: DateTime?, retDay: FlightDayEntity?): FlightDayEntity? {
    // When a Robust patch supports this method, its result replaces the body below.
    val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, selectType, fixedDepDate, retDay), null, changeQuickRedirect, true, 2502, arrayOf<Class<*>>(FlightCalendarData::class.java, SelectType::class.java, DateTime::class.java, FlightDayEntity::class.java))
    if (proxyResult.isSupported) {
        return (proxyResult.result as FlightDayEntity?)
    }
    // Departure city's today is one day behind the return city's: only a return-date selection is
    // fixed up, anchored on the departure city's today.
    return if (DateTimeUtil.isSameDay(depCityToday.plusDays(1), retCityToday)) {
        handleToFutureCalendar(fixedDepDate, selectType)
    } else if (DateTimeUtil.isSameDay(depCityToday.minusDays(1), retCityToday)) {
        handleToBeforeCalendar(retDay, selectType)
    } else {
        null
    }
}

private fun FlightCalendarData.handleToBeforeCalendar(redDay: FlightDayEntity?, selectType: SelectType): FlightDayEntity? {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, redDay, selectType), null, changeQuickRedirect, true, 2504, arrayOf<Class<*>>(FlightCalendarData::class.java, FlightDayEntity::class.java, SelectType::class.java))
    if (proxyResult.isSupported) {
        return (proxyResult.result as FlightDayEntity?)
    }
    if (selectType != SelectType.DEPART_DATE) {
        return null
    }
    // Null when the return city's today has no entry in this calendar.
    val dayEntity = getDayEntity(retCityToday) ?: return null
    // Only the day entity for the return city's today is handed back; any other selected return
    // day gives null.
    return if (redDay == dayEntity) {
        dayEntity
    } else {
        null
    }
}

private fun FlightCalendarData.handleToFutureCalendar(fixedDepDate: DateTime?, selectType: SelectType): FlightDayEntity? {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(this, fixedDepDate, selectType), null, changeQuickRedirect, true, 2503, arrayOf<Class<*>>(FlightCalendarData::class.java, DateTime::class.java, SelectType::class.java))
    if (proxyResult.isSupported) {
        return (proxyResult.result as FlightDayEntity?)
    }
    if (selectType != SelectType.RETURN_DATE) {
        return null
    }
    val dayEntity = getDayEntity(depCityToday) ?: return null
    // A null fixed departure date compares as DateNum.NULL; otherwise the departure city's today
    // is returned only if the fixed date is not after it.
    return if (
            (if (fixedDepDate == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(fixedDepDate, 5))) <= dayEntity.dateNum
    ) {
        dayEntity
    } else {
        null
    }
}
