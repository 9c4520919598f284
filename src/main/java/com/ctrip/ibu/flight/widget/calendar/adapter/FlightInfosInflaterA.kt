/*
 * Function object whose every call goes to the generated flight-infos binding's inflate, with
 * inflater, optional parent and attach flag.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.CalendarItemFlightInfosBinding

private object FlightInfosInflaterA :
    (LayoutInflater, ViewGroup?, Boolean) -> CalendarItemFlightInfosBinding
        by CalendarItemFlightInfosBinding::inflate
