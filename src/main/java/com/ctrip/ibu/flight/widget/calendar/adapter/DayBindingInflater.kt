package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.CalendarItemFlightDayBinding

// Inflates the day item of the calendar
object DayBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CalendarItemFlightDayBinding>
by { inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean -> CalendarItemFlightDayBinding.inflate(inflater, parent, attach) }
