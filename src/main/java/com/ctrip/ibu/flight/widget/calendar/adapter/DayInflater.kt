/*
 * Wraps the day cell's generated view-binding inflate in a singleton function object, so it can be
 * passed wherever a (LayoutInflater, ViewGroup?, Boolean) factory is expected.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.CalendarItemFlightDayBinding

internal object DayInflater : (LayoutInflater, ViewGroup?, Boolean) -> CalendarItemFlightDayBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean,
    ): CalendarItemFlightDayBinding {
        // The attach flag is passed through unchanged, so with true the inflated root is also
        // added to group.
        return CalendarItemFlightDayBinding.inflate(inflater, group, attach)
    }
}
