/*
 * Exposes the header row's view-binding inflate as a singleton (LayoutInflater, ViewGroup?,
 * Boolean) function value, usable as an inflate factory.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.CalendarItemFlightHeaderBinding

internal object HeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> CalendarItemFlightHeaderBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean,
    ): CalendarItemFlightHeaderBinding {
        // All three arguments are forwarded unchanged, so group and attach follow the usual
        // LayoutInflater rules.
        return CalendarItemFlightHeaderBinding.inflate(inflater, group, attach)
    }
}
