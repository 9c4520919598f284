package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.CalendarItemFlightHeaderBinding
import kotlin.jvm.functions.Function3

// Inflates the month header item of the calendar
object HeaderBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CalendarItemFlightHeaderBinding>
by CalendarItemFlightHeaderBinding::inflate
