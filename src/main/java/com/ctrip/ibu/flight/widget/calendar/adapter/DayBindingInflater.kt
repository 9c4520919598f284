package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.CalendarItemFlightDayBinding
import kotlin.jvm.functions.Function3

// Inflates the day item of the calendar
object DayBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CalendarItemFlightDayBinding>
by CalendarItemFlightDayBinding::inflate
