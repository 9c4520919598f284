/*
 * Function object that passes inflater, nullable parent and attach-to-parent flag straight to the
 * flight-infos binding's inflate.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatro.flight.databinding.CalendarItemFlightInfosBinding

private object FlightInfosInflaterB :
    (LayoutInflater, ViewGroup?, Boolean) -> CalendarItemFlightInfosBinding
        by CalendarItemFlightInfosBinding::inflate
