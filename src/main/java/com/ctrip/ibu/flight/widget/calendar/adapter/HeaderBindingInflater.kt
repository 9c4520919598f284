package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.CalendarItemFlightHeaderBinding

// Inflates the month header item of the calendar
object HeaderBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CalendarItemFlightHeaderBinding>
by { inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean -> CalendarItemFlightHeaderBinding.inflate(inflater, parent, attach) }
