/*
 * Holds one immutable snapshot of what the calendar grid draws: selected, departure and return
 * days, holidays keyed by year and month, per-date activity and price maps, and the activities
 * that turn on highlighting.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import org.joda.time.DateTime

/**
 * Every field defaults to null or empty, so a bare CalendarUiState() is a valid starting state.
 */
data class CalendarUiState(
    val selectedDay: FlightDayEntity? = null,
    val holidays: Map<Pair<Int, Int>, List<FestivalInfo>> = emptyMap(),
    val depDay: FlightDayEntity? = null,
    val retDay: FlightDayEntity? = null,
    val isContainLowPrice: Boolean = false,
    val availableRange: Pair<DateTime, DateTime>? = null,
    val explicitUnavailableDay: FlightDayEntity? = null,
    val eventTypeMap: Map<String, List<ActivityType>> = emptyMap(),
    val retEventTypeMap: Map<String, List<ActivityType>> = emptyMap(),
    val priceInfoMap: Map<String, PriceState> = emptyMap(),
    val highlightActivities: List<ActivityType> = emptyList(),
)
