/*
 * Turns the four station-area taps on the search page into navigation to the fragment's station
 * picker, each with its own mode string: depart, via, arrive and avoid. Depart and arrive pass a
 * station code and a country map taken from the view model's stations, then log a trace value that
 * carries a station code as JSON. Via and avoid pass listOf("GB"), an empty code and an empty map,
 * and both log the same page event. Every handler starts with the PatchProxy check and pairs its
 * AppMethodBeat markers on each exit.
 */
package com.eltatro.common.business.home.pages.search.container

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.common.business.home.pages.search.view.station.OnStationClickListener
import com.tencent.matrix.trace.core.AppMethodBeat
import app.trace.TrainPalEventKeys
import app.trace.UbtTraceHelper

class StationClickListener(
    private val fragment: TPTrainSearchFragment,
) : OnStationClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onPrimaryClick(v: View) {
        AppMethodBeat.i(8828)
        if (PatchProxy.proxy(
                arrayOf<Any?>(v), this, changeQuickRedirect, false,
                28274, arrayOf<Class<*>>(View::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(8828)
            return
        }
        // The map's HistoryCountry key is the departure station's countryCode.
        fragment.mapToStationPage(
            "depart", emptyList(),
            fragment.homeSearchViewModel.fromStation.locationCode,
            mapOf("HistoryCountry" to fragment.homeSearchViewModel.fromStation.countryCode)
        )
        // Built by concatenation, so a locationCode of ABC gives {"OriginStationCode" : "ABC"}.
        // Any exception from building or logging is printed and swallowed, which leaves the
        // navigation already started above unaffected.
        try {
            val param =
                "{\"OriginStationCode\" : \"" + fragment.homeSearchViewModel.fromStation.locationCode + "\"}"
            UbtTraceHelper.buildValueModel(
                fragment.getPageId(),
                TrainPalEventKeys.homeAppAltCode, "from", param
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(8828)
    }

    override fun onSecondaryClick(v: View) {
        AppMethodBeat.i(8830)
        if (PatchProxy.proxy(
                arrayOf<Any?>(v), this, changeQuickRedirect, false,
                28276, arrayOf<Class<*>>(View::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(8830)
            return
        }
        // Via and avoid share the trace event name TPATThomePage_viaAviod_click, so this event
        // does not tell the two taps apart.
        fragment.mapToStationPage("via", listOf("GB"), "", emptyMap())
        UbtTraceHelper.trackPage(
            "TPATThomePage_viaAviod_click",
            fragment.getPageId()
        )
        AppMethodBeat.o(8830)
    }

    override fun onTertiaryClick(v: View) {
        AppMethodBeat.i(8829)
        if (PatchProxy.proxy(
                arrayOf<Any?>(v), this, changeQuickRedirect, false,
                28275, arrayOf<Class<*>>(View::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(8829)
            return
        }
        // Arrive sends both countries: HistoryCountry from toStation and OriginCountry from
        // fromStation.
        fragment.mapToStationPage(
            "arrive", emptyList(),
            fragment.homeSearchViewModel.fromStation.locationCode,
            mapOf(
                "HistoryCountry" to fragment.homeSearchViewModel.toStation.countryCode,
                "OriginCountry" to fragment.homeSearchViewModel.fromStation.countryCode
            )
        )
        try {
            // Follows the same pattern as the depart trace, but keyed DestinationStationCode,
            // using toStation's code and labelled "to".
            val param =
                "{\"DestinationStationCode\" : \"" + fragment.homeSearchViewModel.toStation.locationCode + "\"}"
            UbtTraceHelper.buildValueModel(
                fragment.getPageId(),
                TrainPalEventKeys.homeAppAltCode, "to", param
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(8829)
    }

    override fun onQuaternaryClick(v: View) {
        AppMethodBeat.i(8831)
        if (PatchProxy.proxy(
                arrayOf<Any?>(v), this, changeQuickRedirect, false,
                28277, arrayOf<Class<*>>(View::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(8831)
            return
        }
        fragment.mapToStationPage("avoid", listOf("GB"), "", emptyMap())
        UbtTraceHelper.trackPage(
            "TPATThomePage_viaAviod_click",
            fragment.getPageId()
        )
        AppMethodBeat.o(8831)
    }
}
