/*
 * A singleton function object that inflates CalendarItemFlightInfosBinding by delegating to its
 * generated inflate(inflater, parent, attachToParent).
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.CalendarItemFlightInfosBinding

object FlightCalendarItemInflater6 : (LayoutInflater, ViewGroup?, Boolean) -> CalendarItemFlightInfosBinding by CalendarItemFlightInfosBinding::inflate
