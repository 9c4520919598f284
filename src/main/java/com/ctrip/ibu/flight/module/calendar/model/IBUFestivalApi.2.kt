package com.ctrip.ibu.flight.module.calendar.model

import com.ctrip.ibu.localization.l10n.festival.IBUFestivalManager
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo

/**
 * Delegates entirely to the shared IBUFestivalManager instance without changing the list.
 */
internal fun List<FestivalInfo>.toMonthInfo(): List<MonthFestivalsInfo> =
    IBUFestivalManager.getInstance().festivalsDayToMonthYear(this)
