/*
 * Describes a calendar component: its tips bar and main view, applying config or low prices,
 * loading data, and scrolling to a month.
 */
package com.eltatro.common.component.calendar.view

import android.view.View
import android.widget.LinearLayout
import com.eltatro.common.component.calendar.model.TPCalendarConfig

interface CalendarController {
    fun getTipsView(): LinearLayout
    fun getView(): View

    fun doConfig(config: TPCalendarConfig)
    fun updateLowPrice(config: TPCalendarConfig)

    fun initData()
    fun scrollToTargetMonth()
}
