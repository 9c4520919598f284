package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.CalendarItemFlightDividerBinding
import kotlin.jvm.functions.Function3

// Inflates the divider item of the calendar
object DividerBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CalendarItemFlightDividerBinding>
by CalendarItemFlightDividerBinding::inflate
