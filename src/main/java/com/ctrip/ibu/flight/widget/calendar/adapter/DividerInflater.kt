/*
 * Exposes the divider row's view-binding inflate as a singleton (LayoutInflater, ViewGroup?,
 * Boolean) function, so it can be passed as a factory without a lambda.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.CalendarItemFlightDividerBinding

internal object DividerInflater : (LayoutInflater, ViewGroup?, Boolean) -> CalendarItemFlightDividerBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean,
    ): CalendarItemFlightDividerBinding {
        // With attach true, the inflated divider root is also added to group; group may be null
        // only when attach is false.
        return CalendarItemFlightDividerBinding.inflate(inflater, group, attach)
    }
}
