/*
 * A base for modules with a non-stop-only switch. On first use, it reads the calendar trend state
 * and caches it, along with the show decision. A directFlightValue of zero leaves the switch
 * untouched and registers no listener. A nonzero value shows the switch, applies any preselection,
 * and forwards later toggles to the subclass's setDirectFlight(Boolean). Because both lazies are
 * cached, changes to directFlightValue made after the first call are not seen.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import android.view.View
import androidx.annotation.LayoutRes
import com.ctrip.ibu.flight.common.base.module.FlightBaseModule
import com.ctrip.ibu.flight.module.calendartrend.model.CalendarTrendState
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil
import com.google.android.material.switchmaterial.SwitchMaterial
import com.eltatro.train.R

abstract class FlightDirectFlightBaseModule(@LayoutRes contentLayoutId: Int) : FlightBaseModule(contentLayoutId) {
abstract val swDirectFlight: SwitchMaterial
    /**
     * Evaluated on first access, so trendAttrViewModel must be usable by then.
     */
    private val stateLazy = lazy {
        trendAttrViewModel.state
    }
    private fun getState(): CalendarTrendState {
        return stateLazy.value
    }
    private val isShowDirectFlightLazy = lazy {
        // Any nonzero value shows the switch: for example, 1 shows it unchecked and 2 shows it
        // checked.
        getState().attr.common.directFlightValue != 0
    }
    fun isShowDirectFlight(): Boolean {
        return isShowDirectFlightLazy.value
    }
    fun setDirectFlight() {
        if (isShowDirectFlight()) {
            swDirectFlight.text = shark(R.string.key_flight_main_non_stop_only)
            swDirectFlight.visibility = View.VISIBLE
            FlightLogUtil.logTrace("ibu_flt_app_homepage_directflight_show", mapOf("channel" to "list"))
            // A value of 2 means the direct-flight filter is preselected
            if (getState().attr.common.directFlightValue == 2) {
                if (!swDirectFlight.isChecked) {
                    swDirectFlight.isChecked = true
                    setDirectFlight(true)
                }
            }
            // Registered after the preselect step, so only user changes log the click trace.
            swDirectFlight.setOnCheckedChangeListener { _, isChecked ->
                setDirectFlight(isChecked)
                FlightLogUtil.logTrace("ibu_flt_app_homepage_directflight_click", mapOf("channel" to "list"))
            }
        }
    }
    abstract fun setDirectFlight(isChecked: Boolean)
}
