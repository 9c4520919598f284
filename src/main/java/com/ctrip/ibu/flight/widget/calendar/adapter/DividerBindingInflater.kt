package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.CalendarItemFlightDividerBinding

// Inflates the divider item of the calendar
object DividerBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CalendarItemFlightDividerBinding>
by { inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean -> CalendarItemFlightDividerBinding.inflate(inflater, parent, attach) }
