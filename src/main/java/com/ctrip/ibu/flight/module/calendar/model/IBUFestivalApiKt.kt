/*
 * Converts day-level festival lists into month-grouped festival records.
 */
@file:JvmName("IBUFestivalApiKt")

package com.ctrip.ibu.flight.module.calendar.model

import com.ctrip.ibu.localization.l10n.festival.IBUFestivalManager
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo

/**
 * Grouping is delegated wholly to the festival manager singleton instance.
 */
internal fun List<FestivalInfo>.toMonthInfo(): List<MonthFestivalsInfo> = IBUFestivalManager.getInstance().festivalsDayToMonthYear(this)
