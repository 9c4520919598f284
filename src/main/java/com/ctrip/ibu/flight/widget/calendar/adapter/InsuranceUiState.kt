/*
 * Immutable calendar state: insurance dates, an allowed date range and holiday lists.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Defaults: the device's time zone, no dates, no holidays.
 */
data class InsuranceUiState(
    val timeZone: DateTimeZone = DateTimeZone.getDefault(),
    val insuranceStart: LocalDate? = null,
    val insuranceEnd: LocalDate? = null,
    val availableRange: Pair<LocalDate, LocalDate>? = null,
    val holidays: Map<Pair<Int, Int>, List<FestivalInfo>> = mapOf()
)
