package com.ctrip.ibu.flight.widget.calendar.view

/**
 * Where a price-event detail page was opened from; its name goes into the page URL as the
 * launchFrom parameter.
 */
enum class LaunchFrom {
    CalendarPage,
    PriceTrendPillarTab,
    PriceTrendCalendarTab
}
