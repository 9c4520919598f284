package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.business.model.ActivityType

/**
 * Day flags are member extensions, so they resolve only inside an implementing scope, which
 * supplies uiState.
 */
interface CalendarUiStateScope {

    val uiState: CalendarUiState

    val enableHighlight: Boolean

    val CalendarItem.Day.Value.isDaySelected: Boolean

    val CalendarItem.Day.Value.isDayDepart: Boolean

    val CalendarItem.Day.Value.isDayReturn: Boolean

    val CalendarItem.Day.Value.showTypes: List<ActivityType>

    val CalendarItem.Day.Value.isHolidayVisible: Boolean

    val CalendarItem.Day.Value.isSelfHighlight: Boolean
}
